// Stand-in for GSYVideoPlayer's Debuger: the player's debug log, written to logcat once enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";
    private static boolean debugLog = false;

    public static void enable() {
        debugLog = true;
    }

    public static void disable() {
        debugLog = false;
    }

    public static void printfLog(String log) {
        if (debugLog && log != null) {
            Log.i(TAG, log);
        }
    }
}
