/*
 * Binds VideoActivity's player, four labels and recycler view to views found by id, and sets those
 * fields to null on unbind.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // The field player is bound to id player_list_video; each lookup throws if the id is missing
    // or the type differs.
    target.player = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'player'", JzvdStd.class);
    target.vtag = Utils.findRequiredViewAsType(source, R.id.vtag, "field 'vtag'", TextView.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", TextView.class);
    target.vname = Utils.findRequiredViewAsType(source, R.id.vname, "field 'vname'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.video_recyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'video_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // unbind may run only once; a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.vtag = null;
    target.click = null;
    target.vname = null;
    target.teacher = null;
    target.video_recyclerView = null;
  }
}
