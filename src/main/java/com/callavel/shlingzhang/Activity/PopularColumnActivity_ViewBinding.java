/*
 * Connects PopularColumnActivity to its layout. It finds the recycler view by id, falling back to
 * the window's decor view as the source. unbind sets the field back to null and fails if it is
 * called twice.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class PopularColumnActivity_ViewBinding implements Unbinder {
  private PopularColumnActivity target;

  public PopularColumnActivity_ViewBinding(PopularColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopularColumnActivity_ViewBinding(PopularColumnActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PopularColumnActivity target = this.target;
    // The target is nulled at once, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
