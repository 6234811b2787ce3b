/*
 * Butter Knife binding for UnsubscribeActivity. The constructors find the reason label, the
 * unsubscribe button and the description field in the given root, by default the window's decor
 * view, and assign them to the activity; unbind() clears them. The popup's radio buttons are not
 * bound here.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class UnsubscribeActivity_ViewBinding implements Unbinder {
  private UnsubscribeActivity target;

  @UiThread
  public UnsubscribeActivity_ViewBinding(UnsubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnsubscribeActivity_ViewBinding(UnsubscribeActivity target, View source) {
    this.target = target;

    target.select_reason = Utils.findRequiredViewAsType(source, R.id.select_reason, "field 'select_reason'", TextView.class);
    target.unsubscribe = Utils.findRequiredViewAsType(source, R.id.unsubscribe, "field 'unsubscribe'", TextView.class);
    target.reason_description = Utils.findRequiredViewAsType(source, R.id.reason_description, "field 'reason_description'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnsubscribeActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_reason = null;
    target.unsubscribe = null;
    target.reason_description = null;
  }
}
