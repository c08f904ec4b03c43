// Stand-in for Umeng share's ShareAction: a share to one platform; with no platform app installed it ends in onError.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private Object media;
    private UMImage extra;

    /**
     * @param activity the platform's app would be started from it
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withExtra(UMImage image) {
        extra = image;
        return this;
    }

    /**
     * Reports onStart, then (on the main thread, as the platform would answer) onError: the
     * platform's app is not installed, or there is nothing to share.
     */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        final String reason = target == null || (media == null && extra == null)
                ? "nothing to share" : target + " app is not installed";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(target, new Throwable(reason));
            }
        });
    }
}
