package com.callavel.shlingzhang.Bean;

/**
 * Reordering or inserting constants shifts every later ordinal() value.
 */
public enum MsgType {

    TEXT,// 文本
    AUDIO,//音频
    VIDEO,//视频
    IMAGE,//图片
    FILE,//文件
    LOCATION,//地理位置
    QUOTE_TEXT,//引用文本
    POLICY_MSG;//策略消息
}
