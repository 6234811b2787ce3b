/*
 * Connects ResearchReportFragment's five view fields to views in the inflated layout and later
 * releases them. The constructor looks up each view by id in source and casts it to the field's
 * type. unbind nulls all five fields and the stored target, so after it runs the fragment's null
 * checks on banner and refreshLayout see null. A second unbind finds target already null and
 * throws IllegalStateException.
 */
package com.callavel.shlingzhang.Fragment.information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.to.aboomy.banner.Banner;

public class ResearchReportFragment_ViewBinding implements Unbinder {
  private ResearchReportFragment target;

  @UiThread
  public ResearchReportFragment_ViewBinding(ResearchReportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is missing from the
    // layout, so each field is set before initData can use it.
    target.report_recyclerView = Utils.findRequiredViewAsType(source, R.id.report_recyclerView, "field 'report_recyclerView'", RecyclerView.class);
    target.research_report_recyclerView = Utils.findRequiredViewAsType(source, R.id.research_report_recyclerView, "field 'research_report_recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.infomation_more = Utils.findRequiredViewAsType(source, R.id.infomation_more, "field 'infomation_more'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.report_recyclerView = null;
    target.research_report_recyclerView = null;
    target.banner = null;
    target.infomation_more = null;
    target.refreshLayout = null;
  }
}
