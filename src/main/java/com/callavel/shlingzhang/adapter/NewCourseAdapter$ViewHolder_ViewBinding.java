/*
 * Fills a NewCourseAdapter.ViewHolder's three view fields from a course row, and nulls them on
 * unbind, which may run only once.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class NewCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewCourseAdapter.ViewHolder target;

  public NewCourseAdapter$ViewHolder_ViewBinding(NewCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field cultures_title is filled from the view with id title, not one named after the
    // field. Each lookup throws when its view is missing or of another class, naming the field.
    target.cultures_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'cultures_title'", TextView.class);
    target.course_img = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'course_img'", ImageView.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.cultures_title = null;
    target.course_img = null;
    target.relativelayout = null;
  }
}
