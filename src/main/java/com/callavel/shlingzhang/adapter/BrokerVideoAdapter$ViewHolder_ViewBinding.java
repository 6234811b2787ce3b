/*
 * Fills the five view fields of a BrokerVideoAdapter.ViewHolder from one inflated
 * item_broker_video row, looking each up by R.id, and clears them in unbind. ButterKnife.bind in
 * the holder's constructor reaches this class through the holder's class name. unbind may run only
 * once because it drops its target first.
 */
package com.callavel.shlingzhang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callavel.shlingzhang.R;

public class BrokerVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BrokerVideoAdapter.ViewHolder target;

    public BrokerVideoAdapter$ViewHolder_ViewBinding(BrokerVideoAdapter.ViewHolder target,
                                                     View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, naming the quoted field.
        target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
        target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.replayitem = Utils.findRequiredViewAsType(source, R.id.replayitem, "field 'replayitem'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrokerVideoAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoImg = null;
        target.videoTitle = null;
        target.time = null;
        target.username = null;
        target.replayitem = null;
    }
}
