/*
 * Abstract banner loader whose pages are plain ImageViews; subclasses supply displayImage to fill
 * each one.
 */
package com.garlenia.bjnews.holder;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

public abstract class TopNewsTwoImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
