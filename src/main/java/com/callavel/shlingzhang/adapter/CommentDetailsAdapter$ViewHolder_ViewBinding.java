/*
 * Wires a ButterKnife view holder to its reply-row layout. The constructor looks up each view by
 * id, casting all but the plain divider view, and unbind clears every field once and throws on any
 * later call.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class CommentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentDetailsAdapter.ViewHolder target;

  public CommentDetailsAdapter$ViewHolder_ViewBinding(CommentDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.comment_textview = Utils.findRequiredViewAsType(source, R.id.comment_textview, "field 'comment_textview'", TextView.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    // findRequiredView is used without a type because the field is a plain View. It still throws
    // if the id is absent from item_comment_details.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    CommentDetailsAdapter.ViewHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_img = null;
    target.user_name = null;
    target.comment_textview = null;
    target.relativelayout = null;
    target.time = null;
    target.comment = null;
    target.view = null;
  }
}
