/*
 * A NestedScrollView that, after the superclass has handled a scroll-position change, forwards it
 * to one optional Callbacks listener with the new and old offsets unchanged.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 把滚动位置的变化回调出去（例如随滚动改变标题栏的透明度）
 */
public class BjnewsNestedScrollView extends NestedScrollView {

    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    /**
     * At most one listener; setCallbacks replaces it, and null stops forwarding.
     */
    private Callbacks mCallbacks;

    public BjnewsNestedScrollView(Context context) {
        super(context);
    }

    public BjnewsNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BjnewsNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every offset change the framework reports, including programmatic scrolls.
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
