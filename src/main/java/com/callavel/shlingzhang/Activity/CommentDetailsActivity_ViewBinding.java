/*
 * A ButterKnife view binder that fills CommentDetailsActivity's card and reply list fields from
 * its layout and clears them again on unbind.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

import www.linwg.org.lib.LCardView;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
    private CommentDetailsActivity target;

    public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if either id is missing or has another type; the quoted field
     * name appears in that error.
     */
    public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", LCardView.class);
        target.comment_recyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'comment_recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException.
        CommentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.comment_recyclerview = null;
    }
}
