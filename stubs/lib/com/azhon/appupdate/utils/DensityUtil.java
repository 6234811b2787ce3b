package com.azhon.appupdate.utils;

import android.content.Context;

/** Stand-in for the appupdate library (not served by any registry): dp to px. */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
