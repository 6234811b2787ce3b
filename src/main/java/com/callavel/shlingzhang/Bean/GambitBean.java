/*
 * Holds status and one data object with gbText, userImg, tagImg, addTime and nickName, all strings
 * read through getters.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.gambitshow().
 */
public class GambitBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gbText;
        private String userImg;
        private String tagImg;
        /**
         * addTime is a string here, while ChatBean and AuthListBean hold their addTime as a Long,
         * so the two cannot be handled the same way.
         */
        private String addTime;
        private String nickName;

        public String getGbText() {
            return gbText;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getTagImg() {
            return tagImg;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
