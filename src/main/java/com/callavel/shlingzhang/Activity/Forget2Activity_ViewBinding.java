/*
 * Binds Forget2Activity's toolbar, phone label, code input, SMS button and next button to the
 * views with matching ids under a root view, and clears those fields on unbind. The one-argument
 * form uses the window's decor view as the root. Unbinding twice throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class Forget2Activity_ViewBinding implements Unbinder {
  private Forget2Activity target;

  public Forget2Activity_ViewBinding(Forget2Activity target) {
    // The activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Forget2Activity_ViewBinding(Forget2Activity target, View source) {
    this.target = target;

    target.commonToolbarBack = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'commonToolbarBack'", RelativeLayout.class);
    target.commonToolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'commonToolbarTitle'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", RelativeLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.vcod = Utils.findRequiredViewAsType(source, R.id.vcod, "field 'vcod'", EditText.class);
    // The layout id Verification_text binds to the field named verificationCode, so renaming
    // either one means changing this line.
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.Verification_text, "field 'verificationCode'", TextView.class);
    target.nextbutton = Utils.findRequiredViewAsType(source, R.id.nextbutton, "field 'nextbutton'", TextView.class);
  }

  @Override
  public void unbind() {
    Forget2Activity target = this.target;
    // Nulling target first makes any later unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbarBack = null;
    target.commonToolbarTitle = null;
    target.commonToolbar = null;
    target.phone = null;
    target.vcod = null;
    target.verificationCode = null;
    target.nextbutton = null;
  }
}
