package com.callavel.shlingzhang.Bean;

/**
 * Video chat body: extra holds the local thumbnail path.
 */
public class VideoMsgBody extends MsgBody {

    private String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
