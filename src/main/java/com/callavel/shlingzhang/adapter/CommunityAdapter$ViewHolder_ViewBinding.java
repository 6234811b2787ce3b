/*
 * Connects the five view fields of a CommunityAdapter.ViewHolder to the views of an inflated
 * community row, and clears them on unbind. ButterKnife.bind in the holder's constructor locates
 * this class by name and runs its constructor. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class CommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityAdapter.ViewHolder target;

  public CommunityAdapter$ViewHolder_ViewBinding(CommunityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field communityImage is looked up by the id community_img. The quoted string only names
    // the field in the error raised if the view is missing or of another type.
    target.communityImage = Utils.findRequiredViewAsType(source, R.id.community_img, "field 'communityImage'", ImageView.class);
    target.community_status = Utils.findRequiredViewAsType(source, R.id.community_status, "field 'community_status'", ImageView.class);
    target.community_status_text = Utils.findRequiredViewAsType(source, R.id.community_status_text, "field 'community_status_text'", TextView.class);
    target.live_broadcast = Utils.findRequiredViewAsType(source, R.id.live_broadcast, "field 'live_broadcast'", ImageView.class);
    target.live_broadcast_linear = Utils.findRequiredViewAsType(source, R.id.live_broadcast_linear, "field 'live_broadcast_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityImage = null;
    target.community_status = null;
    target.community_status_text = null;
    target.live_broadcast = null;
    target.live_broadcast_linear = null;
  }
}
