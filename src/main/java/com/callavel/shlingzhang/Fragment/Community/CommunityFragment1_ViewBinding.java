/*
 * Connects each of CommunityFragment1's seven view fields to the view with the matching id in the
 * fragment's layout, and nulls all of them on unbind. The quoted field names serve only to
 * describe a missing or mistyped view when a lookup fails.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CommunityFragment1_ViewBinding implements Unbinder {
  private CommunityFragment1 target;

  /**
   * Every lookup is required, so the layout passed as source must contain all seven ids, each with
   * the declared view type.
   */
  public CommunityFragment1_ViewBinding(CommunityFragment1 target, View source) {
    this.target = target;

    target.popular_column = Utils.findRequiredViewAsType(source, R.id.popular_column, "field 'popular_column'", RecyclerView.class);
    target.bbs_list = Utils.findRequiredViewAsType(source, R.id.bbs_list, "field 'bbs_list'", RecyclerView.class);
    target.authority_lock = Utils.findRequiredViewAsType(source, R.id.authority_lock, "field 'authority_lock'", LinearLayout.class);
    target.community_staus = Utils.findRequiredViewAsType(source, R.id.community_staus, "field 'community_staus'", TextView.class);
    target.hotcolumn = Utils.findRequiredViewAsType(source, R.id.hotcolumn, "field 'hotcolumn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.hot_linear = Utils.findRequiredViewAsType(source, R.id.hot_linear, "field 'hot_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment1 target = this.target;
    // Unbinding twice is an error; clearing target first makes this instance unusable afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popular_column = null;
    target.bbs_list = null;
    target.authority_lock = null;
    target.community_staus = null;
    target.hotcolumn = null;
    target.refreshLayout = null;
    target.hot_linear = null;
  }
}
