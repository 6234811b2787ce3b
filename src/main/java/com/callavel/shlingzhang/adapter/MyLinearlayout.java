/*
 * Keeps only the bottom system window inset, so a layout with fitsSystemWindows set pads itself
 * only at the bottom. Both the fitSystemWindows path and the WindowInsets path apply this same
 * rule.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class MyLinearlayout extends LinearLayout {

    public MyLinearlayout(Context context) {
        super(context);
    }

    public MyLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // For insets of left 0, top 72, right 0, bottom 600, the parent handles 0, 0, 0, 600.
        // Below KitKat the insets pass back untouched.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()))
                : insets;
    }
}
