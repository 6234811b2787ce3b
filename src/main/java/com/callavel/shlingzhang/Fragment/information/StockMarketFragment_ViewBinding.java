/*
 * Links a StockMarketFragment to the views of its inflated layout. The constructor looks up six
 * views by resource id under the given root and stores them in the fragment's fields, and unbind
 * sets those fields back to null; unbind works only once.
 */
package com.callavel.shlingzhang.Fragment.information;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class StockMarketFragment_ViewBinding implements Unbinder {

  private StockMarketFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is absent under source or the view
   * has another type, so no field is left null after construction.
   */
  public StockMarketFragment_ViewBinding(StockMarketFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The layout id tab_layout fills the field tablayout; the two names differ.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means a second unbind hits the null check and throws.
    StockMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;
    target.tablayout = null;
  }
}
