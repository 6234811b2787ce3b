/*
 * Fills PDFActivity's common_toolbar_title TextView by id and clears it on unbind. This is the
 * only bound view; the progress bar and PDF container are found with findViewById in
 * PDFActivity.initView. A second unbind call throws IllegalStateException.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target, View source) {
    this.target = target;

    // Throws if common_toolbar_title is missing from activity_pdf or is not a TextView.
    target.common_toolbar_title = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'common_toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_toolbar_title = null;
  }
}
