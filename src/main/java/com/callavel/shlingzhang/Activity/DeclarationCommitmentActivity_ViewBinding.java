/*
 * Binds the WebView and the next button of the commitment screen by id, from a given root view or
 * from the window's decor view. unbind sets both fields to null. A missing id fails during
 * binding, and a second unbind throws because the target is already cleared.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class DeclarationCommitmentActivity_ViewBinding implements Unbinder {
  private DeclarationCommitmentActivity target;

  public DeclarationCommitmentActivity_ViewBinding(DeclarationCommitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclarationCommitmentActivity_ViewBinding(DeclarationCommitmentActivity target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.nexttext = Utils.findRequiredViewAsType(source, R.id.nexttext, "field 'nexttext'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclarationCommitmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.nexttext = null;
  }
}
