/*
 * Holds an int status together with a nested record of update details: an Android and an iOS
 * address, a version string, description text, an isForce int, an id and two long time values.
 * Callers fill it through setters and read the same values back through getters; nothing is
 * checked or converted in between.
 */
package com.callavel.shlingzhang.Bean;

public class NewVersionBean {

    private DataEntity data;
    /**
     * Reads as 0 until setStatus is called.
     */
    private int status;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * As a non-static inner class, every DataEntity needs an enclosing NewVersionBean instance, so
     * code outside must create it as outer.new DataEntity() rather than with a plain new.
     */
    public class DataEntity {

        private long addTime;
        private String androidUrl;
        private long updateTime;
        private int id;
        /**
         * Kept as the int it was given; no mapping to a boolean happens here, so callers decide
         * which values count as set.
         */
        private int isForce;
        private String iosUrl;
        private String version;
        private String updateDesc;

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public void setIosUrl(String iosUrl) {
            this.iosUrl = iosUrl;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getId() {
            return id;
        }

        public int getIsForce() {
            return isForce;
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public String getVersion() {
            return version;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }
    }
}
