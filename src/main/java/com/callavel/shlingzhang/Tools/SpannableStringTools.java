/*
 * Wraps a string in a SpannableString with one foreground colour over the range [start, end): blue
 * in setSpannableString, #FF2883CF in setForegroundColorSpan.
 */
package com.callavel.shlingzhang.Tools;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * TextView富文本
 */
public class SpannableStringTools {
     /**
      * Example: ("abcdef", 1, 3) colours "bc". A start or end outside the text makes setSpan throw
      * IndexOutOfBoundsException.
      */
     public static SpannableString setSpannableString(String text,int start,int end){
        SpannableString spannableString=new SpannableString(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(  Color.BLUE);
        // 表示start到end范围文字的前景色 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE：前后均不包括（在前后插入的文字不会应用该样式）
        spannableString.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Besides the colour, this method differs in its flag: text later inserted at start also takes
     * the colour.
     */
    public static SpannableString setForegroundColorSpan(String str, int start, int end) {
        SpannableString spannableString = new SpannableString(str);
        //设置前景色   字体变颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF2883CF"));
        //设置前景色的有效范围(添加字符串的起始位置下标及结束位置下标,以及样式)
        //Spanned.SPAN_INCLUSIVE_EXCLUSIVE,表示左侧包括，右侧不包括
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}
