/*
 * Looks up the six views UploadIDCardActivity declares by id in a view tree, failing if one is
 * missing or of the wrong type, and nulls them again on unbind.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class UploadIDCardActivity_ViewBinding implements Unbinder {
  private UploadIDCardActivity target;

  public UploadIDCardActivity_ViewBinding(UploadIDCardActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UploadIDCardActivity_ViewBinding(UploadIDCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.idcard_positive = Utils.findRequiredViewAsType(source, R.id.idcard_positive, "field 'idcard_positive'", ImageView.class);
    target.idcard_back = Utils.findRequiredViewAsType(source, R.id.idcard_back, "field 'idcard_back'", ImageView.class);
    target.nexttext = Utils.findRequiredViewAsType(source, R.id.nexttext, "field 'nexttext'", TextView.class);
    target.idcardno = Utils.findRequiredViewAsType(source, R.id.idcardno, "field 'idcardno'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.trading_account = Utils.findRequiredViewAsType(source, R.id.trading_account, "field 'trading_account'", EditText.class);
  }

  @Override
  public void unbind() {
    UploadIDCardActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity is finished.
    target.idcard_positive = null;
    target.idcard_back = null;
    target.nexttext = null;
    target.idcardno = null;
    target.name = null;
    target.trading_account = null;
  }
}
