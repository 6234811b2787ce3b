/*
 * Fills each field of a RePlayAdapter row holder with its view from the row layout, checking the
 * type of each one. Unbind sets all seven fields to null again, so the holder stops referencing
 * the views.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class RePlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RePlayAdapter.ViewHolder target;

  public RePlayAdapter$ViewHolder_ViewBinding(RePlayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so the
    // layout and these ids must stay in step.
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.hot1 = Utils.findRequiredViewAsType(source, R.id.hot1, "field 'hot1'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.pubName = Utils.findRequiredViewAsType(source, R.id.pubName, "field 'pubName'", TextView.class);
    target.vclick = Utils.findRequiredViewAsType(source, R.id.vclick, "field 'vclick'", TextView.class);
    target.replayitem = Utils.findRequiredViewAsType(source, R.id.replayitem, "field 'replayitem'", CardView.class);
  }

  @Override
  public void unbind() {
    RePlayAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.hot1 = null;
    target.videoTitle = null;
    target.time = null;
    target.pubName = null;
    target.vclick = null;
    target.replayitem = null;
  }
}
