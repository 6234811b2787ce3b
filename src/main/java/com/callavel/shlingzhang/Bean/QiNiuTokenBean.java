/*
 * Wraps an int status and one DataBean carrying a token string and an image URL string. The fields
 * have no setters and are only read through the getters.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.token(), ApiService.identitytoken().
 */
public class QiNiuTokenBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String imgUrl;

        public String getToken() {
            return token;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
