/*
 * Connects FuturesMarketFragment's three view fields to views in the inflated layout and releases
 * them again. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind nulls the same fields and the stored target, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.callavel.shlingzhang.Fragment.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FuturesMarketFragment_ViewBinding implements Unbinder {
  private FuturesMarketFragment target;

  @UiThread
  public FuturesMarketFragment_ViewBinding(FuturesMarketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent, so these
    // fields are non-null until unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuturesMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tablayout = null;
  }
}
