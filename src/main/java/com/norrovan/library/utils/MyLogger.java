package com.norrovan.library.utils;

import android.util.Log;

/**
 * Log lines for debugging; the one-argument forms use the tag "bjnews". A null message is logged
 * as "null".
 */
public class MyLogger {

    private static final String TAG = "bjnews";

    private MyLogger() {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
