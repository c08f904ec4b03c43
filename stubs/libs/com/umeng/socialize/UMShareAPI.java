// Stand-in for Umeng share's UMShareAPI: no platform app is installed on this machine.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * @return false: no platform app is installed here
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /**
     * A platform app would answer a share here; as none is installed, no share is waiting for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
