/*
 * RelativeLayout that can derive its height from the width spec's size times a scale factor, read
 * from the scale XML attribute or set at runtime. While the scale is -1 it measures normally.
 */
package com.norrovan.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norrovan.library.R;

public class BaseScaleLayout extends RelativeLayout {
    public BaseScaleLayout(Context context) {
        this(context, null);
    }

    public BaseScaleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseScaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.BaseScaleLayout);
        mScale = ta.getFloat(R.styleable.BaseScaleLayout_scale, mScale);
        ta.recycle();
    }


    /**
     * Height-to-width ratio, where -1 means unset; a scale of 0.5 with a 720-pixel width spec asks
     * for a 360-pixel height.
     */
    public float mScale = -1;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mScale != -1) {
            //根据窗口大小计算 图片宽高
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * mScale);
            // The height spec reuses the width spec's mode, so an EXACTLY width gives an exact
            // height and an AT_MOST width caps the height.
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode
                    (widthMeasureSpec));
            super.onMeasure(widthMeasureSpec, heightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * requestLayout makes the new ratio take effect on the next measure pass.
     */
    public void setScale(float mScale) {
        this.mScale = mScale;
        requestLayout();
    }
}
