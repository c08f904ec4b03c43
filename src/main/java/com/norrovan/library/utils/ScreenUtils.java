package com.norrovan.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen and status bar sizes in pixels. A null context reads the system's resources.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    private static Resources resources(Context context) {
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int getScreenHeight(Context context) {
        return resources(context).getDisplayMetrics().heightPixels;
    }

    /** The system's status bar height, or 25dp when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        Resources res = resources(context);
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int height = res.getDimensionPixelSize(id);
            if (height > 0) {
                return height;
            }
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, res.getDisplayMetrics());
    }
}
