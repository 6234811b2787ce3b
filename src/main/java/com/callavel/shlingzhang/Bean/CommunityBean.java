/*
 * Holds a room list answer: status, then a data object with a list of room entries. Each entry
 * carries id, roomCode, roomTitle, roomType, introduceUrl, appOutImg, signState, isLive,
 * selectItem and serviceCnt. Six of the ten fields have setters, so an entry can be built or
 * changed in code as well as read.
 */
package com.callavel.shlingzhang.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of ApiService.apiGetRoom().
 */
public class CommunityBean {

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
         * Serializable without an explicit serialVersionUID, so the id is computed from the class
         * shape; changing the field list makes copies serialized earlier unreadable.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String roomCode;
            private String roomTitle;
            private int roomType;
            private String introduceUrl;
            private String appOutImg;
            /**
             * signState is a String here but an int in AuthListBean and AuthorizeBean, so values
             * cannot be compared across those types without conversion.
             */
            private String signState;
            /**
             * isLive and roomType are ints that read 0 when never assigned, so 0 cannot be told
             * apart from a missing value.
             */
            private int isLive;
            private String selectItem;
            private String serviceCnt;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRoomCode() {
                return roomCode;
            }

            public void setRoomCode(String roomCode) {
                this.roomCode = roomCode;
            }

            public void setRoomTitle(String roomTitle) {
                this.roomTitle = roomTitle;
            }

            public int getRoomType() {
                return roomType;
            }

            public String getIntroduceUrl() {
                return introduceUrl;
            }

            public void setIntroduceUrl(String introduceUrl) {
                this.introduceUrl = introduceUrl;
            }

            public String getAppOutImg() {
                return appOutImg;
            }

            public void setAppOutImg(String appOutImg) {
                this.appOutImg = appOutImg;
            }

            public String getSignState() {
                return signState;
            }

            public int getIsLive() {
                return isLive;
            }

            public String getSelectItem() {
                return selectItem;
            }

            public void setSelectItem(String selectItem) {
                this.selectItem = selectItem;
            }

            public String getServiceCnt() {
                return serviceCnt;
            }
        }
    }
}
