/*
 * Looks up the seven views of a RecordsAdapter row, six text views plus the row's linear layout,
 * and stores them on the holder. Unbind clears them all and drops the holder reference.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class RecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordsAdapter.ViewHolder target;

  public RecordsAdapter$ViewHolder_ViewBinding(RecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or its view has
    // another class. Renaming ids in the row layout therefore needs matching changes here.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.promptDate = Utils.findRequiredViewAsType(source, R.id.promptDate, "field 'promptDate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sellPrice, "field 'sellPrice'", TextView.class);
    target.direction = Utils.findRequiredViewAsType(source, R.id.direction, "field 'direction'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", TextView.class);
    target.records_linear = Utils.findRequiredViewAsType(source, R.id.records_linear, "field 'records_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.promptDate = null;
    target.price = null;
    target.sellPrice = null;
    target.direction = null;
    target.space = null;
    target.records_linear = null;
  }
}
