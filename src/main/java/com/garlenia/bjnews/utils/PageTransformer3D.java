/*
 * Rotates ViewPager pages about their vertical axis while scrolling, hinging each page on the edge
 * it shares with its neighbour. Pages fully off screen are turned 90 degrees, and pages within one
 * width of centre tilt by position times mRotation, which is 15 degrees by default.
 */
package com.garlenia.bjnews.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager切换动画
 */

public class PageTransformer3D implements ViewPager.PageTransformer {
    private static final float DEFAULT_ROTATION = 15;
    private float mRotation;

    public PageTransformer3D() {
        this(DEFAULT_ROTATION);
    }

    public PageTransformer3D(float rotation) {
        mRotation = rotation;
    }

    @Override
    public void transformPage(View page, float position) {
        // The pivot sits at the vertical middle, using integer division, and the camera distance
        // is set 100 px beyond the page width.
        page.setPivotY(page.getHeight() / 2);
        page.setCameraDistance(page.getWidth() + 100);

        if (position < -1) {
            page.setPivotX(0);
            page.setRotationY(+90f);
        } else if (position <= 0) { // [-1, 0]
            // A page leaving to the left hinges on its right edge; with the default, position -0.5
            // gives -7.5 degrees.
            page.setPivotX(page.getWidth());
            page.setRotationY(position * mRotation);
        } else if (position <= 1) { // (0, 1]
            // A page coming in from the right hinges on its left edge; position 0.5 gives 7.5
            // degrees.
            page.setPivotX(0);
            page.setRotationY(position * mRotation);
        } else {
            page.setPivotX(0);
            page.setRotationY(+90f);
        }
    }
}
