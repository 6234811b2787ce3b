/*
 * Binds Forget4Activity's relogin text to its view by id, and clears it on unbind. A second unbind
 * throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class Forget4Activity_ViewBinding implements Unbinder {
  private Forget4Activity target;

  public Forget4Activity_ViewBinding(Forget4Activity target) {
    // The window's decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Forget4Activity_ViewBinding(Forget4Activity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no relogin view or it is not a TextView.
    target.relogin = Utils.findRequiredViewAsType(source, R.id.relogin, "field 'relogin'", TextView.class);
  }

  @Override
  public void unbind() {
    Forget4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relogin = null;
  }
}
