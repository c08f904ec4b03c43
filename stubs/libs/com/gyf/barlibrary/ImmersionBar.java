// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar).
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the Activity's status bar through its Window: the content is laid out under a status bar
 * of the given colour (transparent if none), with dark or light icons. fitsSystemWindows(true)
 * keeps the content below the status bar instead. init() applies the settings.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private final Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mStatusBarColorSet;
    private boolean mDarkFont;
    private boolean mNavigationBarDarkIcon;
    private boolean mAutoStatusBarDarkMode;
    private boolean mFits;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        mStatusBarColorSet = true;
        return this;
    }

    /** True: dark status bar icons and text (for a light status bar). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        mNavigationBarDarkIcon = darkIcon;
        return this;
    }

    /** The same as autoStatusBarDarkModeEnable. */
    public ImmersionBar autoDarkModeEnable(boolean enable) {
        return autoStatusBarDarkModeEnable(enable, 0f);
    }

    /**
     * True: dark icons when the status bar colour given is light, light ones when it is dark.
     * (alpha: for systems without dark icons; every one taken here has them.)
     */
    public ImmersionBar autoStatusBarDarkModeEnable(boolean enable, float alpha) {
        mAutoStatusBarDarkMode = enable;
        return this;
    }

    /** True: the content keeps below the status bar; false: it is laid out under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    public void init() {
        boolean darkFont = mDarkFont;
        if (mAutoStatusBarDarkMode && mStatusBarColorSet) {
            darkFont = isLight(mStatusBarColor);
        }
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(mStatusBarColor);

        View decor = mWindow.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = mNavigationBarDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);

        ViewGroup content = mActivity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(mFits);
            root.requestApplyInsets();
        }
    }

    private static boolean isLight(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
