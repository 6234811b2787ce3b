/*
 * Holds a status code and one DataDTO describing a single user record: identity and contact
 * strings, role and numeric counters, int flags, timestamps, image strings and text. Every field
 * is stored and returned unchanged by its getter and setter, with no validation or conversion.
 * Many fields are typed Object and accept any value, so readers must check runtime types before
 * casting. Int flag fields take any int, not just 0 and 1.
 */
package com.callavel.shlingzhang.Bean;

public class TeacherGainBean {

    /**
     * 0 until setStatus runs. Nothing here interprets it.
     */
    private int status;
    /**
     * Null until setData runs. Guard getData() before reading any field of the record.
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
     * Static nested, so a record can be built without an outer TeacherGainBean.
     */
    public static class DataDTO {

        private int id;
        private String userCode;
        private String nickName;
        private String userPhone;
        private String userPwd;
        private int userRole;
        /**
         * An int, so only whole numbers are held. A fraction must be dropped or scaled by the
         * caller before setUserAmt.
         */
        private int userAmt;
        private int userScore;
        /**
         * belongId, serviceId and the reg fields below are Object. Each returns exactly what was
         * set, which may be null or any type.
         */
        private Object belongId;
        private Object serviceId;
        private String userImg;
        private Object regIp;
        private Object regAddress;
        private Object regTerminal;
        /**
         * An int, not a boolean. Callers compare it against specific values themselves.
         */
        private int isLogin;
        private int roomId;
        private Object cfaNum;
        private Object csrcNum;
        private Object msgColor;
        private Object msgSize;
        /**
         * A primitive long, so an unset record reads 0 here and in updateTime, never null.
         */
        private long addTime;
        private long updateTime;
        /**
         * isPrivacy and isService are ints, so any value set is kept as given.
         */
        private int isPrivacy;
        private int isService;
        private Object frontImg;
        private Object backImg;
        private Object signImg;
        private Object markLine;
        /**
         * signAuth and sex are ints with no range check.
         */
        private int signAuth;
        private int sex;
        private Object birthDate;
        private Object mail;
        /**
         * A String, unlike the Object-typed image fields above, so no cast is needed to read it.
         */
        private String tagImg;
        private int bkId;
        private int recommend;
        private String ttitle;
        private String tinfo;
        /**
         * tcertCode and levelId are Object, so their values need a type check before casting.
         */
        private Object tcertCode;
        private Object levelId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns Object. A cast to a concrete type throws ClassCastException if setLevelId
         * received something else.
         */
        public Object getLevelId() {
            return levelId;
        }

        public void setLevelId(Object levelId) {
            this.levelId = levelId;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        public int getUserAmt() {
            return userAmt;
        }

        public void setUserAmt(int userAmt) {
            this.userAmt = userAmt;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public Object getBelongId() {
            return belongId;
        }

        public void setBelongId(Object belongId) {
            this.belongId = belongId;
        }

        public Object getServiceId() {
            return serviceId;
        }

        public void setServiceId(Object serviceId) {
            this.serviceId = serviceId;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public Object getRegIp() {
            return regIp;
        }

        public void setRegIp(Object regIp) {
            this.regIp = regIp;
        }

        public Object getRegAddress() {
            return regAddress;
        }

        public void setRegAddress(Object regAddress) {
            this.regAddress = regAddress;
        }

        public Object getRegTerminal() {
            return regTerminal;
        }

        public void setRegTerminal(Object regTerminal) {
            this.regTerminal = regTerminal;
        }

        /**
         * Returns the raw int. No mapping to true or false happens here.
         */
        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public Object getCfaNum() {
            return cfaNum;
        }

        public void setCfaNum(Object cfaNum) {
            this.cfaNum = cfaNum;
        }

        public Object getCsrcNum() {
            return csrcNum;
        }

        /**
         * Accepts any object, unlike RoomPolicyBean's String csrcNum, so this record can hold a
         * non-string value here.
         */
        public void setCsrcNum(Object csrcNum) {
            this.csrcNum = csrcNum;
        }

        public Object getMsgColor() {
            return msgColor;
        }

        public void setMsgColor(Object msgColor) {
            this.msgColor = msgColor;
        }

        public Object getMsgSize() {
            return msgSize;
        }

        public void setMsgSize(Object msgSize) {
            this.msgSize = msgSize;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getIsPrivacy() {
            return isPrivacy;
        }

        public void setIsPrivacy(int isPrivacy) {
            this.isPrivacy = isPrivacy;
        }

        public int getIsService() {
            return isService;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public Object getFrontImg() {
            return frontImg;
        }

        public void setFrontImg(Object frontImg) {
            this.frontImg = frontImg;
        }

        public Object getBackImg() {
            return backImg;
        }

        public void setBackImg(Object backImg) {
            this.backImg = backImg;
        }

        public Object getSignImg() {
            return signImg;
        }

        public void setSignImg(Object signImg) {
            this.signImg = signImg;
        }

        public Object getMarkLine() {
            return markLine;
        }

        public void setMarkLine(Object markLine) {
            this.markLine = markLine;
        }

        public int getSignAuth() {
            return signAuth;
        }

        public void setSignAuth(int signAuth) {
            this.signAuth = signAuth;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public Object getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(Object birthDate) {
            this.birthDate = birthDate;
        }

        public Object getMail() {
            return mail;
        }

        public void setMail(Object mail) {
            this.mail = mail;
        }

        public String getTagImg() {
            return tagImg;
        }

        public void setTagImg(String tagImg) {
            this.tagImg = tagImg;
        }

        public int getBkId() {
            return bkId;
        }

        public void setBkId(int bkId) {
            this.bkId = bkId;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public String getTtitle() {
            return ttitle;
        }

        public void setTtitle(String ttitle) {
            this.ttitle = ttitle;
        }

        public String getTinfo() {
            return tinfo;
        }

        public void setTinfo(String tinfo) {
            this.tinfo = tinfo;
        }

        /**
         * Returns Object, null until setTcertCode runs.
         */
        public Object getTcertCode() {
            return tcertCode;
        }

        /**
         * Stores any object, including null, without inspection.
         */
        public void setTcertCode(Object tcertCode) {
            this.tcertCode = tcertCode;
        }
    }
}
