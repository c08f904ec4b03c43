/*
 * Two static pass-throughs, so app code reads screen metrics from one class.
 */
package com.garlenia.bjnews.utils;

import android.app.Activity;
import android.content.Context;

import com.norrovan.library.utils.DensityUtils;

/**
 * 屏幕尺寸，交给库里的 DensityUtils 与 ScreenUtils
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return DensityUtils.widthPixels(context);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Activity activity) {
        // Written out in full because this class has the same simple name as the library's
        // ScreenUtils.
        return com.norrovan.library.utils.ScreenUtils.getStatusBarHeight(activity);
    }
}
