package com.qiniu.android.http;

/**
 * Stand-in for the Qiniu upload SDK: the outcome of an upload. statusCode is the HTTP status, or
 * -1 for a network error and -2 for a cancelled upload; error is null on success.
 */
public class ResponseInfo {
    public static final int NETWORK_ERROR = -1;
    public static final int CANCELLED = -2;

    public final int statusCode;
    public final String error;
    /** The HTTP reason phrase, or a short description when there was no response. */
    public final String message;
    public final String host;

    public ResponseInfo(int statusCode, String error, String message, String host) {
        this.statusCode = statusCode;
        this.error = error;
        this.message = message;
        this.host = host;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", host:" + host + ", message:" + message
                + ", error:" + error + "}";
    }
}
