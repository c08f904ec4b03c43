// Stand-in for Umeng share's PlatformConfig: the platforms' app keys, which nothing here uses (shares go to the installed apps by intent).
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
