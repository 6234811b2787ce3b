/*
 * Builds banner pages as center-cropped ImageViews that load the BannerBean.DataEntity image URL
 * with Glide and report the page index to the Onclick callback when tapped.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.to.aboomy.banner.HolderCreator;

public class HomeHolderCreator implements HolderCreator {
    Onclick onclick;
    public HomeHolderCreator(Onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public View createView(Context context, int index, Object object) {
        ImageView imageView = new ImageView(context);
        // Each banner object must be a BannerBean.DataEntity; any other type throws
        // ClassCastException.
        BannerBean.DataEntity bannerBean = (BannerBean.DataEntity)object;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(imageView).load(bannerBean.getSUrl()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index that createView received for this page.
                onclick.click(index);
            }
        });
        return imageView;
    }

    public interface Onclick{
        void click(int item);
    }
}
