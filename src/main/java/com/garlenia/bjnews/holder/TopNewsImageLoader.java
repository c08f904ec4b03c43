/*
 * Abstract banner loader whose pages are new KenBurnsView instances; subclasses supply
 * displayImage to fill each one.
 */
package com.garlenia.bjnews.holder;

import android.content.Context;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class TopNewsImageLoader implements ImageLoaderInterface<KenBurnsView> {

    @Override
    public KenBurnsView createImageView(Context context) {
        return new KenBurnsView(context);
    }
}
