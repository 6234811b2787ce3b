/*
 * ButterKnife binding that fills the three view fields of an InvestAdapter.ViewHolder from its
 * item view, and sets them back to null on unbind.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class InvestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestAdapter.ViewHolder target;

  @UiThread
  public InvestAdapter$ViewHolder_ViewBinding(InvestAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.invest_text is absent or is not a TextView, and the
    // description string names the field in that error.
    target.invest_text = Utils.findRequiredViewAsType(source, R.id.invest_text, "field 'invest_text'", TextView.class);
    target.invest_img = Utils.findRequiredViewAsType(source, R.id.invest_img, "field 'invest_img'", ImageView.class);
    target.ll_linear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'll_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvestAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invest_text = null;
    target.invest_img = null;
    target.ll_linear = null;
  }
}
