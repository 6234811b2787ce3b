/*
 * Builds the pages of a teacher banner from TeachBean list entries. createView inflates
 * item_teacher and loads the portrait, background and tag icon with Glide. It then fills the name,
 * tag and outline and sets the tag colour from the bean's colour string. Tapping the card opens
 * WebViewActivity with the teacher's home URL and name.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Bean.TeachBean;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.GlideUtils;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.to.aboomy.banner.HolderCreator;

/**
 * Banner老师
 */
public class TeacherHolderCreator implements HolderCreator {


    /**
     * Builds one banner page. object must be a TeachBean.DataBean.ListBean, or the cast throws
     * ClassCastException.
     */
    @Override
    public View createView(Context context, int index, Object object) {
        TeachBean.DataBean.ListBean listBean = (TeachBean.DataBean.ListBean) object;
        // Inflating with a null root ignores the layout_ attributes on the root of item_teacher;
        // the banner sizes the page.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher,null);

        ImageView teacher_img = view.findViewById(R.id.teacher_img);
        TextView teacher_name = view.findViewById(R.id.teacher_name);
        TextView teacher_tagname = view.findViewById(R.id.teacher_tagname);
        TextView teacher_outline = view.findViewById(R.id.teacher_outline);

        ImageView bgimg = view.findViewById(R.id.bgimg);
        ImageView teacher_icon = view.findViewById(R.id.teacher_icon);

        // All three images go through loadNoRoundedImage, so none are drawn with rounded corners.
        GlideUtils.loadNoRoundedImage(context,listBean.getPortraitImg(),teacher_img);
        GlideUtils.loadNoRoundedImage(context,listBean.getBgImg(),bgimg);
        GlideUtils.loadNoRoundedImage(context,listBean.getTagIcon(),teacher_icon);


        teacher_outline.setText(listBean.getOutline());
        teacher_name.setText(listBean.getTname());
        teacher_tagname.setText(listBean.getTagName());
        // Color.parseColor throws IllegalArgumentException when the tag colour is not a form it
        // accepts, such as "#RRGGBB" or "#AARRGGBB".
        teacher_tagname.setTextColor(Color.parseColor(listBean.getTagColor()));

        RelativeLayout teacher_relative = view.findViewById(R.id.teacher_relative);

        // Extras are passed as key/value pairs under "url" and "title"; listBean is captured per
        // page, so each card opens its own teacher's page.
        teacher_relative.setOnClickListener(v ->
                ToActivityUtil.toNextActivity(WebViewActivity.class,
                        new String[][]{{"url", listBean.getHomeUrl()},{"title", listBean.getTname()}}));
        return view;
    }

}
