/*
 * Fills the WebView and share button of ChannelsCoursesViewActivity by id and nulls them on
 * unbind; unbinding twice throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ChannelsCoursesViewActivity_ViewBinding implements Unbinder {
  private ChannelsCoursesViewActivity target;

  /**
   * Searches from the window's decor view, so the layout must be set first.
   */
  public ChannelsCoursesViewActivity_ViewBinding(ChannelsCoursesViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelsCoursesViewActivity_ViewBinding(ChannelsCoursesViewActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or has another view type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.webshare = Utils.findRequiredViewAsType(source, R.id.web_share, "field 'webshare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelsCoursesViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.webshare = null;
  }
}
