/*
 * Finds the single image view of a PopularColumnLineAdapter row and stores it on the holder, then
 * clears that field again on unbind.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class PopularColumnLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopularColumnLineAdapter.ViewHolder target;

  public PopularColumnLineAdapter$ViewHolder_ViewBinding(PopularColumnLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row layout has no popular_img view or it is not an ImageView.
    target.popular_img = Utils.findRequiredViewAsType(source, R.id.popular_img, "field 'popular_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopularColumnLineAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popular_img = null;
  }
}
