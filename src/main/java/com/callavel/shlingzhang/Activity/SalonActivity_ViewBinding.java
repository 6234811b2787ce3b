/*
 * Binds SalonActivity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any root it is given. Each lookup throws an exception naming the field if the id is missing or
 * the view has another type, so the layout must contain all nine ids. unbind sets the fields back
 * to null, and a second call throws IllegalStateException.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class SalonActivity_ViewBinding implements Unbinder {
  private SalonActivity target;

  public SalonActivity_ViewBinding(SalonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must be the root that contains every bound id; the fields are set in place on target,
   * which this object keeps until unbind.
   */
  public SalonActivity_ViewBinding(SalonActivity target, View source) {
    this.target = target;

    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    target.holderTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'holderTabLayout'", TabLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.teacher_tagImg = Utils.findRequiredViewAsType(source, R.id.teacher_tagImg, "field 'teacher_tagImg'", ImageView.class);
    target.salon_info = Utils.findRequiredViewAsType(source, R.id.salon_info, "field 'salon_info'", TextView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    SalonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.userImg = null;
    target.main_content = null;
    target.appBarLayout = null;
    target.jzvdstd = null;
    target.holderTabLayout = null;
    target.user_name = null;
    target.teacher_tagImg = null;
    target.salon_info = null;
    target.customViewPager = null;
  }
}
