/*
 * Connects PoLicyMessgeActivity to its layout. It looks up the "all read" text view and the
 * recycler view by id, stores them in the activity's fields, and sets both fields back to null on
 * unbind.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class PoLicyMessgeActivity_ViewBinding implements Unbinder {
  private PoLicyMessgeActivity target;

  public PoLicyMessgeActivity_ViewBinding(PoLicyMessgeActivity target) {
    // With no view given, lookups start from the activity window's decor view, so the whole
    // content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PoLicyMessgeActivity_ViewBinding(PoLicyMessgeActivity target, View source) {
    this.target = target;

    target.all_read = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'all_read'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PoLicyMessgeActivity target = this.target;
    // target is cleared right after this check, so a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_read = null;
    target.recyclerView = null;
  }
}
