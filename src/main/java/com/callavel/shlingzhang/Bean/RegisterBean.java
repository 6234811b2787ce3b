/*
 * Holds phone, yzmCode and userPwd as plain Strings with getters and setters; implementing
 * Serializable means all three, userPwd included, go into any serialized form of an instance.
 */
package com.callavel.shlingzhang.Bean;

import java.io.Serializable;

public class RegisterBean implements Serializable{
    private String phone;
    private String yzmCode;
    private String userPwd;
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getYzmCode() {
        return yzmCode;
    }

    public void setYzmCode(String yzmCode) {
        this.yzmCode = yzmCode;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
