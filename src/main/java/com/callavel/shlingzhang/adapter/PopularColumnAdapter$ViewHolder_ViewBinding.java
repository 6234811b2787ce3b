/*
 * Fills a PopularColumnAdapter.ViewHolder's four view fields from a popular column row view, and
 * nulls them on unbind, which may run only once.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class PopularColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopularColumnAdapter.ViewHolder target;

  public PopularColumnAdapter$ViewHolder_ViewBinding(PopularColumnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view missing from the row, or one of another class, makes the lookup throw with the quoted
    // field name.
    target.popular_img = Utils.findRequiredViewAsType(source, R.id.popular_img, "field 'popular_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.topic_number = Utils.findRequiredViewAsType(source, R.id.topic_number, "field 'topic_number'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularColumnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields, so a second unbind fails the check above.
    this.target = null;

    target.popular_img = null;
    target.title = null;
    target.user_name = null;
    target.topic_number = null;
  }
}
