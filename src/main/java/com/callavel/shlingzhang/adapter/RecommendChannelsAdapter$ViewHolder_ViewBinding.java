/*
 * Binds the one text view of a RecommendChannelsAdapter row onto its holder and releases it on
 * unbind.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class RecommendChannelsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendChannelsAdapter.ViewHolder target;

  public RecommendChannelsAdapter$ViewHolder_ViewBinding(RecommendChannelsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if channels_item is absent or is not a TextView.
    target.channels_item = Utils.findRequiredViewAsType(source, R.id.channels_item, "field 'channels_item'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendChannelsAdapter.ViewHolder target = this.target;
    // Rejects a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channels_item = null;
  }
}
