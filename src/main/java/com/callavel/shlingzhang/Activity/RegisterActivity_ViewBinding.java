/*
 * Connects RegisterActivity to its layout. It looks up fourteen views by id and stores each in the
 * matching activity field with the expected type (image, text, edit text or checkbox), using the
 * window's decor view when no source is given. findRequiredViewAsType fails with a message naming
 * the field if a view is missing or has the wrong type. unbind sets every field back to null.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.hello = Utils.findRequiredViewAsType(source, R.id.hello, "field 'hello'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", ImageView.class);
    // The one binding whose id differs from its field name: id verification_code fills the
    // verificationCode field.
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    target.passimg = Utils.findRequiredViewAsType(source, R.id.passimg, "field 'passimg'", ImageView.class);
    target.passworderro = Utils.findRequiredViewAsType(source, R.id.passworderro, "field 'passworderro'", TextView.class);
    target.registerbutton = Utils.findRequiredViewAsType(source, R.id.registerbutton, "field 'registerbutton'", TextView.class);
    target.returnlogin = Utils.findRequiredViewAsType(source, R.id.returnlogin, "field 'returnlogin'", TextView.class);
    target.vcode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vcode'", TextView.class);
    // The agreement checkbox is bound as a CheckBox, so the activity can call isChecked on it.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.useragreement = Utils.findRequiredViewAsType(source, R.id.useragreement, "field 'useragreement'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is cleared right after this check, so calling unbind a second time throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, no field of the activity points to a view.
    target.logo = null;
    target.hello = null;
    target.phone = null;
    target.userimg = null;
    target.verificationCode = null;
    target.password = null;
    target.password2 = null;
    target.passimg = null;
    target.passworderro = null;
    target.registerbutton = null;
    target.returnlogin = null;
    target.vcode = null;
    target.check = null;
    target.useragreement = null;
  }
}
