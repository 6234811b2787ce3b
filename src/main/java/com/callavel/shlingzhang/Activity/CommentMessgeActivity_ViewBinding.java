/*
 * Connects the two views in CommentMessgeActivity's layout to its recyclerView and all_read
 * fields, looking them up by id under the window's decor view by default, and clears them again in
 * unbind.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class CommentMessgeActivity_ViewBinding implements Unbinder {
  private CommentMessgeActivity target;

  public CommentMessgeActivity_ViewBinding(CommentMessgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentMessgeActivity_ViewBinding(CommentMessgeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.all_read = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'all_read'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentMessgeActivity target = this.target;
    // A second unbind throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.all_read = null;
  }
}
