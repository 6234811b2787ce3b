/*
 * Binds IntroduceFragment's banner, WebView and two RecyclerViews from the inflated layout and
 * clears them again on unbind(). IntroduceFragment.getResponse checks the cleared teacher_banner
 * to drop a late teacher reply.
 */
package com.callavel.shlingzhang.Fragment.Community;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.to.aboomy.banner.Banner;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  /**
   * Each lookup throws IllegalStateException naming the field if its id is missing or the view has
   * a different type.
   */
  @UiThread
  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.teacher_banner = Utils.findRequiredViewAsType(source, R.id.teacher_banner, "field 'teacher_banner'", Banner.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.cultures_recyclerView = Utils.findRequiredViewAsType(source, R.id.cultures_recyclerView, "field 'cultures_recyclerView'", RecyclerView.class);
    target.records_recyclerView = Utils.findRequiredViewAsType(source, R.id.records_recyclerView, "field 'records_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    // A second unbind() throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacher_banner = null;
    target.mWebView = null;
    target.cultures_recyclerView = null;
    target.records_recyclerView = null;
  }
}
