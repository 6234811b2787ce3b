/*
 * Connects each view field of SilkBagAdapter.ViewHolder to the view with the matching id inside a
 * row, and clears those fields again in unbind. The constructor does all lookups at once, so a
 * layout missing any of the listed ids fails when the holder is built rather than later during
 * binding. ButterKnife.bind finds this class through its name, the holder's binary name plus
 * "_ViewBinding". The target field is both the holder being filled and the sign that bindings are
 * still live.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class SilkBagAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SilkBagAdapter.ViewHolder target;

  /**
   * source is the row's root view; every id below is searched for beneath it.
   */
  public SilkBagAdapter$ViewHolder_ViewBinding(SilkBagAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class; the quoted text names the field in that error.
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.addtime = Utils.findRequiredViewAsType(source, R.id.addtime, "field 'addtime'", TextView.class);
    target.pnamePcode = Utils.findRequiredViewAsType(source, R.id.pname_pcode, "field 'pnamePcode'", TextView.class);
    target.pstatus = Utils.findRequiredViewAsType(source, R.id.pstatus, "field 'pstatus'", TextView.class);
    target.pcode = Utils.findRequiredViewAsType(source, R.id.pcode, "field 'pcode'", TextView.class);
    target.ptype = Utils.findRequiredViewAsType(source, R.id.ptype, "field 'ptype'", TextView.class);
    target.pprice = Utils.findRequiredViewAsType(source, R.id.pprice, "field 'pprice'", TextView.class);
    target.ppercent = Utils.findRequiredViewAsType(source, R.id.ppercent, "field 'ppercent'", TextView.class);
    target.stopProfit = Utils.findRequiredViewAsType(source, R.id.stopProfit, "field 'stopProfit'", TextView.class);
    target.stopLose = Utils.findRequiredViewAsType(source, R.id.stopLose, "field 'stopLose'", TextView.class);
    target.preason = Utils.findRequiredViewAsType(source, R.id.preason, "field 'preason'", TextView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.csrcNum = Utils.findRequiredViewAsType(source, R.id.csrcNum, "field 'csrcNum'", TextView.class);
    target.user_title = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'user_title'", TextView.class);
    // These three are looked up as LinearLayout, so the layout must use that class (or a subclass)
    // for these ids.
    target.closingPrice_linear = Utils.findRequiredViewAsType(source, R.id.closingPrice_linear, "field 'closingPrice_linear'", LinearLayout.class);
    target.closingPrice_time_linear = Utils.findRequiredViewAsType(source, R.id.closingPrice_time_linear, "field 'closingPrice_time_linear'", LinearLayout.class);
    target.closingPrice = Utils.findRequiredViewAsType(source, R.id.closingPrice, "field 'closingPrice'", TextView.class);
    target.closingPrice_time = Utils.findRequiredViewAsType(source, R.id.closingPrice_time, "field 'closingPrice_time'", TextView.class);
    target.like_no = Utils.findRequiredViewAsType(source, R.id.like_no, "field 'like_no'", TextView.class);
    target.ptLinear = Utils.findRequiredViewAsType(source, R.id.ptLinear, "field 'ptLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still has the
    // holder to work on.
    SilkBagAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views.
    target.chatItemHeader = null;
    target.userName = null;
    target.addtime = null;
    target.pnamePcode = null;
    target.pstatus = null;
    target.pcode = null;
    target.ptype = null;
    target.pprice = null;
    target.ppercent = null;
    target.stopProfit = null;
    target.stopLose = null;
    target.preason = null;
    target.reminder = null;
    target.csrcNum = null;
    target.user_title = null;
    target.closingPrice_linear = null;
    target.closingPrice_time_linear = null;
    target.closingPrice = null;
    target.closingPrice_time = null;
    target.like_no = null;
    target.ptLinear = null;
  }
}
