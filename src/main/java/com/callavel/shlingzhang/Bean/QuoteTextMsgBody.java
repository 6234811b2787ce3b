/*
 * Extends MsgBody with text fields for a quoted reply: a title, the quoted sender's name and text,
 * the own message text and an extra string. The message-only constructor fills just message,
 * leaving the other four fields null until their setters are called.
 */
package com.callavel.shlingzhang.Bean;

public class QuoteTextMsgBody extends MsgBody {

    private String ttitle;// 消息标题


    private String fromusername;// 回复消息人的名字


    private String frommessage;// 回复消息内容


    private String message;// 本人消息的内容


    private String extra;


    public String getTtitle() {
        return ttitle;
    }

    public void setTtitle(String ttitle) {
        this.ttitle = ttitle;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getFrommessage() {
        return frommessage;
    }

    public void setFrommessage(String frommessage) {
        this.frommessage = frommessage;
    }


    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public QuoteTextMsgBody() {

    }

    public QuoteTextMsgBody(String message) {
        this.message = message;
    }



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The returned text includes only message and extra, so the title and both quoted fields never
     * appear in it.
     */
    @Override
    public String toString() {
        return "TextMsgBody{" +
                "message='" + message + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

}
