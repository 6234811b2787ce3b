/*
 * Finds the six views of a news flash row and stores them in ReportNewsFlashAdapter.ViewHolder;
 * unbind nulls every one of those fields. Each lookup is required and typed, so a layout that
 * lacks one of these ids, or holds a view of another class, fails here in the constructor rather
 * than later in onBindViewHolder. The target is cleared before the fields, so a second unbind
 * throws IllegalStateException.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ReportNewsFlashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportNewsFlashAdapter.ViewHolder target;

  public ReportNewsFlashAdapter$ViewHolder_ViewBinding(ReportNewsFlashAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ntitle = Utils.findRequiredViewAsType(source, R.id.ntitle, "field 'ntitle'", TextView.class);
    target.ntag = Utils.findRequiredViewAsType(source, R.id.ntag, "field 'ntag'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text_bg = Utils.findRequiredViewAsType(source, R.id.text_bg, "field 'text_bg'", ImageView.class);
    // item_linear is the view that receives the row click listener in onBindViewHolder, and see
    // receives the click count text.
    target.item_linear = Utils.findRequiredViewAsType(source, R.id.item_linear, "field 'item_linear'", LinearLayout.class);
    target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportNewsFlashAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntitle = null;
    target.ntag = null;
    target.time = null;
    target.text_bg = null;
    target.item_linear = null;
    target.see = null;
  }
}
