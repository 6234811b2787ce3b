package com.to.aboomy.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for the com.to.aboomy banner library (not served by any registry): shrinks the pages beside the centred one. */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        ViewGroup pager = (ViewGroup) page.getParent();
        int clientWidth = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        // ViewPager counts the left padding into the position; take it out so the centred page is 0.
        if (clientWidth > 0) position -= (float) pager.getPaddingLeft() / clientWidth;
        float scale = Math.max(MIN_SCALE, 1 - (1 - MIN_SCALE) * Math.abs(position));
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
