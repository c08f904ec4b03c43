// Stand-in for Tencent Bugly: crash reporting is not sent anywhere from here.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        if (isDebug) {
            Log.d("Bugly", "init " + appId + ": crash reports stay on this device");
        }
    }
}
