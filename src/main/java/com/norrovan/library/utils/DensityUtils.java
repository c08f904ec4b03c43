/*
 * Converts dp to pixels with the display density and reports the screen size in pixels.
 */
package com.norrovan.library.utils;

import android.content.Context;

/**
 * Sizes in pixels for this screen.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 3 dp at density 1.5
        // gives 5.
        return (int) (dpValue * density + 0.5f);
    }

    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int heightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
