/*
 * Holds the authorize answer: a status code and a data object whose only value, signState, can
 * also be changed through its setter after the object is filled.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.authorize().
 */
public class AuthorizeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int signState;

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }
    }
}
