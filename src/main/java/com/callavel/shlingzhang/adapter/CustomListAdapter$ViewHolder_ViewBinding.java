/*
 * Looks up each of the seven views that a CustomListAdapter.ViewHolder needs in an inflated item
 * view and stores them in the holder's fields. unbind nulls the same seven fields and drops its
 * reference to the holder. Because of that, unbind may run only once per binding.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

import www.linwg.org.lib.LCardView;

public class CustomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomListAdapter.ViewHolder target;

  @UiThread
  public CustomListAdapter$ViewHolder_ViewBinding(CustomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the quoted field. A layout missing any of these ids therefore cannot be bound at all.
    target.service_status = Utils.findRequiredViewAsType(source, R.id.service_status, "field 'service_status'", TextView.class);
    target.service_content = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'service_content'", TextView.class);
    // lCardView is found by R.id.service_status_card, not by an id matching its field name.
    target.lCardView = Utils.findRequiredViewAsType(source, R.id.service_status_card, "field 'lCardView'", LCardView.class);
    target.features1 = Utils.findRequiredViewAsType(source, R.id.features1, "field 'features1'", TextView.class);
    target.features2 = Utils.findRequiredViewAsType(source, R.id.features2, "field 'features2'", TextView.class);
    target.features3 = Utils.findRequiredViewAsType(source, R.id.features3, "field 'features3'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomListAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call ends here with an exception instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_status = null;
    target.service_content = null;
    target.lCardView = null;
    target.features1 = null;
    target.features2 = null;
    target.features3 = null;
    target.download = null;
  }
}
