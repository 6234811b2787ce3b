package com.callavel.shlingzhang.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具。All timestamps are in milliseconds, as stored and compared by the callers (for example
 * CommunityDialogHelp compares against 259200000 = three days in ms).
 */
public class UUDateUtils {

    /**
     * 当前时间戳（毫秒）
     */
    public static long getUnixTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 时间戳 → yyyy-MM-dd HH:mm; no time (e.g. an open policy's psellTime) gives "".
     */
    public static String stringToDate(Long time) {
        if (time == null) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 时间戳字符串 → yyyy-MM-dd HH:mm
     */
    public static String stringToDate(String time) {
        return stringToDate(Long.valueOf(time));
    }

    /**
     * 时间戳 → MM-dd HH:mm
     */
    public static String stringToDate2(long time) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 时间戳 → yyyy-MM-dd
     */
    public static String stringToDate3(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * 时间戳字符串 → yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(time)));
    }

    /**
     * 日期 → yyyy-MM-dd
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
