package com.cfmmc.app.cfmmckh.common;

import java.io.Serializable;

/**
 * Stand-in for the CFMMC account-opening SDK (not served by any registry): the callback an app
 * hands its screens as extra "cfmmcCallback"; the screen reports its result code and a JSON array
 * of its result when it ends.
 */
public interface CfmmcCallback extends Serializable {
    void onResult(int code, String jsonArray);
}
