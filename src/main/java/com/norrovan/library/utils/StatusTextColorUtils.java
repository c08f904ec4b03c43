package com.norrovan.library.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The colour of the status bar's text and icons.
 */
public class StatusTextColorUtils {

    private StatusTextColorUtils() {
    }

    /**
     * dark true: dark text and icons, for a light status bar; false: light ones. Needs Android 6;
     * earlier versions keep their light icons.
     */
    public static void StatusBarLightMode(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
