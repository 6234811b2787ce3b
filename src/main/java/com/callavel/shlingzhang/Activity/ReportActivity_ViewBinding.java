/*
 * Connects ReportActivity to its layout. It finds the recycler view and the refresh layout by id,
 * searching the window's decor view when no source is given. unbind sets both fields back to null.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.report_recyclerView = Utils.findRequiredViewAsType(source, R.id.report_recyclerView, "field 'report_recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // The target is nulled right away, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_recyclerView = null;
    target.refreshLayout = null;
  }
}
