package com.qiniu.android.storage;

/** Stand-in for the Qiniu upload SDK: upload progress, percent from 0.0 to 1.0, on the main thread. */
public interface UpProgressHandler {
    void progress(String key, double percent);
}
