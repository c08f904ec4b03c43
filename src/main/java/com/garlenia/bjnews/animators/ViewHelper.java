/*
 * Restores every transform property of a view to its default, centers the pivot and clears the
 * animator's interpolator and start delay, so the view can be animated again without leftover
 * state.
 */
package com.garlenia.bjnews.animators;

import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ViewHelper {
    public static void clear(final View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // The pivot comes from measured size, so an unmeasured view gets pivot 0; integer division
        // drops odd halves.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }

}
