/*
 * Describes a room-list reply: a status and a DataBean whose list holds one ListBean per room.
 * Each room has an id, code, name, title, outer image, introduction URL and two int markers.
 */
package com.callavel.shlingzhang.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of ApiService.salonRoom().
 */
public class SalonRoomBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, so a single room can be handed to another screen in a Bundle or Intent
         * extra.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String roomCode;
            private String roomName;
            private String roomTitle;
            private String appOutImg;
            private String introduceUrl;
            /**
             * isLive and isRecom are ints rather than booleans, and an unset value reads 0.
             * Callers therefore compare numbers instead of testing truth.
             */
            private int isLive;
            private int isRecom;

            public int getId() {
                return id;
            }

            public String getRoomCode() {
                return roomCode;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomTitle() {
                return roomTitle;
            }

            public String getAppOutImg() {
                return appOutImg;
            }

            public String getIntroduceUrl() {
                return introduceUrl;
            }

            public int getIsLive() {
                return isLive;
            }

            public int getIsRecom() {
                return isRecom;
            }
        }
    }
}
