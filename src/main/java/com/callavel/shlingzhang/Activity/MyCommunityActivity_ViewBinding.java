/*
 * Fills MyCommunityActivity's recy_community field with the RecyclerView whose id is
 * recy_community, and clears that field again in unbind, following ButterKnife's Unbinder
 * contract.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  private MyCommunityActivity target;

  @UiThread
  public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
    // Uses the activity window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommunityActivity_ViewBinding(MyCommunityActivity target, View source) {
    this.target = target;

    target.recy_community = Utils.findRequiredViewAsType(source, R.id.recy_community, "field 'recy_community'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_community = null;
  }
}
