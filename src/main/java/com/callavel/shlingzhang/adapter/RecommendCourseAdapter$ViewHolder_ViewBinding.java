/*
 * Attaches the title and content text views of a RecommendCourseAdapter row to its holder, and
 * detaches both on unbind.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class RecommendCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendCourseAdapter.ViewHolder target;

  public RecommendCourseAdapter$ViewHolder_ViewBinding(RecommendCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a view of another class.
    target.cultures_title = Utils.findRequiredViewAsType(source, R.id.cultures_title, "field 'cultures_title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendCourseAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultures_title = null;
    target.content = null;
  }
}
