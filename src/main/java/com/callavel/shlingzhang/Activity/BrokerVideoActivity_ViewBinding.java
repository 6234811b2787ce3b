/*
 * Fills the player, three text views and the video list of BrokerVideoActivity by id, and clears
 * all five fields on unbind; each instance can be unbound only once.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.R;

public class BrokerVideoActivity_ViewBinding implements Unbinder {
  private BrokerVideoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public BrokerVideoActivity_ViewBinding(BrokerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokerVideoActivity_ViewBinding(BrokerVideoActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws at bind time, and the quoted field name appears in
    // the message.
    target.player = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'player'", JzvdStd.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.video_name = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'video_name'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.video_recyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'video_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrokerVideoActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.time = null;
    target.video_name = null;
    target.teacher = null;
    target.video_recyclerView = null;
  }
}
