/*
 * Password field whose right compound drawable is an eye icon drawn in code. An ACTION_UP inside
 * the icon's column flips isPasswordVisible, and applyVisibility then re-applies the input type,
 * typeface, icon state and cursor. init sizes the icon at 20dp and applies the hidden state once
 * at construction.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * 密码输入框：默认隐藏输入，点右侧的眼睛图标在显示与隐藏之间切换
 */
public class PasswordEditText extends AppCompatEditText {

    /**
     * Starts false, so a new field hides its input.
     */
    private boolean isPasswordVisible;
    private EyeDrawable mEyeDrawable;

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // Uses the hint color so the icon matches the placeholder text.
        mEyeDrawable = new EyeDrawable(getCurrentHintTextColor());
        mEyeDrawable.setBounds(0, 0, size, size);
        // Leaves half the icon size between the text and the icon.
        setCompoundDrawablePadding(size / 2);
        applyVisibility();
    }

    private void applyVisibility() {
        // Read before setInputType, which can move the cursor, and restored at the end if it still
        // lies within the text.
        int selection = getSelectionEnd();
        // 密码类型会把字体换成等宽，切换时保留原来的字体
        Typeface typeface = getTypeface();
        setInputType(InputType.TYPE_CLASS_TEXT | (isPasswordVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        setTypeface(typeface);
        mEyeDrawable.setOpen(isPasswordVisible);
        // Keeps the left, top and bottom drawables the caller set and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mEyeDrawable, getCompoundDrawables()[3]);
        if (selection >= 0 && selection <= length()) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area runs from the icon's left edge to the view's right edge over the full
            // height; for example, width 300, right padding 16 and an icon 60 wide give iconLeft
            // 224.
            int iconLeft = getWidth() - getPaddingRight() - mEyeDrawable.getBounds().width();
            if (event.getX() >= iconLeft) {
                isPasswordVisible = !isPasswordVisible;
                applyVisibility();
                // Returning true keeps the toggle tap from reaching the base text handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 眼睛图标：睁开（显示密码）时画瞳孔，闭上（隐藏密码）时画一道斜线
     */
    private static class EyeDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean isOpen;

        EyeDrawable(int color) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
        }

        void setOpen(boolean open) {
            isOpen = open;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            // The stroke scales with the width; a 60px icon gets a 5px stroke.
            mPaint.setStrokeWidth(w / 12);
            mPaint.setStyle(Paint.Style.STROKE);
            // The outline oval spans 90% of the width and the middle half of the height.
            canvas.drawOval(new RectF(left + w * 0.05f, top + h * 0.25f, left + w * 0.95f, top + h * 0.75f), mPaint);
            if (isOpen) {
                // Fill style is for the pupil; resetting to stroke at the start of each draw keeps
                // the next oval an outline.
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(left + w / 2, top + h / 2, w * 0.14f, mPaint);
            } else {
                // The slash runs from the bottom left to the top right across the eye.
                canvas.drawLine(left + w * 0.1f, top + h * 0.9f, left + w * 0.9f, top + h * 0.1f, mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the strokes are painted and the rest of the bounds stay
            // clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
