/*
 * Vertical news ticker. setDatas copies the items and builds one single-line TextView per item in
 * a ViewFlipper, and a runnable on the main thread advances it with a slide-up animation. Flipping
 * starts only when the view is attached and holds more than one item, and it stops on detach or
 * when new data arrives. isFlipping guards the start, so repeated start calls do not queue a
 * second loop. Clicks report the item at the flipper's displayed index.
 */
package com.garlenia.bjnews.widget.textbannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 快讯滚动条：每条显示一行标题，每 3 秒向上翻到下一条（只有一条时不翻），点击回调当前这条。
 */
public class TextBannerView extends FrameLayout {

    private static final long INTERVAL_MS = 3000;
    private static final long ANIM_DURATION_MS = 500;

    private final ViewFlipper mViewFlipper;
    /**
     * Uses the main looper so the flips run on the UI thread, where the views are changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<NewsListInfoRowBean> mDatas = new ArrayList<>();
    private ITextBannerItemClickListener mListener;
    private boolean isFlipping;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            // Checked first so that a run which was already dispatched when stop was called still
            // ends the loop.
            if (!isFlipping) {
                return;
            }
            // The animations are set at the first flip rather than in setDatas, so the first item
            // appears without sliding.
            setInAndOutAnimation();
            mViewFlipper.showNext();
            // Reposts after the interval plus the animation length, so each item rests 3 seconds
            // once its 0.5-second slide has run; the first flip comes after 3 seconds.
            mHandler.postDelayed(this, INTERVAL_MS + ANIM_DURATION_MS);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewFlipper = new ViewFlipper(context);
        mViewFlipper.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mViewFlipper);
        mViewFlipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mViewFlipper.getDisplayedChild();
                // The bounds check against mDatas covers an empty flipper.
                if (mListener != null && position >= 0 && position < mDatas.size()) {
                    mListener.onItemClick(mDatas.get(position), position);
                }
            }
        });
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置快讯（列表条目重复绑定同样的数据时不重建）
     */
    public void setDatas(List<NewsListInfoRowBean> datas) {
        // equals compares element by element, so a list with the same items in the same order
        // keeps the running ticker; a null list leaves everything as it is.
        if (datas == null || datas.equals(mDatas)) {
            return;
        }
        stopViewAnimator();
        mDatas.clear();
        mDatas.addAll(datas);
        mViewFlipper.removeAllViews();
        // Clearing the animations before adding the children keeps the rebuild from animating.
        mViewFlipper.setInAnimation(null);
        mViewFlipper.setOutAnimation(null);
        for (NewsListInfoRowBean bean : mDatas) {
            TextView textView = new TextView(getContext());
            // A null item or title shows as an empty line but still takes a slot, which keeps the
            // indices matching mDatas.
            textView.setText(bean == null || bean.getTitle() == null ? "" : bean.getTitle());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            mViewFlipper.addView(textView, new ViewFlipper.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        startViewAnimator();
    }

    private void setInAndOutAnimation() {
        // The in animation slides from one parent height below into place; the out animation
        // slides from its place to one height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(ANIM_DURATION_MS);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1f);
        out.setDuration(ANIM_DURATION_MS);
        mViewFlipper.setInAnimation(in);
        mViewFlipper.setOutAnimation(out);
    }

    private void startViewAnimator() {
        // Also requires the view to be attached, so a setDatas call on a detached view waits for
        // onAttachedToWindow.
        if (!isFlipping && mDatas.size() > 1 && isAttachedToWindow()) {
            isFlipping = true;
            mHandler.postDelayed(mFlip, INTERVAL_MS);
        }
    }

    private void stopViewAnimator() {
        isFlipping = false;
        mHandler.removeCallbacks(mFlip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startViewAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopViewAnimator();
    }
}
