package com.umeng.analytics;

/**
 * Stand-in for Umeng analytics (its servers can't be had): keeps the page collection mode and
 * reports nothing.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
