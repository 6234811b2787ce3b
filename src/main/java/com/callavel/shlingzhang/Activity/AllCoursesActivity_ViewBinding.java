/*
 * Fills three view fields of AllCoursesActivity by id and clears them on unbind; build the binding
 * only after the activity's layout is set, and unbind each instance only once.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AllCoursesActivity_ViewBinding implements Unbinder {
  private AllCoursesActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be in place.
   */
  public AllCoursesActivity_ViewBinding(AllCoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCoursesActivity_ViewBinding(AllCoursesActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type; the
    // quoted field name goes into the error message.
    target.holderTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'holderTabLayout'", XTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllCoursesActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderTabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
