package com.norrovan.library.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views with Glide: a URL (or file path) or a drawable resource. Plain loads
 * fade the image in; {@code dontAnimate} true shows it at once (for views that cannot show a
 * fade, such as round image views, and for list rows that are recycled).
 */
public class GlideImageLoader {

    private GlideImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, false);
    }

    public static void loadImage(Context context, String url, ImageView imageView, boolean dontAnimate) {
        RequestBuilder<Drawable> request = request(context);
        if (request != null) {
            into(request.load(url), imageView, dontAnimate);
        }
    }

    public static void loadImage(Context context, int resId, ImageView imageView, boolean dontAnimate) {
        RequestBuilder<Drawable> request = request(context);
        if (request != null) {
            into(request.load(resId), imageView, dontAnimate);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView, RequestOptions options) {
        RequestBuilder<Drawable> request = request(context);
        if (request != null) {
            request.load(url).apply(options).into(imageView);
        }
    }

    /** Null when the context is an activity that is gone (Glide refuses those). */
    private static RequestBuilder<Drawable> request(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        return Glide.with(context).asDrawable();
    }

    private static void into(RequestBuilder<Drawable> request, ImageView imageView, boolean dontAnimate) {
        if (dontAnimate) {
            request.apply(new RequestOptions().dontAnimate()).into(imageView);
        } else {
            request.transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }
    }
}
