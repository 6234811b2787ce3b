/*
 * Fills the four view fields of the agreement screen by id from a root view, and sets them to null
 * on unbind. The one-argument constructor uses the activity window's decor view as that root, so
 * the layout must already be set. Each lookup is required, so a layout lacking one of these ids
 * fails here rather than later in a listener.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class CommunityAgreementActivity_ViewBinding implements Unbinder {
  private CommunityAgreementActivity target;

  public CommunityAgreementActivity_ViewBinding(CommunityAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityAgreementActivity_ViewBinding(CommunityAgreementActivity target, View source) {
    this.target = target;

    target.determine = Utils.findRequiredViewAsType(source, R.id.determine, "field 'determine'", TextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
    target.customer_notice = Utils.findRequiredViewAsType(source, R.id.customer_notice, "field 'customer_notice'", TextView.class);
    target.above = Utils.findRequiredViewAsType(source, R.id.above, "field 'above'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CommunityAgreementActivity target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.determine = null;
    target.disclaimer = null;
    target.customer_notice = null;
    target.above = null;
  }
}
