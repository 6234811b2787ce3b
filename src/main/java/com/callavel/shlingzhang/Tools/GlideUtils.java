/*
 * Static helpers that start Glide loads into ImageViews with a few fixed looks. The looks are
 * as-is, centre-cropped with or without 5dp rounded corners, corners-only, circular, and
 * never-cached. The grey placeholder/error options are built fresh for each call and shared by the
 * rounded, cropped, chat and avatar loads. loadImage, the two File loads, the verification load
 * and the GIF load set no placeholder.
 */
package com.callavel.shlingzhang.Tools;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    /**
     * Light grey shown while loading and when a load fails (a new drawable per load, as a drawable
     * must not be shared between views).
     */
    private static RequestOptions placeholder() {
        return new RequestOptions()
                .placeholder(new ColorDrawable(0xFFEEEEEE))
                .error(new ColorDrawable(0xFFEEEEEE));
    }

    /**
     * centerCrop, corners rounded by 5dp, grey placeholder.
     */
    private static RequestOptions rounded(Context context) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
        // picture; in the other order the later crop could cut the rounded corners away.
        return placeholder().transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(context, 5)));
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadDefaultImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(rounded(context)).into(imageView);
    }

    public static void loadNoRoundedImage(Context context, String url, ImageView imageView) {
        // Same grey placeholder, centre-cropped but with square corners.
        Glide.with(context).load(url)
                .apply(placeholder().centerCrop())
                .into(imageView);
    }

    public static void infomationImage(Context context, String url, ImageView imageView) {
        // Same options as loadDefaultImage and loadInfomationImg.
        Glide.with(context).load(url).apply(rounded(context)).into(imageView);
    }

    public static void loadInfomationImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(rounded(context)).into(imageView);
    }

    /**
     * Keeps the picture's proportions (no crop), only the corners are rounded.
     */
    public static void loadChatImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(placeholder().transform(new RoundedCorners(UIUtils.dp2px(context, 5))))
                .into(imageView);
    }

    /**
     * 头像：圆形
     */
    public static void loadUserImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(placeholder().circleCrop())
                .into(imageView);
    }

    /**
     * 本地图片
     */
    public static void loadSDCardImg(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * 本地头像：圆形
     */
    public static void loadSDCardUserImg(Context context, File file, ImageView imageView) {
        // Circular like loadUserImg, but with no placeholder or error drawable.
        Glide.with(context).load(file).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 图形验证码：the same address gives a new picture each time, so nothing is cached.
     */
    public static void loadVerificationImage(Context context, String url, ImageView imageView) {
        // Both switches are needed: skipping only the memory cache would still return the copy
        // kept on disk.
        Glide.with(context).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    public static void LoadGif(Context context, int resId, ImageView imageView) {
        // resId names a raw or drawable resource; asGif makes the load fail instead of showing a
        // still image when it is not a GIF.
        Glide.with(context).asGif().load(resId).into(imageView);
    }
}
