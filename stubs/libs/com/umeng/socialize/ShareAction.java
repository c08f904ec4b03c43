// Stand-in for Umeng share's ShareAction: hands a link or image to the platform's app with ACTION_SEND.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private Object media;
    private UMImage extra;

    /**
     * @param activity the platform's app is started from it
     */
    public ShareAction(Activity activity) {
        this.activity = activity;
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
     * Reports onStart, hands the link (title and description) or the image to the platform's app, then reports
     * onResult on the main thread; onError when the app is not installed or there is nothing to share.
     */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        Object shared = media != null ? media : extra;
        final String reason;
        if (target == null || shared == null) {
            reason = "nothing to share";
        } else if (!UMShareAPI.get(activity).isInstall(activity, target)) {
            reason = target + " app is not installed";
        } else {
            reason = null;
            Intent send = new Intent(Intent.ACTION_SEND).setPackage(UMShareAPI.appOf(activity, target));
            if (shared instanceof UMWeb) {
                UMWeb web = (UMWeb) shared;
                send.setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
            } else {
                send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(((UMImage) shared).toUrl()));
            }
            activity.startActivity(send);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (reason == null) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, new Throwable(reason));
                }
            }
        });
    }
}
