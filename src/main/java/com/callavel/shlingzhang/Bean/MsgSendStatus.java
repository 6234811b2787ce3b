package com.callavel.shlingzhang.Bean;

/**
 * Reordering or inserting constants changes their ordinal() values.
 */
public enum MsgSendStatus {

    DEFAULT,// 默认
    SENDING,//发送中
    FAILED,//发送失败
    SENT;//发送成功
}
