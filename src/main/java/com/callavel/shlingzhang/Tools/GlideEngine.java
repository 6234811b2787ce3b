/*
 * Loads pictures for the PictureSelector library through Glide. It covers plain loads and previews
 * that choose between a normal and a zoomable long-image view. It also covers GIFs and fixed-size
 * thumbnails for album folders and grid cells. The engine keeps no per-load state, so every caller
 * shares the one instance from createGlideEngine. Load progress reaches the optional
 * OnImageCompleteCallback only on the preview path.
 */
package com.callavel.shlingzhang.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的 Glide 图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on first request; synchronized on the class so two threads cannot build two
     * instances.
     */
    private static GlideEngine instance;

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a very long picture goes to the zoomable longImageView, any other to imageView.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed because the decoded width and height decide which of the two views
        // shows the picture.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The super call keeps ImageViewTarget's own placeholder handling before the
                // loading indicator is shown.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load hides the loading indicator but leaves both views' visibility as
                // it was.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // Glide also passes null here when the load starts, fails or is cleared.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                // MediaUtils.isLongImg makes the long-or-not choice from the bitmap's width and
                // height.
                boolean longImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // Exactly one of the two views is visible afterwards, so a view reused from an
                // earlier long or short picture is switched over.
                longImageView.setVisibility(longImg ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImg ? View.GONE : View.VISIBLE);
                if (longImg) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Passes a null callback; every use of callback above checks for null first.
        loadImage(context, url, imageView, longImageView, null);
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Downsampled to 180×180, then centre-cropped before rounding, so the 4dp corners are cut
        // on the cropped square.
        Glide.with(context).load(url)
                .override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(context, 4)))
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 列表缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // 200×200 and centre-cropped, so every grid cell shows a square thumbnail.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
