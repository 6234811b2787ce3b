/*
 * Looks up each view that TimeLineAdapter.ViewHolder needs in its item layout and stores it in the
 * holder's fields, then releases those fields again on unbind. The constructor does all eleven
 * lookups at once through ButterKnife's Utils, and unbind nulls the same eleven fields. An
 * instance can be unbound only once, because a second call throws.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.R;

import www.linwg.org.lib.LCardView;

public class TimeLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeLineAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing from source, and the AsType variants also cast, so a
   * layout without one of these ids, or with a view of another class, fails here rather than at
   * first use.
   */
  public TimeLineAdapter$ViewHolder_ViewBinding(TimeLineAdapter.ViewHolder target, View source) {
    this.target = target;

    // firstline and endline use the plain lookup with no cast because the holder declares them as
    // View.
    target.firstline = Utils.findRequiredView(source, R.id.firstline, "field 'firstline'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.scheDesc = Utils.findRequiredViewAsType(source, R.id.scheDesc, "field 'scheDesc'", TextView.class);
    target.endline = Utils.findRequiredView(source, R.id.endline, "field 'endline'");
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.seeallcard = Utils.findRequiredViewAsType(source, R.id.seeallcard, "field 'seeallcard'", LCardView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdStd'", JzvdStd.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TimeLineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind stop at the null check above.
    this.target = null;

    // Nulling the holder's fields drops its references to the item views once unbinding is done.
    target.firstline = null;
    target.time = null;
    target.scheDesc = null;
    target.endline = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.seeallcard = null;
    target.image4 = null;
    target.jzvdStd = null;
    target.relativelayout = null;
  }
}
