/*
 * Connects InformationFragment's three view fields to the views under a given root. The
 * constructor looks up each id, checks that the view has the field's type and assigns it, and
 * throws if a view is missing or mismatched. unbind sets those fields back to null and forgets the
 * target.
 */
package com.callavel.shlingzhang.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.market_information = Utils.findRequiredViewAsType(source, R.id.market_information, "field 'market_information'", TextView.class);
    target.stockmarket_information = Utils.findRequiredViewAsType(source, R.id.stockmarket_information, "field 'stockmarket_information'", TextView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customviewpager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.market_information = null;
    target.stockmarket_information = null;
    target.customViewPager = null;
  }
}
