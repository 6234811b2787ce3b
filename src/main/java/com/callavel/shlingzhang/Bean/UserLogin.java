/*
 * Holds three nested levels of plain mutable state: a message and status code, a DataEntity with a
 * key and token, and beneath that a UserEntity of user profile fields. None of them has any logic
 * beyond getters and setters. Both nested classes are non-static inner classes, so construction
 * runs outer to inner: new UserLogin(), then login.new DataEntity(), then data.new UserEntity().
 * Readers follow getData().getUser() and must handle null at each step, since no level creates its
 * child.
 */
package com.callavel.shlingzhang.Bean;

public class UserLogin {

    /**
     * Null until setMsg runs.
     */
    private String msg;
    /**
     * Null until setData runs, so getData().getUser() throws NullPointerException on a freshly
     * created UserLogin.
     */
    private DataEntity data;
    /**
     * Primitive, so an unset status reads as 0.
     */
    private int status;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Shares its simple name with UserInfoBean.DataEntity in the same package, but it is an
     * unrelated type with different fields. Code that uses both must qualify each one with its
     * outer class.
     */
    public class DataEntity {

        /**
         * Null until setUser runs. A UserEntity must be created through an instance of this class.
         */
        private UserEntity user;
        /**
         * Stored as given, with no trimming, length check or null check.
         */
        private String key;
        /**
         * Stored as given, with no checks. Like every field here, it is reachable through a public
         * getter by any holder of the object.
         */
        private String token;

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserEntity getUser() {
            return user;
        }

        public String getKey() {
            return key;
        }

        public String getToken() {
            return token;
        }

        /**
         * Declares the same fields, in the same order, as UserInfoBean.DataEntity, except that it
         * has no birthDate, sex or mail. No conversion between the two types is shown, so moving
         * data between them means copying field by field, and a field added to one is not added to
         * the other. Creating it needs a DataEntity, which in turn needs a UserLogin.
         */
        public class UserEntity {

            private String userImg;
            private int signAuth;
            /**
             * Primitive long, so a missing time reads as 0 instead of null.
             */
            private long addTime;
            private String userPhone;
            private double userAmt;
            private String userPwd;
            private int userScore;
            /**
             * Stored as a plain int, so any value is accepted, and the class gives no meaning to
             * any particular value.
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
             * Defaults to 0 when unset, which is indistinguishable from a real id of 0.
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
             * Setters assign the argument directly and accept null or empty values. The object is
             * never marked complete, so readers may see any mix of set and unset fields.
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
             * Getters return each field unchanged, giving null for unset strings and 0 for unset
             * numbers.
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
             * Returns the primitive id, 0 if setId was never called.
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
             * Last accessor. No equals, hashCode or toString is declared, so instances compare and
             * print by identity.
             */
            public String getSignImg() {
                return signImg;
            }
        }
    }
}
