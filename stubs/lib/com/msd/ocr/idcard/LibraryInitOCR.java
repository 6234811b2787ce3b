package com.msd.ocr.idcard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * Stand-in for the msd ID-card OCR SDK (its recognition engine can't be had). It recognises
 * nothing: decode(path) and startScan(context, bundle) answer at once through the Handler given to
 * initDecode with message what = 6 ("not recognised"), which the callers handle by
 * asking for another picture. A success would be what = 2 with an Intent whose "OCRResult" extra
 * holds the JSON the callers parse; this stand-in never sends one.
 */
public class LibraryInitOCR {
    private static final int DECODE_FAILED = 6;

    private static Handler handler;

    public static void initOCR(Context context) {
    }

    public static void initDecode(Context context, Handler handler, boolean saveImage) {
        LibraryInitOCR.handler = handler;
    }

    public static void decode(String imagePath) {
        fail();
    }

    public static void startScan(Context context, Bundle bundle) {
        fail();
    }

    private static void fail() {
        if (handler != null) {
            handler.sendEmptyMessage(DECODE_FAILED);
        }
    }
}
