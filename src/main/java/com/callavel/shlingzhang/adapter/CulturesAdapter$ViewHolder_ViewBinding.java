/*
 * Connects the title and content text views of a CulturesAdapter.ViewHolder to its inflated row,
 * and clears them on unbind. ButterKnife.bind in the holder's constructor runs this constructor,
 * and a second unbind throws IllegalStateException.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class CulturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CulturesAdapter.ViewHolder target;

  public CulturesAdapter$ViewHolder_ViewBinding(CulturesAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, raises an error naming the quoted field.
    target.cultures_title = Utils.findRequiredViewAsType(source, R.id.cultures_title, "field 'cultures_title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    CulturesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultures_title = null;
    target.content = null;
  }
}
