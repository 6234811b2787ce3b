/*
 * Holds a status code and a list of entries, each a DataEntity of ids, times, text and image
 * strings and an int flag. Every member is a plain field behind a getter and setter, with no
 * checks. Unset ints and longs read 0, and unset strings and the list read null.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

public class RoomScheduleBean {

    private int status;
    /**
     * Null until setData runs. getData returns this same list, not a copy.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Not static, so each DataEntity needs an enclosing RoomScheduleBean. Code outside must write
     * outer.new DataEntity(), and each entry keeps a hidden reference to its outer object.
     */
    public class DataEntity {

        private int id;
        /**
         * Kept as a String, unlike the long addTime and updateTime, so no date parsing happens
         * here.
         */
        private String scheTime;
        private long addTime;
        private int roomId;
        private long updateTime;
        private String tImg;
        /**
         * An int rather than a boolean, so any value, not just 0 or 1, is stored.
         */
        private int isShow;
        private String scheDesc;
        private String scheTitle;
        private String tName;

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setScheTime(String scheTime) {
            this.scheTime = scheTime;
        }

        public void setTName(String tName) {
            this.tName = tName;
        }

        public void setScheDesc(String scheDesc) {
            this.scheDesc = scheDesc;
        }

        public void setTImg(String tImg) {
            this.tImg = tImg;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setScheTitle(String scheTitle) {
            this.scheTitle = scheTitle;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getScheTime() {
            return scheTime;
        }

        public String getTName() {
            return tName;
        }

        public String getScheDesc() {
            return scheDesc;
        }

        public String getTImg() {
            return tImg;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getId() {
            return id;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getScheTitle() {
            return scheTitle;
        }

        public int getIsShow() {
            return isShow;
        }
    }
}
