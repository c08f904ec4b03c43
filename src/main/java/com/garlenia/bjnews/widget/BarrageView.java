/*
 * Shows scrolling chat-style messages. While the view is attached, a main-thread runnable spawns
 * one TextView every 1.2 s, taking the messages in turn. Each one goes into a random row, is
 * animated in 6 s from the right edge until it is fully past the left edge, and is then removed.
 * addMessage ignores blank text and exact duplicates and starts the loop. Attaching starts the
 * loop, and detaching stops it and clears the views in flight; isRunning keeps only one spawn
 * chain alive.
 */
package com.garlenia.bjnews.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 弹幕：addMessage 加入的文字轮流从右向左飘过，随机落在某一行；显示期间循环播放。
 * 同一条文字只保留一份（列表条目重复绑定时不会越加越多）。
 */
public class BarrageView extends FrameLayout {

    private static final long SPAWN_INTERVAL_MS = 1200;
    private static final long FLY_DURATION_MS = 6000;

    private final List<String> mMessages = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /**
     * Round-robin position in mMessages, kept below its size after each spawn.
     */
    private int mNextIndex;
    /**
     * Prevents a second chain of mSpawn posts when start is called again from addMessage or from
     * attach.
     */
    private boolean isRunning;

    private final Runnable mSpawn = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) {
                return;
            }
            spawnNext();
            // Reposts itself, so spawning continues until stop removes it.
            mHandler.postDelayed(this, SPAWN_INTERVAL_MS);
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    public void addMessage(String message) {
        // contains compares with equals, so binding the same text again changes nothing.
        if (message == null || message.trim().isEmpty() || mMessages.contains(message)) {
            return;
        }
        mMessages.add(message);
        start();
    }

    private void start() {
        // While detached nothing starts; onAttachedToWindow starts the loop later if messages
        // exist.
        if (!isRunning && isAttachedToWindow() && !mMessages.isEmpty()) {
            isRunning = true;
            mHandler.post(mSpawn);
        }
    }

    private void stop() {
        isRunning = false;
        mHandler.removeCallbacks(mSpawn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
        // Removes every message view still on screen.
        removeAllViews();
    }

    private void spawnNext() {
        // Skipped ticks still repost, so messages appear once the view has a width and is visible.
        if (mMessages.isEmpty() || getWidth() == 0 || getVisibility() != VISIBLE) {
            return;
        }
        String message = mMessages.get(mNextIndex % mMessages.size());
        // For example, with three messages the order runs 0, 1, 2, 0 and so on.
        mNextIndex = (mNextIndex + 1) % mMessages.size();

        final TextView item = new TextView(getContext());
        item.setText(message);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.setSingleLine(true);
        int padH = dp(8);
        int padV = dp(2);
        item.setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(dp(12));
        item.setBackground(bg);

        // Measured without constraints to get the item's natural size before layout; both the row
        // height and the exit distance need it.
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemHeight = item.getMeasuredHeight() + dp(4);
        // For example, 100px of content height and an itemHeight of 30px give 3 rows at 0, 30 and
        // 60px below the top padding. A view shorter than one item still gets one row.
        int rows = Math.max(1, (getHeight() - getPaddingTop() - getPaddingBottom()) / itemHeight);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = getPaddingTop() + mRandom.nextInt(rows) * itemHeight;
        addView(item, params);

        // Ends at minus the measured width, so the whole item has left the left edge before it is
        // removed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, View.TRANSLATION_X, getWidth(), -item.getMeasuredWidth());
        animator.setDuration(FLY_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(item);
            }
        });
        animator.start();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
