/*
 * Binds AllChannelsActivity's grid, recycler and button fields to the views hackyviewpager,
 * channelselection and complete, and nulls them again on unbind.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.huxq17.handygridview.HandyGridView;

public class AllChannelsActivity_ViewBinding implements Unbinder {
  private AllChannelsActivity target;

  @UiThread
  public AllChannelsActivity_ViewBinding(AllChannelsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllChannelsActivity_ViewBinding(AllChannelsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another class, so the layout must contain all
    // three ids with these types.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.hackyviewpager, "field 'mGridView'", HandyGridView.class);
    target.channelselection = Utils.findRequiredViewAsType(source, R.id.channelselection, "field 'channelselection'", RecyclerView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllChannelsActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.channelselection = null;
    target.complete = null;
  }
}
