/*
 * Connects each of HomeFragment's sixteen view fields to the view with its id in source, and sets
 * all sixteen back to null on unbind. Each lookup goes through findRequiredViewAsType, which
 * throws with the given field description when the id is absent or the view cannot be cast to the
 * field's type. The inflated layout must therefore contain every listed id with a matching view
 * type.
 */
package com.callavel.shlingzhang.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.suke.widget.SwitchButton;
import com.to.aboomy.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.stockbar_viewpager = Utils.findRequiredViewAsType(source, R.id.stockbar_viewpager, "field 'stockbar_viewpager'", CustomViewPager.class);
    target.circle_1 = Utils.findRequiredViewAsType(source, R.id.circle_1, "field 'circle_1'", ImageView.class);
    target.circle_2 = Utils.findRequiredViewAsType(source, R.id.circle_2, "field 'circle_2'", ImageView.class);
    target.beginnerGuide = Utils.findRequiredViewAsType(source, R.id.beginner_guide, "field 'beginnerGuide'", LinearLayout.class);
    target.accountOpeningChannel = Utils.findRequiredViewAsType(source, R.id.account_opening_channel, "field 'accountOpeningChannel'", LinearLayout.class);
    target.InvestmentTips = Utils.findRequiredViewAsType(source, R.id.Investment_Tips, "field 'InvestmentTips'", LinearLayout.class);
    target.uggestions = Utils.findRequiredViewAsType(source, R.id.uggestions, "field 'uggestions'", LinearLayout.class);
    // The field name differs from its id, information_recycler_view, and the view must be a
    // ShimmerRecyclerView.
    target.hotinformation_recycler_view = Utils.findRequiredViewAsType(source, R.id.information_recycler_view, "field 'hotinformation_recycler_view'", ShimmerRecyclerView.class);
    target.add_subscription = Utils.findRequiredViewAsType(source, R.id.add_subscription, "field 'add_subscription'", ImageView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'channel'", RecyclerView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    // RefreshLayout is an interface, so the view at this id must implement it for the cast to
    // succeed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // mAppBarLayout is bound to the appBarLayout id.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.onlysee = Utils.findRequiredViewAsType(source, R.id.onlysee, "field 'onlysee'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind a second time throws instead of clearing again.
    this.target = null;

    target.banner = null;
    target.stockbar_viewpager = null;
    target.circle_1 = null;
    target.circle_2 = null;
    target.beginnerGuide = null;
    target.accountOpeningChannel = null;
    target.InvestmentTips = null;
    target.uggestions = null;
    target.hotinformation_recycler_view = null;
    target.add_subscription = null;
    target.channel = null;
    target.month = null;
    target.day = null;
    // From here on refreshLayout is null, which is why HomeFragment.getresponse checks it before
    // finishing the refresh.
    target.refreshLayout = null;
    target.mAppBarLayout = null;
    target.onlysee = null;
  }
}
