/*
 * Builds banner pages as ImageViews stretched to fill the page, loading the BannerBean.DataEntity
 * image URL with Glide. When tapped, each page passes the banner's id as a string to the Onclick
 * callback.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callavel.shlingzhang.Bean.BannerBean;
import com.to.aboomy.banner.HolderCreator;

public class ImageHolderCreator implements HolderCreator {
    Onclick onclick;
    public ImageHolderCreator(Onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public View createView(Context context, int index, Object object) {
        ImageView imageView = new ImageView(context);
        // Each banner object must be a BannerBean.DataEntity; any other type throws
        // ClassCastException.
        BannerBean.DataEntity bannerBean = (BannerBean.DataEntity)object;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(imageView).load(bannerBean.getSUrl()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns the id into decimal text, so an id of
                // 42 becomes "42".
                onclick.click(""+bannerBean.getId());
            }
        });
        return imageView;
    }

    public interface Onclick{
        void click(String ID);
    }
}
