package com.callavel.shlingzhang.Bean;

/**
 * A news channel (id, name) in the subscription grids; stored as JSON in the preferences.
 */
public class SubscriptItemBean {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
