/*
 * Wires an ArticleAdapter.ViewHolder to the five views of one article row and releases them later.
 * The constructor resolves each id in source to the expected type and stores it on the holder.
 * unbind nulls the same fields so the holder no longer keeps those views reachable.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class ArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ViewHolder target;

  public ArticleAdapter$ViewHolder_ViewBinding(ArticleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.article_img = Utils.findRequiredViewAsType(source, R.id.article_img, "field 'article_img'", ImageView.class);
    target.article_title = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'article_title'", TextView.class);
    target.article_author = Utils.findRequiredViewAsType(source, R.id.article_author, "field 'article_author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The view with this id must be a CardView in the layout; any other view type makes the lookup
    // throw.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.article_img = null;
    target.article_title = null;
    target.article_author = null;
    target.time = null;
    target.cardview = null;
  }
}
