package com.cfmmc.app.cfmmckh.common;

import java.util.Map;

/** Stand-in for the CFMMC account-opening SDK (not served by any registry): the answer of getCfmmcUrl. */
public interface HttpCallback {
    void fail(String errorMsg);

    void success(Map<String, Object> info);
}
