/*
 * Connects WebViewActivity's web view and back image to its mWebView and return_back fields by id,
 * and nulls both on unbind. The one-argument constructor uses the window's decor view as the root,
 * so the content view must be set before binding. Each lookup fails when its view is missing or
 * has the wrong type. unbind throws when bindings were already cleared.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // return_back must be an ImageView in the layout; a view of any other type makes binding fail.
    target.return_back = Utils.findRequiredViewAsType(source, R.id.return_back, "field 'return_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's mWebView and return_back are null, so code that runs later
    // in the activity must not use them.
    target.mWebView = null;
    target.return_back = null;
  }
}
