/*
 * Wires the four view fields of a PlayBackFragment to views found by id in the given source view,
 * and sets them back to null on unbind. The constructor must be given the view that holds these
 * ids. unbind works once: it clears target first, so a second call finds null and throws.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PlayBackFragment_ViewBinding implements Unbinder {
  private PlayBackFragment target;

  @UiThread
  public PlayBackFragment_ViewBinding(PlayBackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // named type, and the quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lock_relative_bg = Utils.findRequiredViewAsType(source, R.id.lock_relative_bg, "field 'lock_relative_bg'", RelativeLayout.class);
    target.authoritystatus = Utils.findRequiredViewAsType(source, R.id.authority_status, "field 'authoritystatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind fail at the null check
    // rather than silently succeed.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.lock_relative_bg = null;
    target.authoritystatus = null;
  }
}
