package com.azhon.appupdate.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the appupdate library (not served by any registry): a horizontal progress bar that
 * draws the reached part, the percent text, then the unreached part.
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours and sizes are fixed here and the attributes go only to View, unlike the
        // library bar, which reads them from its styled attributes.
        density = context.getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#FD913D"));
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        unreachedPaint.setStrokeWidth(1 * density);
        textPaint.setColor(Color.parseColor("#FD913D"));
        textPaint.setTextSize(10 * density);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // A value out of range is clamped here, unlike the library bar, which ignores a progress
        // below 0 or above max.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = (100 * progress / max) + "%";
        float gap = 3 * density;
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / max;
        if (reachedEnd > left) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        float textStart = progress == 0 ? left : reachedEnd + gap;
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
