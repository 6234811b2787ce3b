/*
 * Binds FlashShareActivity's view fields to the views with matching ids inside a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root and hands off to the two-argument constructor, which assigns every field. A binding
 * can be unbound only once; a second call throws.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.MyScrollView;

import www.linwg.org.lib.LCardView;

public class FlashShareActivity_ViewBinding implements Unbinder {
  private FlashShareActivity target;

  public FlashShareActivity_ViewBinding(FlashShareActivity target) {
    // The decor view holds the inflated layout only after the activity has set its content view,
    // so this constructor must run after that point or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FlashShareActivity_ViewBinding(FlashShareActivity target, View source) {
    this.target = target;

    // Each ButterKnife required lookup throws if the id is absent from the root or the view is of
    // a different type, so a layout change that drops or retypes one of these views fails here at
    // bind time.
    target.lcard = Utils.findRequiredViewAsType(source, R.id.lcard, "field 'lcard'", LCardView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", LinearLayout.class);
    target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timeview, "field 'timeview'", TextView.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
    target.vx = Utils.findRequiredViewAsType(source, R.id.vx, "field 'vx'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", LinearLayout.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", LinearLayout.class);
    target.pyq = Utils.findRequiredViewAsType(source, R.id.pyq, "field 'pyq'", LinearLayout.class);
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollView.class);
    target.cut_relativelayout = Utils.findRequiredViewAsType(source, R.id.cut_relativelayout, "field 'cut_relativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind finds null and throws instead of clearing twice.
    FlashShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.lcard = null;
    target.download = null;
    target.text_view = null;
    target.timeview = null;
    target.relativelayout = null;
    target.vx = null;
    target.qq = null;
    target.wb = null;
    target.pyq = null;
    target.myscrollview = null;
    target.cut_relativelayout = null;
  }
}
