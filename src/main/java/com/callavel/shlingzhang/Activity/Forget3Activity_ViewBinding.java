/*
 * Binds Forget3Activity's two password inputs and its submit button to the views with matching ids
 * under a root view, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as the root. A second unbind throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class Forget3Activity_ViewBinding implements Unbinder {
  private Forget3Activity target;

  public Forget3Activity_ViewBinding(Forget3Activity target) {
    // Needs the content view already set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Forget3Activity_ViewBinding(Forget3Activity target, View source) {
    this.target = target;

    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    target.submitText = Utils.findRequiredViewAsType(source, R.id.submitText, "field 'submitText'", TextView.class);
  }

  @Override
  public void unbind() {
    Forget3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw.
    this.target = null;

    target.password1 = null;
    target.password2 = null;
    target.submitText = null;
  }
}
