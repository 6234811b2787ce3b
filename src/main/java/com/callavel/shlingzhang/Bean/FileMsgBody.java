/*
 * Chat body for a file that carries a local path, a display name and a size kept as a String; only
 * setters are declared here.
 */
package com.callavel.shlingzhang.Bean;

/**
 * File chat body.
 */
public class FileMsgBody extends MsgBody {

    private String localPath;
    private String displayName;
    private String size;

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
