package com.callavel.shlingzhang.Bean;

/**
 * Image chat body: the image url or local path.
 */
public class ImageMsgBody extends MsgBody {

    private String thumbUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
