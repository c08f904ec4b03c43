/*
 * A single-line TextView that shrinks its font in 1-pixel steps until the text fits the width
 * inside compound padding, never going below 8sp. The size set in XML or through setTextSize is
 * kept as the upper bound. Changes to the text, width or size each refit from that bound, so the
 * text grows back when it gets shorter.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 单行文字，放不下时缩小字号（最小 8sp）直到放下，例如频道格子里较长的频道名
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    /**
     * Upper bound in pixels; every refit starts from here.
     */
    private float mMaxTextSize;
    private float mMinTextSize;
    private final TextPaint mPaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At this point getTextSize() returns the XML size in pixels.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        setSingleLine(true);
    }

    @Override
    public void setTextSize(int unit, float size) {
        mMaxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
        refitText(getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int viewWidth) {
        // 构造过程中（父类设置文字时）还没有初始化字号
        if (viewWidth <= 0 || mMaxTextSize <= 0) {
            return;
        }
        int availableWidth = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        String text = getText().toString();
        mPaint.set(getPaint());
        // For example, with a 16px maximum and text that measures 120px in 100px of space, the
        // size steps 15, 14 and onward until the text fits or reaches the minimum.
        float size = mMaxTextSize;
        mPaint.setTextSize(size);
        while (size > mMinTextSize && mPaint.measureText(text) > availableWidth) {
            size -= 1;
            mPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // Calls super to bypass the override, which would overwrite mMaxTextSize with the
            // shrunk size. Math.max catches the last step overshooting: a 21.5px minimum steps 22
            // then 21, and the result is clamped to 21.5.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, mMinTextSize));
        }
    }
}
