/*
 * Converts a bitmap to Base64 text without line breaks, and back.
 */
package com.callavel.shlingzhang.Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Util {
    /**
     * bitmap转为base64
     */
    public static String bitmaptoString(Bitmap bitmap,int quality) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // For PNG the quality hint is ignored, since the format is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * base64转为bitmap
     */
    public static Bitmap stringtoBitmap(String base64) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Invalid Base64 throws and is caught, and undecodable bytes make decodeByteArray
            // return null, so either way the caller gets null.
            bitmapArray = Base64.decode(base64, Base64.NO_WRAP);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
