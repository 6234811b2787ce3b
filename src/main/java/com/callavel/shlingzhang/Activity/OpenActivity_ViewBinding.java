/*
 * Fills OpenActivity's two RelativeLayout entry fields, consultingopening_relative and
 * economicopening_relative, by id. The lookup root is the activity window's decor view unless the
 * caller passes another view. unbind nulls both fields and can run only once.
 * OpenActivity.initData sets click listeners on both fields, so they must be filled before
 * initData runs.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class OpenActivity_ViewBinding implements Unbinder {
  private OpenActivity target;

  @UiThread
  public OpenActivity_ViewBinding(OpenActivity target) {
    // The window's decor view is the root in which both ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenActivity_ViewBinding(OpenActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the root or is not a RelativeLayout, so activity_open
    // must provide both.
    target.consultingopening_relative = Utils.findRequiredViewAsType(source, R.id.consultingopening_relative, "field 'consultingopening_relative'", RelativeLayout.class);
    target.economicopening_relative = Utils.findRequiredViewAsType(source, R.id.economicopening_relative, "field 'economicopening_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultingopening_relative = null;
    target.economicopening_relative = null;
  }
}
