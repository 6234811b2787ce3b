package com.qiniu.android.common;

/**
 * Stand-in for the Qiniu upload SDK (the served versions lack members the app uses and fall back
 * to fixed outside hosts): an upload region, by its upload address.
 */
public class FixedZone {
    /** South China (z2). */
    public static final FixedZone zone2 = new FixedZone("https://upload-z2.qiniup.com");

    public final String upHost;

    public FixedZone(String upHost) {
        this.upHost = upHost;
    }
}
