/*
 * Connects each field of a CommentMessgeAdapter.ViewHolder to its view inside an inflated comment
 * row, and later clears those references. ButterKnife.bind, called from the holder's constructor,
 * finds this class by the holder's binary name plus "_ViewBinding" and runs its constructor, which
 * fills every field at once. unbind then releases the fields and may run only once.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class CommentMessgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentMessgeAdapter.ViewHolder target;

  public CommentMessgeAdapter$ViewHolder_ViewBinding(CommentMessgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view has another type,
    // ButterKnife raises an error whose text names the field quoted here.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
    target.gbcontent = Utils.findRequiredViewAsType(source, R.id.gbcontent, "field 'gbcontent'", TextView.class);
    target.my_comment = Utils.findRequiredViewAsType(source, R.id.my_comment, "field 'my_comment'", TextView.class);
    target.ll_linear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'll_linear'", LinearLayout.class);
    target.bkName = Utils.findRequiredViewAsType(source, R.id.bkName, "field 'bkName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentMessgeAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_img = null;
    target.user_name = null;
    target.content_text = null;
    target.gbcontent = null;
    target.my_comment = null;
    target.ll_linear = null;
    target.bkName = null;
    target.time = null;
  }
}
