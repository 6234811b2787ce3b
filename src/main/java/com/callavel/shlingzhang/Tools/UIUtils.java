package com.callavel.shlingzhang.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.MyApplication;

/**
 * 全局获取 Activity、Context、资源等
 */
public class UIUtils {

    /**
     * The activity in front: MyApplication hands every resumed activity to BaseActivity._instants.
     */
    public static Activity getActivity() {
        return BaseActivity._instants.getActivity();
    }

    /**
     * The application context.
     */
    public static Context getContext() {
        return MyApplication.mApplication;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * Decodes a drawable/mipmap resource; a resource that is not an image (e.g. a colour) gives null.
     */
    public static Bitmap getBitmap(int resId) {
        try {
            return BitmapFactory.decodeResource(getContext().getResources(), resId);
        } catch (RuntimeException e) {
            return null; // Android's decodeResource gives null here; Robolectric's throws
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        getActivity().startActivity(intent);
    }
}
