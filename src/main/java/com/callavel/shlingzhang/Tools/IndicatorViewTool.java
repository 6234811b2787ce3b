/*
 * Builds a new banner indicator for the activity currently in front, with dark grey dots and a
 * white selected dot.
 */
package com.callavel.shlingzhang.Tools;

import android.graphics.Color;

import com.to.aboomy.banner.IndicatorView;

/**
 * Banner 指示器，colours as in HomeFragment's own banner.
 */
public class IndicatorViewTool {

    public static IndicatorView getIndicatorView() {
        return new IndicatorView(UIUtils.getActivity())
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);
    }
}
