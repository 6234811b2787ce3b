/*
 * Looks up CommunityFragment2's banner, course list, lock overlay and status label by id in the
 * inflated layout, and clears those four fields on unbind.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.to.aboomy.banner.Banner;

public class CommunityFragment2_ViewBinding implements Unbinder {
  private CommunityFragment2 target;

  /**
   * Each view must exist in source with the declared type; the quoted names only label the failure
   * when one does not.
   */
  public CommunityFragment2_ViewBinding(CommunityFragment2 target, View source) {
    this.target = target;

    target.titleBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'titleBanner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bigvColumn, "field 'recyclerView'", RecyclerView.class);
    target.authority_lock = Utils.findRequiredViewAsType(source, R.id.authority_lock, "field 'authority_lock'", LinearLayout.class);
    target.community_staus = Utils.findRequiredViewAsType(source, R.id.community_staus, "field 'community_staus'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityFragment2 target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBanner = null;
    target.recyclerView = null;
    target.authority_lock = null;
    target.community_staus = null;
  }
}
