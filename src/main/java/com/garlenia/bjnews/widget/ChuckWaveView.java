/*
 * Draws a circular fill gauge: a pale disc, then, clipped to that disc, two filled sine waves a
 * quarter period apart, centred on the water level. Callers drive it through setWaveShiftRatio and
 * setWaterLevelRatio, which suit ObjectAnimator property names and invalidate only when the value
 * changes. All colours are the theme colour at three alpha levels.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garlenia.bjnews.R;

/**
 * 圆形水位进度：水面是两道正弦波，waterLevelRatio（0~1）为水位高度，
 * waveShiftRatio（0~1）为波形的横向偏移，由属性动画驱动（ObjectAnimator 的属性名）。
 */
public class ChuckWaveView extends View {

    /**
     * Phase measured in wave periods. The period equals the circle's diameter, so 1.0 draws the
     * same as 0.0, and looping an animation from 0 to 1 has no seam.
     */
    private float mWaveShiftRatio;
    /**
     * Values outside 0 to 1 are clamped when drawing.
     */
    private float mWaterLevelRatio;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private final Path mClipPath = new Path();

    public ChuckWaveView(Context context) {
        this(context, null);
    }

    public ChuckWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int themeColor = ContextCompat.getColor(context, R.color.color_themecolor);
        mFrontPaint.setColor(ColorUtils.setAlphaComponent(themeColor, 0xCC));
        mBehindPaint.setColor(ColorUtils.setAlphaComponent(themeColor, 0x55));
        mBorderPaint.setColor(ColorUtils.setAlphaComponent(themeColor, 0x33));
        mBorderPaint.setStyle(Paint.Style.FILL);
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (mWaveShiftRatio != waveShiftRatio) {
            mWaveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (mWaterLevelRatio != waterLevelRatio) {
            mWaterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centre of the padded content box, so padding shrinks the circle around the middle of the
        // remaining area.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        canvas.drawCircle(cx, cy, radius, mBorderPaint);

        canvas.save();
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Everything drawn until restore is limited to the circle, so the waves' rectangular fill
        // below shows as a segment of the disc.
        canvas.clipPath(mClipPath);
        float level = Math.max(0f, Math.min(1f, mWaterLevelRatio));
        // For example, size 200 with no padding gives cy 100; a level of 0.3 puts waterTop at 200
        // - 60 = 140.
        float waterTop = cy + radius - size * level;
        // Amplitude is 0 when empty or full, so no wave shows above a full circle or below an
        // empty one; size 200 otherwise gives 10px.
        float amplitude = level > 0f && level < 1f ? size * 0.05f : 0f;
        // The back wave is shifted by a quarter period, so its crests sit between the front wave's
        // crests.
        drawWave(canvas, cx - radius, size, waterTop, amplitude, mWaveShiftRatio + 0.25f, mBehindPaint);
        drawWave(canvas, cx - radius, size, waterTop, amplitude, mWaveShiftRatio, mFrontPaint);
        canvas.restore();
    }

    /**
     * 一个周期宽 size 的正弦波，下方填满
     */
    private void drawWave(Canvas canvas, float left, float size, float waterTop, float amplitude, float shift, Paint paint) {
        mWavePath.reset();
        // Fills down to the view's bottom edge, and the clip trims the shape to the circle.
        float bottom = getHeight();
        mWavePath.moveTo(left, bottom);
        int steps = 40;
        for (int i = 0; i <= steps; i++) {
            float x = left + size * i / steps;
            // 41 points cover one period, with the angle running from 2π·shift to 2π·(1+shift).
            double angle = 2 * Math.PI * ((float) i / steps + shift);
            mWavePath.lineTo(x, waterTop + (float) (amplitude * Math.sin(angle)));
        }
        mWavePath.lineTo(left + size, bottom);
        mWavePath.close();
        canvas.drawPath(mWavePath, paint);
    }
}
