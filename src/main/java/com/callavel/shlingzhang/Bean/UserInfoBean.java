/*
 * Holds a status code and a nested record of user profile fields as plain mutable state, with a
 * getter and a setter per field and no validation, defaulting or computation. A caller creates the
 * outer bean, then a DataEntity through an outer instance, fills it through setters and attaches
 * it with setData. Readers go through getData and then the per-field getters. Because DataEntity
 * is a non-static inner class, constructing it directly needs an enclosing instance, as in
 * bean.new DataEntity(), and this applies to any code that creates it reflectively.
 */
package com.callavel.shlingzhang.Bean;

public class UserInfoBean {

    /**
     * Stays null until setData runs, so getData can return null and callers must check it before
     * reading any field.
     */
    private DataEntity data;
    /**
     * Primitive int, so a bean whose status was never set reads as 0, the same as an explicit 0.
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
     * Each instance keeps a hidden reference to the UserInfoBean it was created through. setData
     * can still attach it to a different outer bean, because nothing links the two. A separate
     * class in this package also has a nested class named DataEntity, so a file that uses both
     * must qualify them as UserInfoBean.DataEntity.
     */
    public class DataEntity {

        /**
         * Boxed Long, so it can hold null when absent, unlike the primitive addTime and
         * updateTime, which default to 0. Unboxing an unset value, as in long b = getBirthDate(),
         * throws NullPointerException.
         */
        private Long birthDate;
        private int sex;
        private String mail;
        private String userImg;
        private int signAuth;
        private long addTime;
        private String userPhone;
        private double userAmt;
        private String userPwd;
        private int userScore;
        /**
         * Flags such as isPrivacy, isLogin and isService are ints rather than booleans, and
         * nothing here gives meaning to any particular value.
         */
        private int isPrivacy;
        private String markLine;
        private String userCode;
        private String roomId;
        private int isLogin;
        private String backImg;
        private String tcertCode;
        private String msgColor;
        private String levelId;
        private String belongId;
        /**
         * Primitive, so an unset id reads as 0.
         */
        private int id;
        private String serviceId;
        private String regAddress;
        private int isService;
        private String csrcNum;
        private String ttitle;
        private String nickName;
        private long updateTime;
        private String regIp;
        private String cfaNum;
        private String msgSize;
        private String frontImg;
        private String tinfo;
        private String regTerminal;
        private int userRole;
        private String signImg;

        /**
         * Returns the wrapper unchanged, so callers get null rather than 0 when no birth date was
         * stored.
         */
        public Long getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(Long birthDate) {
            this.birthDate = birthDate;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        /**
         * Like every setter in this class, this assigns the argument as given and accepts null or
         * empty strings without checks.
         */
        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setSignAuth(int signAuth) {
            this.signAuth = signAuth;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setUserAmt(double userAmt) {
            this.userAmt = userAmt;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public void setIsPrivacy(int isPrivacy) {
            this.isPrivacy = isPrivacy;
        }

        public void setMarkLine(String markLine) {
            this.markLine = markLine;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public void setTcertCode(String tcertCode) {
            this.tcertCode = tcertCode;
        }

        public void setMsgColor(String msgColor) {
            this.msgColor = msgColor;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setBelongId(String belongId) {
            this.belongId = belongId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setRegAddress(String regAddress) {
            this.regAddress = regAddress;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public void setCsrcNum(String csrcNum) {
            this.csrcNum = csrcNum;
        }

        public void setTtitle(String ttitle) {
            this.ttitle = ttitle;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setRegIp(String regIp) {
            this.regIp = regIp;
        }

        public void setCfaNum(String cfaNum) {
            this.cfaNum = cfaNum;
        }

        public void setMsgSize(String msgSize) {
            this.msgSize = msgSize;
        }

        public void setFrontImg(String frontImg) {
            this.frontImg = frontImg;
        }

        public void setTinfo(String tinfo) {
            this.tinfo = tinfo;
        }

        public void setRegTerminal(String regTerminal) {
            this.regTerminal = regTerminal;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        public void setSignImg(String signImg) {
            this.signImg = signImg;
        }

        /**
         * Getters follow all the setters and return each field unchanged. String fields stay null
         * until their setter runs, and numeric fields stay 0.
         */
        public String getUserImg() {
            return userImg;
        }

        public int getSignAuth() {
            return signAuth;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public double getUserAmt() {
            return userAmt;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public int getUserScore() {
            return userScore;
        }

        public int getIsPrivacy() {
            return isPrivacy;
        }

        public String getMarkLine() {
            return markLine;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public String getBackImg() {
            return backImg;
        }

        public String getTcertCode() {
            return tcertCode;
        }

        public String getMsgColor() {
            return msgColor;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getBelongId() {
            return belongId;
        }

        /**
         * Returns 0 both for an unset id and for a stored id of 0, so the value alone cannot tell
         * them apart.
         */
        public int getId() {
            return id;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public int getIsService() {
            return isService;
        }

        public String getCsrcNum() {
            return csrcNum;
        }

        public String getTtitle() {
            return ttitle;
        }

        public String getNickName() {
            return nickName;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getRegIp() {
            return regIp;
        }

        public String getCfaNum() {
            return cfaNum;
        }

        public String getMsgSize() {
            return msgSize;
        }

        public String getFrontImg() {
            return frontImg;
        }

        public String getTinfo() {
            return tinfo;
        }

        public String getRegTerminal() {
            return regTerminal;
        }

        public int getUserRole() {
            return userRole;
        }

        /**
         * Last accessor. No equals, hashCode or toString is declared, so comparison and printing
         * fall back to the Object defaults based on identity.
         */
        public String getSignImg() {
            return signImg;
        }
    }
}
