/*
 * Works out a display size for a bitmap from its pixel size. One side is capped at 400 and the
 * other scaled with the ratio, and a short original side is raised to 150 with the other capped at
 * 400. A null or recycled bitmap gives null.
 */
package com.callavel.shlingzhang.Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil {

    public static ImageSize getImageSize(Bitmap bitmap) {
        int width, height;
        ImageSize imageSize = new ImageSize();
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is JPEG-encoded and its header decoded with inJustDecodeBounds, only to read
        // its width and height.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
        width = o.outWidth;
        height = o.outHeight;
        // Compares integer quotients, so both sides below 400 give 0 > 0 and take the else branch.
        // Likewise 450x420 gives 1 > 1, so height is capped and the result is 428x400.
        if (width / 400 > height / 400) {
            if (width >= 400) {
                imageSize.setWidth(400);
                imageSize.setHeight((400 * height) / width);
            } else {
                imageSize.setWidth(width);
                imageSize.setHeight(height);
            }

            // Tests the original height, not the scaled one: 1200x300 ends as 400x100, while
            // 800x100 becomes 400x150.
            if (height < 150) {
                imageSize.setHeight(150);
                if ((150 * width) / height > 400) {
                    imageSize.setWidth(400);
                } else {
                    imageSize.setWidth((150 * width) / height);
                }
            }
        } else {
            if (height >= 400) {
                imageSize.setHeight(400);
                imageSize.setWidth((400 * width) / height);
            } else {
                imageSize.setHeight(height);
                imageSize.setWidth(width);
            }
            if (width < 150) {
                imageSize.setWidth(150);
                // Example 100x300: width becomes 150, and 150*300/100 = 450 exceeds 400, so the
                // result is 150x400.
                if ((150 * height) / width > 400) {
                    imageSize.setHeight(400);
                } else {
                    imageSize.setHeight((150 * height) / width);
                }
            }
        }
        return imageSize;

    }
}
