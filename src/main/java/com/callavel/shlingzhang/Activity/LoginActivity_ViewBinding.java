/*
 * Fills LoginActivity's nine @BindView fields from a view tree and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches the view it is given. Each lookup throws, naming the field, when the id is missing or
 * the view has another type. unbind nulls the same nine fields and may be called only once.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.MyScrollView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the window, so every view inflated from the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout searched and be of the stated class, or construction fails
    // right here instead of later on a null field.
    target.equipmentiid = Utils.findRequiredViewAsType(source, R.id.equipmentiid, "field 'equipmentiid'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.loginbutton = Utils.findRequiredViewAsType(source, R.id.loginbutton, "field 'loginbutton'", TextView.class);
    target.passworderro = Utils.findRequiredViewAsType(source, R.id.passworderro, "field 'passworderro'", TextView.class);
    target.forget_password = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forget_password'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myScrollView'", MyScrollView.class);
    target.useragreement = Utils.findRequiredViewAsType(source, R.id.useragreement, "field 'useragreement'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a failure below leaves the
    // binding marked as cleared.
    this.target = null;

    target.equipmentiid = null;
    target.password = null;
    target.loginbutton = null;
    target.passworderro = null;
    target.forget_password = null;
    target.register = null;
    target.myScrollView = null;
    target.useragreement = null;
    target.check = null;
  }
}
