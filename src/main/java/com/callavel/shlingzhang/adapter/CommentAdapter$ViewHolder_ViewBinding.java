/*
 * Wires a ButterKnife view holder to its comment-row layout. The constructor finds each view by id
 * in the inflated row and stores it in the matching holder field. unbind drops the holder
 * reference and clears every field, and it may be called only once.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // stated class, so every id listed here must exist in item_comment.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.comment_textview = Utils.findRequiredViewAsType(source, R.id.comment_textview, "field 'comment_textview'", TextView.class);
    target.repliernumber = Utils.findRequiredViewAsType(source, R.id.repliernumber, "field 'repliernumber'", TextView.class);
    target.replier = Utils.findRequiredViewAsType(source, R.id.replier, "field 'replier'", TextView.class);
    target.more_comment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'more_comment'", LinearLayout.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_img = null;
    target.user_name = null;
    target.comment_textview = null;
    target.repliernumber = null;
    target.replier = null;
    target.more_comment = null;
    target.relativelayout = null;
    target.time = null;
  }
}
