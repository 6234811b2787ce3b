/*
 * Fills a PolicyMessgeAdapter.ViewHolder's four view fields from a policy message row, and nulls
 * them on unbind, which may run only once.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class PolicyMessgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PolicyMessgeAdapter.ViewHolder target;

  public PolicyMessgeAdapter$ViewHolder_ViewBinding(PolicyMessgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row and hold the given class. Otherwise the lookup throws, naming
    // the field in its message.
    target.community_title = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'community_title'", TextView.class);
    target.community_text = Utils.findRequiredViewAsType(source, R.id.community_text, "field 'community_text'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicyMessgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.community_title = null;
    target.community_text = null;
    target.linear = null;
    target.time = null;
  }
}
