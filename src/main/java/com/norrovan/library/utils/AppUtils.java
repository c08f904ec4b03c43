package com.norrovan.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about the device and this app, as sent to the server at start-up.
 */
public class AppUtils {

    private AppUtils() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** The Android release, e.g. "9". */
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    /** This app's versionName; "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
