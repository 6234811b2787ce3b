/*
 * Holds the detail answer for one item: a status code and a single data object of strings, bkName,
 * nickName, bkIntro and the two image fields tagImg and userImg, read through getters only.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.brokerageshow().
 */
public class BrokerageShowBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bkName;
        private String nickName;
        private String bkIntro;
        private String tagImg;
        private String userImg;

        public String getBkName() {
            return bkName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getBkIntro() {
            return bkIntro;
        }

        public String getTagImg() {
            return tagImg;
        }

        public String getUserImg() {
            return userImg;
        }
    }
}
