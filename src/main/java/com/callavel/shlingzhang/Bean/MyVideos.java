/*
 * Holds one video tile's strings, title, imgurl, plays, host and url, each with a getter and a
 * setter and no checks.
 */
package com.callavel.shlingzhang.Bean;

/**
 * One video tile of VideoListAdapter / VideoViewAdapter.
 */
public class MyVideos {

    private String title;
    private String imgurl;
    /**
     * plays is a String, not a number, so it cannot be summed or sorted numerically without
     * parsing first.
     */
    private String plays;
    private String host;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getPlays() {
        return plays;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
