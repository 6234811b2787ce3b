/*
 * Writes error-level log lines, all under the one fixed tag TAG.
 */
package com.callavel.shlingzhang.Tools;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "shlingzhang";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
