/*
 * Zooms by scaling the view itself, not its drawable. Touches go through a GestureDetector, and
 * each double tap animates scaleX and scaleY between 1 and ZOOM.
 */
package com.callavel.shlingzhang.Tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that a double tap zooms in (twice the size, around the tapped point) and the next
 * double tap zooms back out.
 */
public class DoubleScaleImageView extends AppCompatImageView {

    private static final float ZOOM = 2f;

    private GestureDetector gestureDetector;

    public DoubleScaleImageView(Context context) {
        this(context, null);
    }

    public DoubleScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector keep receiving the rest of the
                // gesture, which it needs to recognise a second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The state is read from the current scale, so a double tap during a zoom-in
                // animation, once past 1, already counts as zoomed and zooms back out.
                boolean zoomed = getScaleX() > 1f;
                // The pivot moves only when zooming in, so zooming out shrinks about the same
                // point it grew from.
                if (!zoomed) {
                    setPivotX(e.getX());
                    setPivotY(e.getY());
                }
                animate().scaleX(zoomed ? 1f : ZOOM).scaleY(zoomed ? 1f : ZOOM).start();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
