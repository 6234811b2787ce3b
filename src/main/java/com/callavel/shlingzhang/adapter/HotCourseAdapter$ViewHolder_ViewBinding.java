/*
 * ButterKnife binding that fills the three view fields of a HotCourseAdapter.ViewHolder from its
 * item view, and sets them back to null on unbind.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class HotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotCourseAdapter.ViewHolder target;

  @UiThread
  public HotCourseAdapter$ViewHolder_ViewBinding(HotCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The title field is filled from R.id.title. findRequiredViewAsType throws if the view is
    // absent or is not the requested type, and the description string names the field in that
    // error.
    target.cultures_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'cultures_title'", TextView.class);
    target.course_img = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'course_img'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotCourseAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultures_title = null;
    target.course_img = null;
    target.linear = null;
  }
}
