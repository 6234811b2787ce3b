package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

import www.linwg.org.lib.LCardView;

/**
 * ButterKnife binding for SubscriptAdapter.ViewHolder. Both views must exist in item_subscription
 * with these types.
 */
public class SubscriptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptAdapter.ViewHolder target;

  public SubscriptAdapter$ViewHolder_ViewBinding(SubscriptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sub_item = Utils.findRequiredViewAsType(source, R.id.sub_item, "field 'sub_item'", TextView.class);
    target.lcard = Utils.findRequiredViewAsType(source, R.id.lcard, "field 'lcard'", LCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_item = null;
    target.lcard = null;
  }
}
