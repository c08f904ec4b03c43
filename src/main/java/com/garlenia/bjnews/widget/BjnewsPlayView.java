/*
 * Draws a round play/pause button whose glyph morphs between a triangle and two bars. play and
 * pause act only on a real state change. Each starts a ValueAnimator from the current progress to
 * 1 or 0 and cancels any running one, so reversing midway continues from the shape on screen.
 * Every frame stores the value in mProgress and invalidates, and onDraw rebuilds two four-corner
 * paths by interpolating each corner with that progress.
 */
package com.garlenia.bjnews.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放器中间的播放/暂停按钮：play() 时三角形变成两道竖线（正在播放，点了会暂停），
 * pause() 时变回三角形，变化用时 setDuration 毫秒。
 */
public class BjnewsPlayView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLeftPath = new Path();
    private final Path mRightPath = new Path();
    /**
     * In milliseconds; it is read when the next animation starts, so changing it leaves a running
     * animation alone.
     */
    private int mDuration = 300;
    /**
     * 0 为三角形（暂停中），1 为两道竖线（播放中）
     */
    private float mProgress;
    /**
     * The target state; mProgress may still lag behind it during the animation.
     */
    private boolean isPlaying;
    private ValueAnimator mAnimator;

    public BjnewsPlayView(Context context) {
        this(context, null);
    }

    public BjnewsPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(0x66000000);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void play() {
        if (!isPlaying) {
            isPlaying = true;
            animateTo(1f);
        }
    }

    public void pause() {
        if (isPlaying) {
            isPlaying = false;
            animateTo(0f);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from mProgress rather than 0 or 1 avoids a jump when the direction reverses
        // mid-animation.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            // end jumps to the final value, so the shape matches isPlaying when the view is shown
            // again.
            mAnimator.end();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the shorter side, so the circle fits inside a view that is not square.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2f, mBgPaint);

        // 图形占按钮的一半；三角形分成左右两半，每半的四个角在三角形与竖线之间插值
        float h = size / 2f;
        // For example, size 100 gives h 50; the triangle then spans x 30 to 75 around cx 50, and y
        // 37.5 to 62.5.
        float left = cx - h * 0.4f;
        float right = cx + h * 0.5f;
        float top = cy - h / 2f;
        float bottom = cy + h / 2f;
        float mid = (left + right) / 2f;
        float barWidth = h / 3f;
        float p = mProgress;

        // 左半：三角形时为 (left,top)-(mid,上斜边)-(mid,下斜边)-(left,bottom)
        float triTopAtMid = top + (bottom - top) / 4f;
        float triBottomAtMid = bottom - (bottom - top) / 4f;
        // Each bar is barWidth wide, with a gap of half a barWidth centred on cx. In the example
        // the bars span x 29.2 to 45.8 and x 54.2 to 70.8.
        float barLeft1 = cx - barWidth * 1.25f;
        float barRight1 = cx - barWidth * 0.25f;
        mLeftPath.reset();
        mLeftPath.moveTo(lerp(left, barLeft1, p), top);
        mLeftPath.lineTo(lerp(mid, barRight1, p), lerp(triTopAtMid, top, p));
        mLeftPath.lineTo(lerp(mid, barRight1, p), lerp(triBottomAtMid, bottom, p));
        mLeftPath.lineTo(lerp(left, barLeft1, p), bottom);
        mLeftPath.close();

        // 右半：三角形时为 (mid,上斜边)-(right,cy)-(right,cy)-(mid,下斜边)
        float barLeft2 = cx + barWidth * 0.25f;
        float barRight2 = cx + barWidth * 1.25f;
        mRightPath.reset();
        mRightPath.moveTo(lerp(mid, barLeft2, p), lerp(triTopAtMid, top, p));
        // At p 0 both tip corners sit at cy and form a triangle; at p 1 they spread to top and
        // bottom and form a bar.
        mRightPath.lineTo(lerp(right, barRight2, p), lerp(cy, top, p));
        mRightPath.lineTo(lerp(right, barRight2, p), lerp(cy, bottom, p));
        mRightPath.lineTo(lerp(mid, barLeft2, p), lerp(triBottomAtMid, bottom, p));
        mRightPath.close();

        canvas.drawPath(mLeftPath, mPaint);
        canvas.drawPath(mRightPath, mPaint);
    }

    private static float lerp(float from, float to, float fraction) {
        // Fraction 0 gives from, 1 gives to, and 0.5 gives the midpoint.
        return from + (to - from) * fraction;
    }
}
