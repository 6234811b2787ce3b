/*
 * Binds the six view fields of a FuturesMarketAdapter.ViewHolder from an item view by id. unbind
 * nulls them and forgets the holder.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class FuturesMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FuturesMarketAdapter.ViewHolder target;

  @UiThread
  public FuturesMarketAdapter$ViewHolder_ViewBinding(FuturesMarketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is absent or the view is
    // not of the requested type. The item layout must therefore carry all six ids.
    target.ntitle = Utils.findRequiredViewAsType(source, R.id.ntitle, "field 'ntitle'", TextView.class);
    target.ntag = Utils.findRequiredViewAsType(source, R.id.ntag, "field 'ntag'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text_bg = Utils.findRequiredViewAsType(source, R.id.text_bg, "field 'text_bg'", ImageView.class);
    target.item_linear = Utils.findRequiredViewAsType(source, R.id.item_linear, "field 'item_linear'", LinearLayout.class);
    target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuturesMarketAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntitle = null;
    target.ntag = null;
    target.time = null;
    target.text_bg = null;
    target.item_linear = null;
    target.see = null;
  }
}
