/*
 * Butter Knife binding for VideoFragment: the constructor finds the video RecyclerView and the
 * refresh layout by id and stores them in the fragment. unbind clears both and drops the target.
 * The fragment's null check on refreshLayout relies on that clearing.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.video_review = Utils.findRequiredViewAsType(source, R.id.video_review, "field 'video_review'", RecyclerView.class);
    // The view with this id must implement the RefreshLayout interface, or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Calling unbind twice on the same binding throws, because the target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_review = null;
    target.refreshLayout = null;
  }
}
