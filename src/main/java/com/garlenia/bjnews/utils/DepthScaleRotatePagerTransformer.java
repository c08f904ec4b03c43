/*
 * Page transformer that turns each page about its vertical axis, by up to 45 degrees, while it is
 * less than one page from the centre. Pages at or past ±1 are left untouched.
 */
package com.garlenia.bjnews.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.norrovan.library.utils.MyLogger;

/**
 * 滚动变换
 */
public class DepthScaleRotatePagerTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position > -1 && position < 1) {
            // Pivot on the inner edge: the right edge for the page leaving to the left, the left
            // edge for the one entering.
            view.setPivotX(position < 0 ? view.getWidth() : 0);
            view.setPivotY(view.getHeight() * 0.5f);
            // At position -0.5 the page is rotated -22.5 degrees.
            view.setRotationY(45f * position);
            view.setCameraDistance(view.getWidth() + 100);
            MyLogger.e("----page.getWidth()",view.getWidth()+"");
            MyLogger.e("----CameraDistance",view.getCameraDistance()+"");
        }
    }
}
