package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng share (its servers can't be had): share() hands the link to Android's share
 * sheet (ACTION_SEND, text/plain: title, description and url, one a line; the title also as
 * subject) whatever the platform, calling onStart, then onResult once the sheet is opened (or
 * onError if nothing can open it).
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        StringBuilder text = new StringBuilder();
        String title = null;
        if (web != null) {
            title = web.getTitle();
            for (String line : new String[]{title, web.getDescription(), web.toUrl()}) {
                if (line != null && line.length() > 0) {
                    if (text.length() > 0) text.append('\n');
                    text.append(line);
                }
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (title != null) send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (listener != null) listener.onStart(platform);
        try {
            activity.startActivity(Intent.createChooser(send, title));
            if (listener != null) listener.onResult(platform);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(platform, e);
        }
    }
}
