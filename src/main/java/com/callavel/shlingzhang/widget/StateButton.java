/*
 * Sets its own background and text colours in the constructor, so a background given in XML
 * attributes is replaced. rounded builds one shape with 4dp corners for each state.
 */
package com.callavel.shlingzhang.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A rounded button whose colour follows its state: blue, darker while pressed, grey while
 * disabled (the chat's send button).
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first matching entry. So disabled comes first, and a disabled
        // button stays grey even if pressed; the empty set matches anything and must come last.
        background.addState(new int[]{-android.R.attr.state_enabled}, rounded(Color.parseColor("#FFCCCCCC")));
        background.addState(new int[]{android.R.attr.state_pressed}, rounded(Color.parseColor("#FF174A96")));
        background.addState(new int[]{}, rounded(Color.parseColor("#FF1E5EBE")));
        setBackground(background);
        setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{Color.parseColor("#FF888888"), Color.WHITE}));
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Converts dp to pixels: at density 2.0 the radius is 8 px.
        drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return drawable;
    }
}
