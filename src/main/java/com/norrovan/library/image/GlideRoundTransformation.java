/*
 * A Glide transformation that center-crops to the requested size, then paints the crop through a
 * bitmap shader as a rounded rectangle on a pooled bitmap. equals, hashCode and updateDiskCacheKey
 * all key on the radius, so Glide's memory and disk caches keep results of different radii apart.
 */
package com.norrovan.library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to fill the view and rounds its corners. The radius is in dp; a radius of half
 * the shorter side or more gives a round (pill-shaped) image.
 */
public class GlideRoundTransformation extends BitmapTransformation {

    private static final String ID = "com.norrovan.library.image.GlideRoundTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int mRadiusDp;
    private final float mRadiusPx;

    public GlideRoundTransformation(Context context, int radiusDp) {
        mRadiusDp = radiusDp;
        // Pixels from the screen density: 8 dp at density 3 gives 24 px.
        mRadiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = cropped.getWidth();
        int height = cropped.getHeight();
        // ARGB_8888 with alpha, so the cut-off corners stay transparent rather than black.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Capped at half the shorter side: a 200x100 crop asked for 60 px draws with 50, giving
        // round ends.
        float radius = Math.min(mRadiusPx, Math.min(width, height) / 2f);
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // centerCrop may hand back the input itself; only a new intermediate goes back to the
        // pool, and the input is left to Glide.
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformation && ((GlideRoundTransformation) o).mRadiusPx == mRadiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes, the dp radius as an int then the pixel radius as a float, so the disk key
        // changes with density as well as radius.
        messageDigest.update(ByteBuffer.allocate(8).putInt(mRadiusDp).putFloat(mRadiusPx).array());
    }
}
