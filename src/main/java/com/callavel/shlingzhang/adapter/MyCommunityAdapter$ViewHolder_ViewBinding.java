/*
 * Holds a MyCommunityAdapter.ViewHolder and fills its five view fields from the row view. It can
 * later clear those fields again. The constructor runs when the holder calls ButterKnife.bind, and
 * unbind may be called only once.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class MyCommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommunityAdapter.ViewHolder target;

  public MyCommunityAdapter$ViewHolder_ViewBinding(MyCommunityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id. If the view is missing or is not of the given class, the
    // call throws and the quoted field name appears in the message.
    target.community_img = Utils.findRequiredViewAsType(source, R.id.community_img, "field 'community_img'", ImageView.class);
    target.community_title = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'community_title'", TextView.class);
    target.effective_time_text = Utils.findRequiredViewAsType(source, R.id.effective_time_text, "field 'effective_time_text'", TextView.class);
    target.service_text = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'service_text'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCommunityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail on the null check above.
    this.target = null;

    target.community_img = null;
    target.community_title = null;
    target.effective_time_text = null;
    target.service_text = null;
    target.linear = null;
  }
}
