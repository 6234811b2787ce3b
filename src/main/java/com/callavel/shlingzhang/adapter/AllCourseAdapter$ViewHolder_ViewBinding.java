/*
 * Wires an AllCourseAdapter.ViewHolder to the views of one inflated course row and later releases
 * them. The constructor looks up six views by id and stores them in the holder's fields. unbind
 * clears the same fields so the holder stops referencing the row's views.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class AllCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllCourseAdapter.ViewHolder target;

  public AllCourseAdapter$ViewHolder_ViewBinding(AllCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the id is missing from source or the view has another type, each lookup throws and the
    // message names the field, so a layout change fails at bind time.
    target.cultures_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'cultures_title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.course_img = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'course_img'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.click_no = Utils.findRequiredViewAsType(source, R.id.click_no, "field 'click_no'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCourseAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultures_title = null;
    target.content = null;
    target.course_img = null;
    target.linear = null;
    target.click_no = null;
    target.time = null;
  }
}
