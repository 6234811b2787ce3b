/*
 * Fills the five view fields of a ForYouCourseAdapter.ViewHolder from an inflated item view by id.
 * unbind clears them and may be called only once.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ForYouCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForYouCourseAdapter.ViewHolder target;

  @UiThread
  public ForYouCourseAdapter$ViewHolder_ViewBinding(ForYouCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // cultures_title is found by R.id.title and clickno by R.id.click_no. Every lookup throws,
    // naming the field, if the id is missing or the view has another type.
    target.cultures_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'cultures_title'", TextView.class);
    target.course_img = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'course_img'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.clickno = Utils.findRequiredViewAsType(source, R.id.click_no, "field 'clickno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForYouCourseAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeat unbind throw rather than touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultures_title = null;
    target.course_img = null;
    target.linear = null;
    target.time = null;
    target.clickno = null;
  }
}
