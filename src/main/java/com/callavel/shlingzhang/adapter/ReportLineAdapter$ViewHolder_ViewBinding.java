/*
 * Looks up the time and content text views of a report line row and stores them in its ViewHolder,
 * then clears both again on unbind. The constructor fills the fields, and unbind may run only
 * once: it nulls the target first, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ReportLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportLineAdapter.ViewHolder target;

  public ReportLineAdapter$ViewHolder_ViewBinding(ReportLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportLineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.content = null;
  }
}
