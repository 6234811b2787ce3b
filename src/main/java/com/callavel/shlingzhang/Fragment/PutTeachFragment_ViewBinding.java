/*
 * Connects PutTeachFragment's view fields to the views under a given root by id and clears them
 * again on unbind. The constructor looks up each id and checks the view's type, so a missing or
 * mismatched view fails at bind time with the field name in the message. unbind works once: it
 * nulls target, so a second call throws.
 */
package com.callavel.shlingzhang.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.to.aboomy.banner.Banner;

public class PutTeachFragment_ViewBinding implements Unbinder {
  private PutTeachFragment target;

  public PutTeachFragment_ViewBinding(PutTeachFragment target, View source) {
    this.target = target;

    // The lookups run one after another, so the first absent id stops binding, and the fields
    // after it are left unset.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.putteach_recyclerview = Utils.findRequiredViewAsType(source, R.id.putteach_recyclerview, "field 'putteach_recyclerview'", RecyclerView.class);
    target.new_courses_recyclerView = Utils.findRequiredViewAsType(source, R.id.new_courses_recyclerView, "field 'new_courses_recyclerView'", RecyclerView.class);
    target.hot_courses_recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_courses_recyclerView, "field 'hot_courses_recyclerView'", RecyclerView.class);
    target.foryou_courses_recyclerView = Utils.findRequiredViewAsType(source, R.id.foryou_courses_recyclerView, "field 'foryou_courses_recyclerView'", RecyclerView.class);
    target.put1 = Utils.findRequiredViewAsType(source, R.id.put1, "field 'put1'", LinearLayout.class);
    target.put2 = Utils.findRequiredViewAsType(source, R.id.put2, "field 'put2'", LinearLayout.class);
    target.put3 = Utils.findRequiredViewAsType(source, R.id.put3, "field 'put3'", LinearLayout.class);
    target.put4 = Utils.findRequiredViewAsType(source, R.id.put4, "field 'put4'", LinearLayout.class);
    target.put5 = Utils.findRequiredViewAsType(source, R.id.put5, "field 'put5'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PutTeachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call reaches the null check above and
    // throws.
    this.target = null;

    // Nulls every bound field, so the fragment holds no views after unbind.
    target.banner = null;
    target.putteach_recyclerview = null;
    target.new_courses_recyclerView = null;
    target.hot_courses_recyclerView = null;
    target.foryou_courses_recyclerView = null;
    target.put1 = null;
    target.put2 = null;
    target.put3 = null;
    target.put4 = null;
    target.put5 = null;
  }
}
