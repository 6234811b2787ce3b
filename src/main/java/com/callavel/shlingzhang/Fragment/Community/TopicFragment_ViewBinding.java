/*
 * Butter Knife binding for TopicFragment: the constructor finds the RecyclerView with id bbs_list
 * and stores it in the fragment, and unbind sets it back to null.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    // Throws if the layout has no bbs_list view or it is not a RecyclerView.
    target.bbs_list = Utils.findRequiredViewAsType(source, R.id.bbs_list, "field 'bbs_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // A second unbind on the same binding throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbs_list = null;
  }
}
