/*
 * Binds CommunityFragment's pager and tab fields to views found in source and clears them again on
 * unbind. A missing id, or a view of the wrong type, makes the constructor throw.
 */
package com.callavel.shlingzhang.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.customviewpager = Utils.findRequiredViewAsType(source, R.id.customviewpager, "field 'customviewpager'", CustomViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customviewpager = null;
    target.tablayout = null;
  }
}
