/*
 * Binds ArticleFragment's list and refresh views from the inflated layout by id, and clears them
 * again on unbind.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    target.bbs_list = Utils.findRequiredViewAsType(source, R.id.bbs_list, "field 'bbs_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind throws; the target reference is dropped before its fields are nulled, so the
    // binding holds no views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbs_list = null;
    target.refreshLayout = null;
  }
}
