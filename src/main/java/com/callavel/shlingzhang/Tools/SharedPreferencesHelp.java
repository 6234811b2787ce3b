/*
 * Decides whether a prompt may show again by comparing the time saved under key in the
 * protocolDialog preferences with the current time.
 */
package com.callavel.shlingzhang.Tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 保存一星期
 */
public class SharedPreferencesHelp {

    /**
     * 获取是否显示
     *
     * @param key 保存的key
     */
    public static boolean getSharePreference(String key) {
        //读取SharedPreferences中保存的时间
        SharedPreferences sharedPreferences = UIUtils.getActivity().getSharedPreferences("protocolDialog", Context.MODE_PRIVATE); //私有数据
        // A key that was never saved reads as 0, so the result is true.
        long preferenceTime = sharedPreferences.getLong(key, 0);
        long unixTimestamp = UUDateUtils.getUnixTimestamp();
        boolean show;
        // 604800000 is 7×24×3600×1000, a week in milliseconds; a gap of exactly one week already
        // counts as showable.
        if (unixTimestamp - preferenceTime >= 604800000) {  //一周可以提示一次
            show = true;
        } else {
            show = false;
        }
        return show;
    }
}
