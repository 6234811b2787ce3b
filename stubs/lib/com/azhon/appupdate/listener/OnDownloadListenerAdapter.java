package com.azhon.appupdate.listener;

/**
 * Stand-in for the appupdate library (not served by any registry): download callbacks, called on
 * the main thread; override what you need.
 */
public class OnDownloadListenerAdapter {
    /** @param max the apk size in bytes; @param progress the bytes downloaded so far */
    public void downloading(int max, int progress) {
    }
}
