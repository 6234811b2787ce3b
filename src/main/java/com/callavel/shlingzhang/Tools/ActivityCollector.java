package com.callavel.shlingzhang.Tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理所有 Activity，退出时全部关闭
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Destroyed activities are dropped here, so the list does not keep them alive.
     */
    public static void addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
        activities.add(activity);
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
