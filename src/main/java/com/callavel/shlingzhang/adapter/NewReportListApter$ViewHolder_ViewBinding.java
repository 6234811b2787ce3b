/*
 * Fills a NewReportListApter.ViewHolder's six view fields from a report row view, and nulls them
 * on unbind. The constructor runs through ButterKnife.bind in the holder, and unbind may be called
 * only once.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class NewReportListApter$ViewHolder_ViewBinding implements Unbinder {
  private NewReportListApter.ViewHolder target;

  public NewReportListApter$ViewHolder_ViewBinding(NewReportListApter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.ntitle = Utils.findRequiredViewAsType(source, R.id.ntitle, "field 'ntitle'", TextView.class);
    target.ntag = Utils.findRequiredViewAsType(source, R.id.ntag, "field 'ntag'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text_bg = Utils.findRequiredViewAsType(source, R.id.text_bg, "field 'text_bg'", ImageView.class);
    target.item_linear = Utils.findRequiredViewAsType(source, R.id.item_linear, "field 'item_linear'", LinearLayout.class);
    target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", TextView.class);
  }

  @Override
  public void unbind() {
    NewReportListApter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.ntitle = null;
    target.ntag = null;
    target.time = null;
    target.text_bg = null;
    target.item_linear = null;
    target.see = null;
  }
}
