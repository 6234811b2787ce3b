/*
 * Binds ServiceAuthorListActivity's recyclerView field and clears it again. The lookup throws if
 * the layout lacks the id or the view is not a RecyclerView, and unbind works only once.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ServiceAuthorListActivity_ViewBinding implements Unbinder {
  private ServiceAuthorListActivity target;

  public ServiceAuthorListActivity_ViewBinding(ServiceAuthorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAuthorListActivity_ViewBinding(ServiceAuthorListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceAuthorListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
