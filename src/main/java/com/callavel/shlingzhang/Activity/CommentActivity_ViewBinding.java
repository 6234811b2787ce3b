/*
 * A ButterKnife view binder for CommentActivity: it copies each view found in the layout into the
 * activity's matching @BindView field, and clears those fields again on unbind. The views must be
 * bound before initData touches them.
 */
package com.callavel.shlingzhang.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.MyLinearlayout;
import com.callavel.shlingzhang.adapter.MyScrollView;

import www.linwg.org.lib.LCardView;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    public CommentActivity_ViewBinding(CommentActivity target) {
        // With no root view given, the activity's window decor view is searched, so the activity's
        // layout must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id and casts it to the field's type. findRequiredViewAsType
     * throws if the id is missing or the view has another type, and uses the quoted field name in
     * the error message.
     */
    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.comment_recyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'comment_recyclerview'", RecyclerView.class);
        target.myLinearlayout = Utils.findRequiredViewAsType(source, R.id.my_linear, "field 'myLinearlayout'", MyLinearlayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", LCardView.class);
        target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollView.class);
        target.all_comments = Utils.findRequiredViewAsType(source, R.id.all_comments, "field 'all_comments'", TextView.class);
        target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", ImageView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.comment_image = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'comment_image'", ImageView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.comment_number = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'comment_number'", TextView.class);
        target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be nulled first. A second unbind then finds null and
        // throws instead of clearing the views twice.
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set back to null here, so the activity does not
        // hold on to the views after unbinding.
        target.mWebView = null;
        target.comment_recyclerview = null;
        target.myLinearlayout = null;
        target.cardView = null;
        target.myscrollview = null;
        target.all_comments = null;
        target.sort = null;
        target.share = null;
        target.comment_image = null;
        target.nestedScrollView = null;
        target.comment_number = null;
        target.user_img = null;
        target.user_name = null;
        target.tagimg = null;
        target.time = null;
    }
}
