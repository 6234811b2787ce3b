/*
 * Binds ForgetActivity's phone input, code input, captcha image and next button to the views with
 * matching ids under a root view, and clears them on unbind. The one-argument constructor uses the
 * window's decor view as the root. Unbinding a second time throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.vcod = Utils.findRequiredViewAsType(source, R.id.vcod, "field 'vcod'", EditText.class);
    // The layout id Verification_img binds to the field VerificationImg; the lookup throws if that
    // view is not an ImageView.
    target.VerificationImg = Utils.findRequiredViewAsType(source, R.id.Verification_img, "field 'VerificationImg'", ImageView.class);
    target.nextbutton = Utils.findRequiredViewAsType(source, R.id.nextbutton, "field 'nextbutton'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.vcod = null;
    target.VerificationImg = null;
    target.nextbutton = null;
  }
}
