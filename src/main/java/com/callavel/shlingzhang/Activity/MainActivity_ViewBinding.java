/*
 * Fills MainActivity's fourteen @BindView fields from a view tree and releases them. The
 * one-argument constructor searches the activity window's decor view, while the other searches the
 * view it is given. Each lookup throws, naming the field, when the id is missing or the view has
 * another class. unbind nulls the same fields and may run only once.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's root so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The pager must be bound before initData calls initViewPager, which sets its adapter.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    target.homeImg = Utils.findRequiredViewAsType(source, R.id.home_img, "field 'homeImg'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
    target.homeLinear = Utils.findRequiredViewAsType(source, R.id.home_linear, "field 'homeLinear'", LinearLayout.class);
    target.quotes_linear = Utils.findRequiredViewAsType(source, R.id.quotes_linear, "field 'quotes_linear'", LinearLayout.class);
    target.quotes_img = Utils.findRequiredViewAsType(source, R.id.quotes_img, "field 'quotes_img'", ImageView.class);
    target.quotes_text = Utils.findRequiredViewAsType(source, R.id.quotes_text, "field 'quotes_text'", TextView.class);
    target.communityImg = Utils.findRequiredViewAsType(source, R.id.community_img, "field 'communityImg'", ImageView.class);
    target.communityText = Utils.findRequiredViewAsType(source, R.id.community_text, "field 'communityText'", TextView.class);
    target.communityLinear = Utils.findRequiredViewAsType(source, R.id.community_linear, "field 'communityLinear'", LinearLayout.class);
    target.myImg = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'myImg'", ImageView.class);
    target.myText = Utils.findRequiredViewAsType(source, R.id.my_text, "field 'myText'", TextView.class);
    target.myLinear = Utils.findRequiredViewAsType(source, R.id.my_linear, "field 'myLinear'", LinearLayout.class);
    // The progress bar is the view listenerAdapter writes download progress into, so it must be
    // present in the layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'progressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the activity drop its view references; any later tab click or
    // progress update that touches them would then fail.
    target.customViewPager = null;
    target.homeImg = null;
    target.homeText = null;
    target.homeLinear = null;
    target.quotes_linear = null;
    target.quotes_img = null;
    target.quotes_text = null;
    target.communityImg = null;
    target.communityText = null;
    target.communityLinear = null;
    target.myImg = null;
    target.myText = null;
    target.myLinear = null;
    target.progressBar = null;
  }
}
