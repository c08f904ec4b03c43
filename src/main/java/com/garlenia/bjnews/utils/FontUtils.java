/*
 * Applies asset fonts to single TextViews through one shared instance that caches each Typeface by
 * asset path. replaceFontFromAsset loads or reuses the Typeface, then replaceFont sets it while
 * keeping the view's current style.
 */
package com.garlenia.bjnews.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改textview的样式
 */

public class FontUtils {

    private static FontUtils sSingleton;
    /**
     * 用来存字体
     */
    private Map<String, SoftReference<Typeface>> mCache;

    private FontUtils() {
        mCache = new HashMap<String, SoftReference<Typeface>>();
    }

    /**
     * 得到instance
     *
     * @return FontUtils
     */
    public static FontUtils getInstance() {

        // 单例模式-双重锁
        if (sSingleton == null) {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from creating two instances.
            synchronized (FontUtils.class) {
                if (sSingleton == null) {
                    sSingleton = new FontUtils();
                }
            }
        }
        return sSingleton;
    }


    /**
     * 通过路径获取字体
     *
     * @param textView   textView
     * @param fontPath   字体路径
     */
    public void replaceFontFromAsset(TextView textView, String fontPath) {
        Typeface typeface = createTypefaceFromAsset(textView.getContext(), fontPath);
       replaceFont(textView,typeface);
    }

    private  void replaceFont(TextView textView,Typeface typeface) {
        if (textView ==null || typeface == null)
        {
            return;
        }
        // Passing the old style keeps bold or italic views bold or italic; a view with no typeface
        // gets NORMAL.
        textView.setTypeface(typeface,(textView.getTypeface() != null ?textView.getTypeface().getStyle() : Typeface.NORMAL ));
    }

    /**
     * 从mCache取出缓存的字体或者创建字体
     *
     * @param context  context
     * @param assetPath 字体路径
     * @return 字体
     */
    private Typeface createTypefaceFromAsset(Context context, String assetPath) {
        SoftReference<Typeface> typefaceSoftReference = mCache.get(assetPath);

        Typeface typeface;

        // Soft references can be cleared under memory pressure, so an entry that is present may
        // still yield null and fall through to reloading.
        if (typefaceSoftReference != null) {
            typeface = typefaceSoftReference.get();
            if (typeface != null) {
                return typeface;
            }
        }

        // createFromAsset throws if the asset path does not exist; the new reference replaces any
        // cleared one under the same key.
        typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        typefaceSoftReference = new SoftReference<>(typeface);
        mCache.put(assetPath, typefaceSoftReference);

        return typeface;
    }
}
