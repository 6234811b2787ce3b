/*
 * Creates one banner page per community list item: an ImageView scaled with FIT_XY that shows the
 * item's outer image through GlideUtils and passes its index to the Onclick callback when tapped.
 * Any other object type makes the cast throw ClassCastException, and a null callback only fails on
 * the first tap.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.to.aboomy.banner.HolderCreator;

public class RoomHolderCreator implements HolderCreator {
    Onclick onclick;

    public RoomHolderCreator(Onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public View createView(Context context, int index, Object object) {
        ImageView iv = new ImageView(context);
        final CommunityBean.DataBean.ListBean dataEntity = (CommunityBean.DataBean.ListBean) object;
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.loadDefaultImage(UIUtils.getActivity(), dataEntity.getAppOutImg(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.click(index);
            }
        });
        return iv;
    }
    public interface Onclick{
        void click(int index);
    }
}
