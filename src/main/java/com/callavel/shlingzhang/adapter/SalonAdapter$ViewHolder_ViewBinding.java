/*
 * Binds the six views of a salon card row into SalonAdapter.ViewHolder and nulls them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of the wrong class fails in
 * the constructor; for example, lcard must be an LCardView. unbind clears target before the fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

import www.linwg.org.lib.LCardView;

public class SalonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalonAdapter.ViewHolder target;

  public SalonAdapter$ViewHolder_ViewBinding(SalonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.lcard = Utils.findRequiredViewAsType(source, R.id.lcard, "field 'lcard'", LCardView.class);
    target.live_broadcast = Utils.findRequiredViewAsType(source, R.id.live_broadcast, "field 'live_broadcast'", ImageView.class);
    // live_broadcast_linear is the container that SalonAdapter shows or hides by live state, and
    // live_broadcast is the view that receives the animated live image.
    target.live_broadcast_linear = Utils.findRequiredViewAsType(source, R.id.live_broadcast_linear, "field 'live_broadcast_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.content = null;
    target.lcard = null;
    target.live_broadcast = null;
    target.live_broadcast_linear = null;
  }
}
