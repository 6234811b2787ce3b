package com.callavel.shlingzhang.Tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有 Activity，退出时全部关闭
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Called as an activity is destroyed, so the list does not keep it alive. */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
