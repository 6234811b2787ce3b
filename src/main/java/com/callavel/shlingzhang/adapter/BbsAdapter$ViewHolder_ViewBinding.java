/*
 * Wires the views of one inflated bbs row into the fields of a BbsAdapter.ViewHolder and clears
 * them again later. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name plus "_ViewBinding" and runs the two-argument constructor, which looks up each field
 * by its R.id. unbind reverses that work, and it can run only once per binding because it drops
 * the stored target first.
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
import com.callavel.shlingzhang.View.CollapsibleTextView;

public class BbsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and unbind nulls it, which is how a second
     * unbind is detected.
     */
    private BbsAdapter.ViewHolder target;

    public BbsAdapter$ViewHolder_ViewBinding(BbsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // is of another type. So item_bbs must hold all thirteen ids with these view classes.
        target.collapsibletext = Utils.findRequiredViewAsType(source, R.id.collapsibletext, "field 'collapsibletext'", CollapsibleTextView.class);
        target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
        target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
        target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.image_linear = Utils.findRequiredViewAsType(source, R.id.image_linear, "field 'image_linear'", LinearLayout.class);
        target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
        target.comment_textview = Utils.findRequiredViewAsType(source, R.id.comment_textview, "field 'comment_textview'", TextView.class);
        target.comment_img = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comment_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BbsAdapter.ViewHolder target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collapsibletext = null;
        target.user_img = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.image4 = null;
        target.time = null;
        target.image_linear = null;
        target.tagimg = null;
        target.user_name = null;
        target.share = null;
        target.comment_textview = null;
        target.comment_img = null;
    }
}
