// Stand-in for Umeng share's UMShareAPI: asks the device's package manager whether a platform's app is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Telephony;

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
     * @return whether the platform's app is installed on this device
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String app = appOf(activity, platform);
        if (app == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(app, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package of the app that takes shares to the platform (SMS: the device's SMS app, if any). */
    static String appOf(Context context, SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return Telephony.Sms.getDefaultSmsPackage(context);
        }
    }

    /**
     * The platform's app answers here; the share has already been reported to its listener when it was handed on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
