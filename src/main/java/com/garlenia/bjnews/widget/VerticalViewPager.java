/*
 * Makes a ViewPager page vertically. Touches are mapped onto the swapped axis, and every page
 * transformer, including none, is wrapped in VerticalTransformer, which cancels the horizontal
 * slide and moves each page by its height instead.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager：触摸的横纵坐标对调交给 ViewPager，页面再由变换从横向摆到纵向。
 * 调用方设置的 PageTransformer 照常生效（在纵向摆放之后叠加它的缩放、透明度和纵向位移）。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the wrapper even when no caller transformer is given; the override below wraps
        // null as well.
        setPageTransformer(true, null);
        // Disables the edge glow.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new VerticalTransformer(transformer));
    }

    /**
     * 抵消 ViewPager 的横向摆放，改为按页高纵向摆放
     */
    private static class VerticalTransformer implements PageTransformer {
        private final PageTransformer mTransformer;

        VerticalTransformer(PageTransformer transformer) {
            this.mTransformer = transformer;
        }

        @Override
        public void transformPage(View page, float position) {
            // Resets the vertical offset before the inner transformer runs, so the translationY it
            // sets starts from zero on each call.
            page.setTranslationY(0);
            if (mTransformer != null) {
                mTransformer.transformPage(page, position);
            } else {
                // By default, pages more than one page away are hidden.
                page.setAlpha(position < -1 || position > 1 ? 0 : 1);
            }
            // Example: a page at position 1 is pushed left by its width, back onto the screen, and
            // then moved down by its height.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getTranslationY() + position * page.getHeight());
        }
    }

    /**
     * 把纵向的滑动换成横向，交给 ViewPager 处理
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales rather than swapping the raw values, so a point keeps its relative place: on a
        // 1080×1920 view, (540, 1440) becomes (810, 960).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，子视图收到的仍是原始事件
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event keeps its swapped coordinates after this call.
        return super.onTouchEvent(swapXY(ev));
    }
}
