// Stand-in for banner 1.4 (com.youth.banner.loader.ImageLoaderInterface).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes the banner's page views and shows one item (as given to setImages) in each. */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
