/*
 * Draws its text range at a fixed 10dp text size on a rounded-rectangle background, in its own
 * text colour.
 */
package com.callavel.shlingzhang.Tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 背景圆角 Span
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;


    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The text size is set before measuring so that the width matches the size draw uses.
        paint.setTextSize(UIUtils.dp2px(UIUtils.getActivity(),10f));
        // 30px is reserved beyond the text: the background uses 20px of it and 10px stay empty
        // after it. Example: text measuring 60px reserves 90px and gets an 80px background, with
        // the text starting 10px in.
        return ((int) paint.measureText(text, start, end)) + 30;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint's colour is saved here and restored at the end, so text after the span keeps
        // it.
        int color = paint.getColor();
        paint.setColor(this.bgColor);//背景色

        paint.setTextSize(UIUtils.dp2px(UIUtils.getActivity(),10f));
        RectF rect = new RectF(x, top+10, x + (int) paint.measureText(text, start, end)+20, bottom-10);
        canvas.drawRoundRect(rect, 7f, 7f, paint);//绘制圆角矩形 

        paint.setColor(this.textColor);//绘制文字 
        canvas.drawText(text, start, end, x+10, y-5 , paint);

        paint.setColor(color);
    }
}
