/*
 * Holds a status code and one DataDTO of settings: site name and host, logo, image and download
 * strings, company texts and contact strings. Each getter returns exactly what its setter stored,
 * with no checks or conversion. Several fields are typed Object, so they take a value of any type,
 * and callers must test its runtime type before use.
 */
package com.callavel.shlingzhang.Bean;

public class SettingBean {

    /**
     * 0 until setStatus runs. Its meaning is left to callers.
     */
    private int status;
    /**
     * Null until setData runs, so getData().getSiteName() on a fresh object throws
     * NullPointerException.
     */
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer SettingBean. All of its String fields
     * start as null.
     */
    public static class DataDTO {

        private int id;
        private String siteName;
        private String siteHost;
        private String singleLogo;
        private String wordsLogo;
        private String iosUrl;
        private String iosImg;
        private String androidUrl;
        private String androidImg;
        private String siteStyle;
        private String companyName;
        private String companyDesc;
        private String companyIntro;
        /**
         * Typed Object: whatever setCertImg stored comes back as is. A reader must check with
         * instanceof before casting, since a wrong cast throws ClassCastException.
         */
        private Object certImg;
        private String companyDisclaim;
        private String riskInfo;
        private String versionInfo;
        private String recordInfo;
        private String servicePhone;
        private String serviceQq;
        private String serviceWechat;
        private String serviceWechatImg;
        private String servicePublicImg;
        /**
         * Like certImg, riskTest, riskAnnoce and futuresService are Object fields with no fixed
         * type.
         */
        private Object riskTest;
        private Object riskAnnoce;
        private Object futuresService;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getSiteHost() {
            return siteHost;
        }

        public void setSiteHost(String siteHost) {
            this.siteHost = siteHost;
        }

        public String getSingleLogo() {
            return singleLogo;
        }

        public void setSingleLogo(String singleLogo) {
            this.singleLogo = singleLogo;
        }

        public String getWordsLogo() {
            return wordsLogo;
        }

        public void setWordsLogo(String wordsLogo) {
            this.wordsLogo = wordsLogo;
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public void setIosUrl(String iosUrl) {
            this.iosUrl = iosUrl;
        }

        public String getIosImg() {
            return iosImg;
        }

        public void setIosImg(String iosImg) {
            this.iosImg = iosImg;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public String getAndroidImg() {
            return androidImg;
        }

        public void setAndroidImg(String androidImg) {
            this.androidImg = androidImg;
        }

        public String getSiteStyle() {
            return siteStyle;
        }

        public void setSiteStyle(String siteStyle) {
            this.siteStyle = siteStyle;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyDesc() {
            return companyDesc;
        }

        public void setCompanyDesc(String companyDesc) {
            this.companyDesc = companyDesc;
        }

        public String getCompanyIntro() {
            return companyIntro;
        }

        public void setCompanyIntro(String companyIntro) {
            this.companyIntro = companyIntro;
        }

        /**
         * Returns Object, which may be null or any type that setCertImg received.
         */
        public Object getCertImg() {
            return certImg;
        }

        public void setCertImg(Object certImg) {
            this.certImg = certImg;
        }

        public String getCompanyDisclaim() {
            return companyDisclaim;
        }

        public void setCompanyDisclaim(String companyDisclaim) {
            this.companyDisclaim = companyDisclaim;
        }

        public String getRiskInfo() {
            return riskInfo;
        }

        public void setRiskInfo(String riskInfo) {
            this.riskInfo = riskInfo;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public void setVersionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
        }

        public String getRecordInfo() {
            return recordInfo;
        }

        public void setRecordInfo(String recordInfo) {
            this.recordInfo = recordInfo;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getServiceQq() {
            return serviceQq;
        }

        public void setServiceQq(String serviceQq) {
            this.serviceQq = serviceQq;
        }

        public String getServiceWechat() {
            return serviceWechat;
        }

        public void setServiceWechat(String serviceWechat) {
            this.serviceWechat = serviceWechat;
        }

        public String getServiceWechatImg() {
            return serviceWechatImg;
        }

        public void setServiceWechatImg(String serviceWechatImg) {
            this.serviceWechatImg = serviceWechatImg;
        }

        public String getServicePublicImg() {
            return servicePublicImg;
        }

        public void setServicePublicImg(String servicePublicImg) {
            this.servicePublicImg = servicePublicImg;
        }

        public Object getRiskTest() {
            return riskTest;
        }

        /**
         * Accepts any object, including null, and stores it without inspection.
         */
        public void setRiskTest(Object riskTest) {
            this.riskTest = riskTest;
        }

        public Object getRiskAnnoce() {
            return riskAnnoce;
        }

        /**
         * Stores any object unchanged. getRiskAnnoce returns that same reference.
         */
        public void setRiskAnnoce(Object riskAnnoce) {
            this.riskAnnoce = riskAnnoce;
        }

        public Object getFuturesService() {
            return futuresService;
        }

        /**
         * Stores any object unchanged. getFuturesService returns that same reference.
         */
        public void setFuturesService(Object futuresService) {
            this.futuresService = futuresService;
        }
    }
}
