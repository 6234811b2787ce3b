/*
 * Holds a video answer with no status field: one data object with addTime, videoName, userName and
 * videoKey, all strings.
 */
package com.callavel.shlingzhang.Bean;

/**
 * Answer of ApiService.brokerVideo().
 */
public class BrokerVideoBean {

    /**
     * Null when the answer has no data object, so getData() callers must check before reading it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String addTime;
        private String videoName;
        private String userName;
        private String videoKey;

        public String getAddTime() {
            return addTime;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getUserName() {
            return userName;
        }

        public String getVideoKey() {
            return videoKey;
        }
    }
}
