package com.qiniu.android.storage;

/** Stand-in for the Qiniu upload SDK: polled during an upload; true stops it. */
public interface UpCancellationSignal {
    boolean isCancelled();
}
