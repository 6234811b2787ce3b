package com.callavel.shlingzhang.Bean;

/**
 * Plain server answer: status (0 = success) and msg.
 */
public class BaseBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
