/*
 * Binds CommunityFragment3's two salon lists and its banner by layout id, and releases them on
 * unbind.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.to.aboomy.banner.Banner;

public class CommunityFragment3_ViewBinding implements Unbinder {
  private CommunityFragment3 target;

  /**
   * All three ids are required in source, each with a matching view type.
   */
  public CommunityFragment3_ViewBinding(CommunityFragment3 target, View source) {
    this.target = target;

    target.hotstyle_project = Utils.findRequiredViewAsType(source, R.id.hotstyle_project, "field 'hotstyle_project'", RecyclerView.class);
    target.vip_trading = Utils.findRequiredViewAsType(source, R.id.vip_trading, "field 'vip_trading'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    CommunityFragment3 target = this.target;
    // A repeated unbind throws; otherwise the target is dropped and its three view fields are set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotstyle_project = null;
    target.vip_trading = null;
    target.banner = null;
  }
}
