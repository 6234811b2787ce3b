/*
 * Builds banner pages for videos as ImageViews stretched to fill the page. Each loads the entry's
 * image through GlideUtils and, when tapped, passes the entry's video URL to the Onclick callback
 * instead of an index.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.callavel.shlingzhang.Bean.ApiGetVideo;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.to.aboomy.banner.HolderCreator;

public class HomeVideoHolderCreator implements HolderCreator {
    Onclick onclick;
    public HomeVideoHolderCreator(Onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public View createView(Context context, int index, Object object) {
        ImageView imageView = new ImageView(context);
        // Each banner object must be an ApiGetVideo.DataEntity.ListEntity; any other type throws
        // ClassCastException.
        ApiGetVideo.DataEntity.ListEntity dataEntity = (ApiGetVideo.DataEntity.ListEntity)object;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image load is given the activity returned by UIUtils.getActivity, not the context
        // passed to createView.
        GlideUtils.loadDefaultImage(UIUtils.getActivity(),dataEntity.getVImg(),imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video URL is read at tap time from the entry captured for this page.
                onclick.click(dataEntity.getVUrl());
            }
        });
        return imageView;
    }

    public interface Onclick{
        void click(String item);
    }
}
