/*
 * Passes all three constructors straight to the BaseScaleLayout superclass and adds no behaviour
 * of its own.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norrovan.library.view.BaseScaleLayout;

/**
 * 按宽度和比例定高的布局（高 = 宽 × scale，-1 为不按比例），即库里的 BaseScaleLayout
 */
public class ScaleLayout extends BaseScaleLayout {

    public ScaleLayout(Context context) {
        super(context);
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
