/*
 * Builds the pages of a banner. Each page is an ImageView stretched with FIT_XY that loads the
 * image URL of a BannerBean.DataEntity through GlideUtils. When tapped, the page reports its index
 * to the Onclick passed to the constructor. An object of any other type makes the cast throw
 * ClassCastException.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.callavel.shlingzhang.Bean.BannerBean;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.to.aboomy.banner.HolderCreator;

public class ResearchReportHolderCreator implements HolderCreator {
    Onclick onclick;

    public ResearchReportHolderCreator(Onclick onclick) {
        this.onclick = onclick;
    }
    @Override
    public View createView(Context context, int index, Object object) {
        ImageView iv = new ImageView(context);
        final BannerBean.DataEntity dataEntity = (BannerBean.DataEntity) object;
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.loadDefaultImage(UIUtils.getActivity(), dataEntity.getSUrl(), iv);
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
