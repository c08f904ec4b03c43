/*
 * RelativeLayout that, while its loading flag is set, takes every touch event for itself and
 * consumes it, so its children get none.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 动画进行中（setIsloading(true)）拦下所有触摸，子视图收不到点击和滑动
 */
public class MyRelativeLayout extends RelativeLayout {

    private boolean isloading;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsloading(boolean isloading) {
        this.isloading = isloading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while loading intercepts the gesture before any child sees it, including
        // the down event.
        return isloading || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes the intercepted events while loading, so this view reports them as handled.
        return isloading || super.onTouchEvent(event);
    }
}
