/*
 * Fills all 25 view fields of CommunityActivity from its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each lookup is by resource id and does not depend on the others, so
 * their order here does not matter.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.to.aboomy.banner.Banner;

import www.linwg.org.lib.LCardView;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // The decor view is the top of the window's view tree, so every view inflated into the
    // activity can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing under
    // source or the view has another class, so a layout change that drops or retypes one of these
    // ids breaks the binding.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", TextView.class);
    target.silkBag = Utils.findRequiredViewAsType(source, R.id.silk_bag, "field 'silkBag'", TextView.class);
    target.playback = Utils.findRequiredViewAsType(source, R.id.playback, "field 'playback'", TextView.class);
    target.researchReport = Utils.findRequiredViewAsType(source, R.id.research_report, "field 'researchReport'", TextView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.community_viewpager, "field 'customViewPager'", CustomViewPager.class);
    target.introduceLinear = Utils.findRequiredViewAsType(source, R.id.introduce_linear, "field 'introduceLinear'", LinearLayout.class);
    target.exchangeLinear = Utils.findRequiredViewAsType(source, R.id.exchange_linear, "field 'exchangeLinear'", LinearLayout.class);
    target.silkBagLinear = Utils.findRequiredViewAsType(source, R.id.silk_bag_linear, "field 'silkBagLinear'", LinearLayout.class);
    target.playbackLinear = Utils.findRequiredViewAsType(source, R.id.playback_linear, "field 'playbackLinear'", LinearLayout.class);
    target.researchReportLinear = Utils.findRequiredViewAsType(source, R.id.research_report_linear, "field 'researchReportLinear'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.middlelinear = Utils.findRequiredViewAsType(source, R.id.middlelinear, "field 'middlelinear'", LinearLayout.class);
    target.banner_linear = Utils.findRequiredViewAsType(source, R.id.banner_linear, "field 'banner_linear'", LinearLayout.class);
    // The card fields use the AndroidX CardView class by its full name, and that is the type
    // checked at lookup.
    target.introduce_card = Utils.findRequiredViewAsType(source, R.id.introduce_card, "field 'introduce_card'", androidx.cardview.widget.CardView.class);
    target.exchange_card = Utils.findRequiredViewAsType(source, R.id.exchange_card, "field 'exchange_card'", androidx.cardview.widget.CardView.class);
    target.silk_bag_card = Utils.findRequiredViewAsType(source, R.id.silk_bag_card, "field 'silk_bag_card'", androidx.cardview.widget.CardView.class);
    target.playback_card = Utils.findRequiredViewAsType(source, R.id.playback_card, "field 'playback_card'", androidx.cardview.widget.CardView.class);
    target.research_report_card = Utils.findRequiredViewAsType(source, R.id.research_report_card, "field 'research_report_card'", androidx.cardview.widget.CardView.class);
    // player_video must be a JzvdStd, the player class CommunityActivity sets up for live streams.
    target.player_video = Utils.findRequiredViewAsType(source, R.id.player_video, "field 'player_video'", JzvdStd.class);
    // titleview is declared as a plain View, so it is found without a type check.
    target.titleview = Utils.findRequiredView(source, R.id.titleview, "field 'titleview'");
    target.titlecard = Utils.findRequiredViewAsType(source, R.id.titlecard, "field 'titlecard'", LCardView.class);
    target.player_relative = Utils.findRequiredViewAsType(source, R.id.player_relative, "field 'player_relative'", RelativeLayout.class);
    target.video_back = Utils.findRequiredViewAsType(source, R.id.video_back, "field 'video_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    // Calling unbind twice throws; the target is kept only until the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the activity reachable.
    this.target = null;

    // Every field set in the constructor is reset to null here, so the activity stops holding its
    // views; adding a binding means adding its reset too.
    target.banner = null;
    target.introduce = null;
    target.exchange = null;
    target.silkBag = null;
    target.playback = null;
    target.researchReport = null;
    target.customViewPager = null;
    target.introduceLinear = null;
    target.exchangeLinear = null;
    target.silkBagLinear = null;
    target.playbackLinear = null;
    target.researchReportLinear = null;
    target.rootView = null;
    target.middlelinear = null;
    target.banner_linear = null;
    target.introduce_card = null;
    target.exchange_card = null;
    target.silk_bag_card = null;
    target.playback_card = null;
    target.research_report_card = null;
    target.player_video = null;
    target.titleview = null;
    target.titlecard = null;
    target.player_relative = null;
    target.video_back = null;
  }
}
