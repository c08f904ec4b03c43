/*
 * Adds direct page jumps to the Banner superclass by driving the viewPager it inherits.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * 可以直接翻到某一页的轮播图（图集左右箭头用）
 */
public class MyBanner extends Banner {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 翻到第 position 张（从 0 开始），带翻页动画
     */
    public void setPosition(int position) {
        // Ignores the call when no adapter is set or the index falls outside 0 to count − 1, so
        // out-of-range requests do nothing.
        if (viewPager.getAdapter() == null || position < 0 || position >= viewPager.getAdapter().getCount()) {
            return;
        }
        viewPager.setCurrentItem(position, true);
    }
}
