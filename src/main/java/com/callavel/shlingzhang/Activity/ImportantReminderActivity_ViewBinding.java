/*
 * Binds ImportantReminderActivity's web view and next text to the views with matching ids under a
 * root view, and clears them on unbind. The one-argument constructor uses the window's decor view
 * as the root, and a second unbind throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ImportantReminderActivity_ViewBinding implements Unbinder {
  private ImportantReminderActivity target;

  public ImportantReminderActivity_ViewBinding(ImportantReminderActivity target) {
    // The content view must be set before this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ImportantReminderActivity_ViewBinding(ImportantReminderActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no mWebView or it is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.nexttext = Utils.findRequiredViewAsType(source, R.id.nexttext, "field 'nexttext'", TextView.class);
  }

  @Override
  public void unbind() {
    ImportantReminderActivity target = this.target;
    // Nulling target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.nexttext = null;
  }
}
