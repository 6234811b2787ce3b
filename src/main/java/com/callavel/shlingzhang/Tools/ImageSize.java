/*
 * Holds a width and height pair, written only through its two setters; both start at 0.
 */
package com.callavel.shlingzhang.Tools;

/**
 * 图片宽高（BitmapUtil.getImageSize）
 */
public class ImageSize {

    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
