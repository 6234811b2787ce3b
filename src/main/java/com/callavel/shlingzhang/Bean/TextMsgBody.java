/*
 * Adds one mutable message string to MsgBody, read and replaced through its accessors.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Text (HTML) chat body.
 */
public class TextMsgBody extends MsgBody {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
