/*
 * Rounded-background span whose width is a fixed 10dp per character of the range rather than the
 * measured width of the text.
 */
package com.callavel.shlingzhang.Tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.util.regex.Pattern;

/**
 * 背景圆角 Span，宽度按字符数计算
 */
public class RoundBackgroundColorSpan2 extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    /**
     * Both sizes are converted from dp once, when the span is built, using UIUtils.getActivity().
     */
    private  int dpx=  UIUtils.dp2px(UIUtils.getActivity(),2f);
    private  int textdp=  UIUtils.dp2px(UIUtils.getActivity(),10f);

    public RoundBackgroundColorSpan2(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) { 
        // 10dp per character of the range: at density 3, three characters give 30*3 + 6*4 = 114px.
        // The background draws 102px of that.
        return textdp*(end-start)+dpx*4;//背景宽度
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        String regEx1="[a-zA-Z]";
        Pattern p1 = Pattern.compile(regEx1);
        String regEx="[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        int color = paint.getColor();
        paint.setColor(this.bgColor);//背景色 
        paint.setTextSize(textdp);
        // The background spans textdp per character plus 2dp and is inset 2dp from the top and the
        // bottom. The remaining 2dp of padding that getSize reserves is left as a gap after it.
        RectF rect = new RectF(x, top+dpx, x +textdp*(end-start)+dpx*2, bottom-dpx);   
        canvas.drawRoundRect(rect, 7f, 7f, paint);//绘制圆角矩形  
        paint.setColor(this.textColor);//绘制文字   
        // Text starts 2dp in, with its baseline raised 2dp. Because the width is fixed per
        // character, glyphs narrower than 10dp leave empty space inside the background and wider
        // ones run past it.
        canvas.drawText(text, start, end,  x+dpx , y-dpx , paint);
        paint.setColor(color);
    }
}
