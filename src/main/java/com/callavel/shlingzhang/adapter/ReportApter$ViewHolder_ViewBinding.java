/*
 * Looks up the title, time, click count and card views of a ReportApter row and stores them on the
 * holder, clearing all four on unbind.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ReportApter$ViewHolder_ViewBinding implements Unbinder {
  private ReportApter.ViewHolder target;

  public ReportApter$ViewHolder_ViewBinding(ReportApter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the row layout lacks the id or the view's class
    // differs.
    target.reportTitle = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'reportTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.vclick = Utils.findRequiredViewAsType(source, R.id.vclick, "field 'vclick'", TextView.class);
    target.item_cardview = Utils.findRequiredViewAsType(source, R.id.item_cardview, "field 'item_cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    ReportApter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportTitle = null;
    target.time = null;
    target.vclick = null;
    target.item_cardview = null;
  }
}
