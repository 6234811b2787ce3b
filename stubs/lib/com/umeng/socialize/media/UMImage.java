package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share (its servers can't be had): a thumbnail from a drawable resource; the
 * text share sheet does not send it.
 */
public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
