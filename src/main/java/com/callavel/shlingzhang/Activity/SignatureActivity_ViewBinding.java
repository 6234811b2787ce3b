/*
 * Butter Knife binding for SignatureActivity. The constructors look up the three @BindView views
 * in the given root, by default the window's decor view, and assign them to the activity; unbind()
 * clears them again. findRequiredViewAsType fails if an id is missing or has the wrong view type.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.select_image = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'select_image'", ImageView.class);
    target.submitsave = Utils.findRequiredViewAsType(source, R.id.submitsave, "field 'submitsave'", TextView.class);
    target.retun_button = Utils.findRequiredViewAsType(source, R.id.retun_button, "field 'retun_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_image = null;
    target.submitsave = null;
    target.retun_button = null;
  }
}
