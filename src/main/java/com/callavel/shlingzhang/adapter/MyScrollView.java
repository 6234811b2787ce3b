package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that can be moved to a given height: CommentActivity jumps to the comment list and
 * back to the top with setLinnerHight.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Smoothly scrolls so that y (in pixels from the top of the content) is at the top; 0 goes
     * back to the top.
     */
    public void setLinnerHight(int y) {
        smoothScrollTo(0, y);
    }
}
