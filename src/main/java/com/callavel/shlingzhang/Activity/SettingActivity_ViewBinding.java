/*
 * Binds SettingActivity's three TextView rows by id, from the decor view or from a root that is
 * passed in. A lookup throws if any id is missing or its view is not a TextView, and unbind sets
 * the rows back to null.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.account_setting = Utils.findRequiredViewAsType(source, R.id.account_setting, "field 'account_setting'", TextView.class);
    target.version_infor = Utils.findRequiredViewAsType(source, R.id.version_infor, "field 'version_infor'", TextView.class);
    target.clean_cache = Utils.findRequiredViewAsType(source, R.id.clean_cache, "field 'clean_cache'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_setting = null;
    target.version_infor = null;
    target.clean_cache = null;
  }
}
