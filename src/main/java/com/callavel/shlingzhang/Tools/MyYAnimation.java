/*
 * Spins a view one full turn around its vertical axis over 3 seconds, slowing toward the end.
 * initialize sets the pivot and the timing once the view's size is known. For each frame,
 * applyTransformation turns the shared Camera by 360 times the interpolated progress and writes
 * that 3D rotation, about the pivot, into the frame's matrix.
 */
package com.callavel.shlingzhang.Tools;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * Y轴中心旋转360度
 */
public class MyYAnimation extends Animation {

    int centerX, centerY;
    Camera camera = new Camera();


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.centerX = width/2;
        this.centerY = centerX;
        // Duration and interpolator are set inside initialize, so any values a caller set before
        // the animation starts are replaced.
        setDuration(3000);
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) { //在矩阵的形成中计算
        final Matrix matrix = t.getMatrix();  //矩阵对象
        camera.save(); //保留camera状态
        camera.rotateY(360 * interpolatedTime); //控制翻转的度数(角度 * 进度)
        camera.getMatrix(matrix); //把camera位置的改变映射到矩阵
        matrix.preTranslate(-centerX, - centerY); //在翻转之前预处理平移到中心点
        matrix.postTranslate(centerX, centerY);  //翻转之后平移回原位置
        camera.restore(); //重置camera
    }


}
