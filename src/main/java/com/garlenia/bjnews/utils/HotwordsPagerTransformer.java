package com.garlenia.bjnews.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 动画缩放
 */

public class HotwordsPagerTransformer implements ViewPager.PageTransformer {

    /**
     * Because MIN_SCALE equals MIN_ALPHA, the alpha always equals scaleFactor. For example, a
     * scale of 0.9 gives an alpha of 0.9.
     */
    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.75f;
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Off-screen pages only get alpha 0; their scale and translation keep their last values.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            // At position 0.5 the scale is 0.75. On a 300×400 page that gives vMargin 50, hMargin
            // 37.5 and translationY -50+18.75 = -31.25.
            float vMargin = pageHeight * (1 - scaleFactor) / 2;
            float hMargin = pageWidth * (1 - scaleFactor) / 2;

            if (position < 0) {
                view.setTranslationY(vMargin - hMargin / 2);
            } else {
                view.setTranslationY(-vMargin + hMargin / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
