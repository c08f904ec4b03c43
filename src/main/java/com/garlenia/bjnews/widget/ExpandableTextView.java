/*
 * Shows a body text that folds to a fixed number of lines, with a toggle beneath it. findViews
 * binds or creates the two child TextViews on demand, so every public entry point works before
 * inflation or without a layout. setText arms mRelayout; the next measure pass then measures the
 * full text once to decide whether the toggle is needed, and re-measures with the collapsed limit
 * when it is. Clicks flip mCollapsed, swap the toggle label and the max lines, and pass the new
 * expanded state to the listener.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlenia.bjnews.R;

/**
 * 可展开的文字：超过 maxCollapsedLines 行（默认 3）时先收起，下方的开关（“展开”/“收起”）切换。
 * 布局里可放 id 为 expandable_text 的 TextView（正文）和 expand_collapse 的 TextView（开关），
 * 没有放时自动创建。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        /**
         * @param textView   正文
         * @param isExpanded 是否已展开
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 3;

    protected TextView mTv;
    protected TextView mButton;
    /**
     * Set by setText and consumed by the next measure pass, so the line-count check runs once per
     * new text rather than on every layout.
     */
    private boolean mRelayout;
    private boolean mCollapsed = true;
    private int mMaxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Read from the XML attribute, falling back to 3 when it is absent.
        mMaxCollapsedLines = ta.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_COLLAPSED_LINES);
        ta.recycle();
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        // This guard makes the repeated calls from setText, getText and onClick cheap, and it
        // stops a second body or toggle from being added.
        if (mTv != null) {
            return;
        }
        mTv = (TextView) findViewById(R.id.expandable_text);
        if (mTv == null) {
            mTv = new TextView(getContext());
            mTv.setId(R.id.expandable_text);
            // Inserted at index 0 so the body stays above any toggle that is already in the
            // layout.
            addView(mTv, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mButton = (TextView) findViewById(R.id.expand_collapse);
        if (mButton == null) {
            mButton = new TextView(getContext());
            mButton.setId(R.id.expand_collapse);
            // Copies the body's color at creation time; later changes to the body's color are not
            // mirrored.
            mButton.setTextColor(mTv.getCurrentTextColor());
            mButton.setGravity(Gravity.END);
            addView(mButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mButton.setText(mCollapsed ? "展开" : "收起");
        mButton.setOnClickListener(this);
    }

    /**
     * 切换展开与收起（开关被点时，或调用方自己的“收起”按钮转过来）
     */
    @Override
    public void onClick(View view) {
        findViews();
        // A hidden toggle means the text fits within the collapsed limit, so a forwarded click
        // must not change the state.
        if (mButton.getVisibility() != View.VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        mButton.setText(mCollapsed ? "展开" : "收起");
        // Integer.MAX_VALUE removes the line limit for the expanded state.
        mTv.setMaxLines(mCollapsed ? mMaxCollapsedLines : Integer.MAX_VALUE);
        requestLayout();
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a pending relayout, the view measures normally and keeps whatever max lines and
        // toggle visibility were last set.
        if (!mRelayout || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // 先不限行数量出全文的行数，放得下就不需要开关
        mButton.setVisibility(View.GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with a limit of 3 and a 2-line text, the method returns here with the toggle
        // gone and no limit, so the whole text shows.
        if (mTv.getLineCount() <= mMaxCollapsedLines) {
            return;
        }
        if (mCollapsed) {
            mTv.setMaxLines(mMaxCollapsedLines);
        }
        mButton.setVisibility(View.VISIBLE);
        // A second pass is needed because the line limit and toggle visibility changed after the
        // first measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置正文，新文字从收起状态开始；文字为空时整个控件隐藏
     */
    public void setText(CharSequence text) {
        findViews();
        mRelayout = true;
        // Resets to collapsed and notifies the listener only when the view was expanded, so an
        // already collapsed view gets no redundant callback.
        if (!mCollapsed) {
            mCollapsed = true;
            mButton.setText("展开");
            if (mListener != null) {
                mListener.onExpandStateChanged(mTv, false);
            }
        }
        mTv.setText(text);
        // An empty or null text hides the whole view; onMeasure skips the line check while the
        // view is GONE and leaves mRelayout set for the next visible measure.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        findViews();
        return mTv.getText();
    }
}
