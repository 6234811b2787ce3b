/*
 * Holds the banner list response: a status, an id and url at the top level, and a list of banner
 * entries. Each entry has a type, title, description, button text, target URL, an sUrl field, and
 * order and visibility flags. Gson binds fields by name, so fields like sType read keys spelled
 * exactly that way.
 */
package com.callavel.shlingzhang.Bean;

import java.util.List;

public class BannerBean {
    /**
     * data : [{"sType":1,"sDesc":"","addTime":1513830987,"targetBtn":"================","updateTime":1513830987,"id":34,"sTitle":"测试4","targetUrl":"","isOrder":0,"isShow":1},{"sType":1,"sDesc":"","addTime":1513830987,"targetBtn":"进入-轮播分享测试","updateTime":1513830987,"id":32,"sTitle":"测试2","targetUrl":"","isOrder":0,"isShow":1}]
     * status : 1
     * id : 62
     * url : null
     */

    private String id;
    /**
     * id and url are strings; url is null in the sample and stays null rather than becoming empty.
     */
    private String url;
    /**
     * Null rather than empty if the data key is missing, so check before iterating.
     */
    private List<DataEntity> data;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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
     * One banner; both banners in the sample share sType 1, isOrder 0 and isShow 1.
     */
    public class DataEntity {
        /**
         * sType : 1
         * sDesc :
         * addTime : 1513830987
         * targetBtn : ================
         * updateTime : 1513830987
         * id : 34
         * sTitle : 测试4
         * targetUrl :
         * isOrder : 0
         * isShow : 1
         */

        private int sType;
        private String sDesc;
        /**
         * Times are longs; in the sample addTime and updateTime carry the same value.
         */
        private long addTime;
        private String targetBtn;
        private long updateTime;
        private int id;
        private String sTitle;
        private String targetUrl;
        /**
         * isOrder and isShow are ints rather than booleans.
         */
        private int isOrder;
        private int isShow;
        /**
         * Reads the key sUrl; its accessors are setSUrl and getSUrl, and the setter's parameter is
         * named url.
         */
        private String sUrl;

        public void setSType(int sType) {
            this.sType = sType;
        }

        public void setSDesc(String sDesc) {
            this.sDesc = sDesc;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }
        /**
         * Assigns the parameter url to the sUrl field, not to the top-level url of BannerBean.
         */
        public void setSUrl(String url) {
            this.sUrl = url;
        }
        public void setTargetBtn(String targetBtn) {
            this.targetBtn = targetBtn;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSTitle(String sTitle) {
            this.sTitle = sTitle;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setIsOrder(int isOrder) {
            this.isOrder = isOrder;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getSType() {
            return sType;
        }

        public String getSDesc() {
            return sDesc;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getSUrl() {
            return sUrl;
        }
        public String getTargetBtn() {
            return targetBtn;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getId() {
            return id;
        }

        public String getSTitle() {
            return sTitle;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public int getIsOrder() {
            return isOrder;
        }

        public int getIsShow() {
            return isShow;
        }
    }
}
