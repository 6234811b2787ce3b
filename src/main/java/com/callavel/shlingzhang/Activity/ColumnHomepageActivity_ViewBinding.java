/*
 * Fills six view fields of ColumnHomepageActivity by id, including its TabLayout and
 * CustomViewPager. On unbind it nulls all six, so the activity no longer holds its views; each
 * binding can be unbound only once.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class ColumnHomepageActivity_ViewBinding implements Unbinder {
  private ColumnHomepageActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public ColumnHomepageActivity_ViewBinding(ColumnHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColumnHomepageActivity_ViewBinding(ColumnHomepageActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view is not of the requested
    // type, and the quoted field name appears in the message.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.holderTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'holderTabLayout'", TabLayout.class);
    target.bk_name = Utils.findRequiredViewAsType(source, R.id.bk_name, "field 'bk_name'", TextView.class);
    target.bkIntro = Utils.findRequiredViewAsType(source, R.id.bkIntro, "field 'bkIntro'", TextView.class);
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tagImg, "field 'tagImg'", ImageView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    ColumnHomepageActivity target = this.target;
    // A repeated unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.holderTabLayout = null;
    target.bk_name = null;
    target.bkIntro = null;
    target.tagImg = null;
    target.customViewPager = null;
  }
}
