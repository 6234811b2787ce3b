/*
 * Fills the image_view, title, teacher and plays fields of VideoViewAdapter.ViewHolder from its
 * item layout and nulls them on unbind. Each lookup throws during construction if its id is
 * missing or the view has another type. unbind clears target first, so a second call hits the null
 * check and throws IllegalStateException.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class VideoViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoViewAdapter.ViewHolder target;

  public VideoViewAdapter$ViewHolder_ViewBinding(VideoViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.plays = Utils.findRequiredViewAsType(source, R.id.plays, "field 'plays'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view = null;
    target.title = null;
    target.teacher = null;
    target.plays = null;
  }
}
