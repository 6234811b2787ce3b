/*
 * Chat body for audio that carries a local file path and a duration; only setters are declared, so
 * nothing here reads them back.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Audio chat body.
 */
public class AudioMsgBody extends MsgBody {

    private String localPath;
    private int duration;

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
