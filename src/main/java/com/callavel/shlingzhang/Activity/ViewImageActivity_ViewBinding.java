/*
 * Connects ViewImageActivity's single image view to its field by the id photo_view, and clears it
 * on unbind. The one-argument constructor searches the window's decor view. The lookup fails when
 * that view is missing or is not a DoubleScaleImageView. After the first unbind, any further call
 * throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.DoubleScaleImageView;

public class ViewImageActivity_ViewBinding implements Unbinder {
  private ViewImageActivity target;

  @UiThread
  public ViewImageActivity_ViewBinding(ViewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewImageActivity_ViewBinding(ViewImageActivity target, View source) {
    this.target = target;

    // The layout must hold a DoubleScaleImageView with this id, or binding fails.
    target.doubleScaleImageView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'doubleScaleImageView'", DoubleScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.doubleScaleImageView = null;
  }
}
