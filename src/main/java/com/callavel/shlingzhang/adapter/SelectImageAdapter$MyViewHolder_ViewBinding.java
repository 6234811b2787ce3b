/*
 * Looks up the add and delete image views and the shade view of an image-picker cell for
 * SelectImageAdapter.MyViewHolder, and nulls them on unbind. shade uses the untyped
 * findRequiredView because it is held as a plain View. unbind throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class SelectImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectImageAdapter.MyViewHolder target;

  public SelectImageAdapter$MyViewHolder_ViewBinding(SelectImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);
    target.delete_img = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'delete_img'", ImageView.class);
    target.shade = Utils.findRequiredView(source, R.id.shade, "field 'shade'");
  }

  @Override
  public void unbind() {
    SelectImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_img = null;
    target.delete_img = null;
    target.shade = null;
  }
}
