// Stand-in for Umeng share's UMImage: an image to share, from a resource or a url.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, int resId) {
        this.url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    /** Where the image is: its url, or the android.resource url of the resource. */
    public String toUrl() {
        return url;
    }
}
