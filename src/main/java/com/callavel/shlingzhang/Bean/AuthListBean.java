/*
 * Holds a room list as a status code and a list of entries. Each entry carries roomCode, roomId,
 * roomName, iconImg and fontColor, addTime and endTime timestamps, and the state values signState,
 * stopAuth and isNotice.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

/**
 * Answer of ApiService.authList().
 */
public class AuthListBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String roomCode;
        private int roomId;
        /**
         * Boxed Long, so it is null when absent; unboxing a null into long, as in arithmetic or a
         * long parameter, throws NullPointerException. endTime behaves the same way.
         */
        private Long addTime;
        private Long endTime;
        private String iconImg;
        private String roomName;
        private String fontColor;
        private int signState;
        private int stopAuth;
        /**
         * Kept as a String, not a boolean, so callers compare its text rather than test it as a
         * flag.
         */
        private String isNotice;

        public String getRoomCode() {
            return roomCode;
        }

        public int getRoomId() {
            return roomId;
        }

        public Long getAddTime() {
            return addTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public String getIconImg() {
            return iconImg;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getFontColor() {
            return fontColor;
        }

        public int getSignState() {
            return signState;
        }

        public int getStopAuth() {
            return stopAuth;
        }

        public String getIsNotice() {
            return isNotice;
        }
    }
}
