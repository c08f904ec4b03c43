// Stand-in for the Umeng analytics MobclickAgent: page statistics are a service, not rebuilt.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
