/*
 * Butter Knife binding for SilkBagFragment: the constructor looks up each view by id in the
 * inflated layout and stores it in the matching fragment field. unbind sets every such field back
 * to null and drops the target. The fragment's reply handlers test for those nulls, because a
 * reply can arrive after unbind.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SilkBagFragment_ViewBinding implements Unbinder {
  private SilkBagFragment target;

  @UiThread
  public SilkBagFragment_ViewBinding(SilkBagFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface, so the view behind this id must implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lock_relative_bg = Utils.findRequiredViewAsType(source, R.id.lock_relative_bg, "field 'lock_relative_bg'", RelativeLayout.class);
    target.notice_img = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'notice_img'", ImageView.class);
    target.subscription_text = Utils.findRequiredViewAsType(source, R.id.subscription_text, "field 'subscription_text'", TextView.class);
    target.authoritybg = Utils.findRequiredViewAsType(source, R.id.authoritybg, "field 'authoritybg'", ImageView.class);
    target.authoritystatus = Utils.findRequiredViewAsType(source, R.id.authority_status, "field 'authoritystatus'", TextView.class);
    target.subscription_linear = Utils.findRequiredViewAsType(source, R.id.subscription_linear, "field 'subscription_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SilkBagFragment target = this.target;
    // The target is cleared on the first call, so a second unbind on the same binding throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's bound fields read null, which is what getresponse
    // checks for before touching views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.lock_relative_bg = null;
    target.notice_img = null;
    target.subscription_text = null;
    target.authoritybg = null;
    target.authoritystatus = null;
    target.subscription_linear = null;
  }
}
