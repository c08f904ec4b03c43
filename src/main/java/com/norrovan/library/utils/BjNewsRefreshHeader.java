/*
 * Builds a centred horizontal row in code, a hidden 20 dp spinner with an 8 dp right margin
 * followed by a grey 14 sp label, and switches the label text and spinner as the refresh layout
 * reports pulling, refreshing and finishing.
 */
package com.norrovan.library.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's default pull-to-refresh header (set in BaseApp): a line of text telling the state,
 * with a spinner while refreshing.
 */
public class BjNewsRefreshHeader extends LinearLayout implements RefreshHeader {

    private static final int FINISH_DELAY_MILLIS = 400;

    private final TextView mTitle;
    private final ProgressBar mProgress;

    public BjNewsRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 16 dp above and below; dip2px rounds, so 16 dp at density 2.75 gives 44 px.
        int padding = DensityUtils.dip2px(context, 16);
        setPadding(0, padding, 0, padding);

        mProgress = new ProgressBar(context);
        int size = DensityUtils.dip2px(context, 20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = DensityUtils.dip2px(context, 8);
        mProgress.setVisibility(GONE);
        addView(mProgress, progressParams);

        mTitle = new TextView(context);
        mTitle.setTextSize(14);
        mTitle.setTextColor(0xFF666666);
        mTitle.setText("下拉刷新");
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate: the header moves down with the content as it is pulled instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        mProgress.setVisibility(GONE);
        // percent is the pull measured against the header height, so from 1 on the label asks the
        // user to release.
        mTitle.setText(percent >= 1f ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
        mProgress.setVisibility(VISIBLE);
        mTitle.setText("正在刷新...");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mProgress.setVisibility(GONE);
        mTitle.setText(success ? "刷新完成" : "刷新失败");
        // The layout keeps the header open this many milliseconds, showing the result text, before
        // closing it.
        return FINISH_DELAY_MILLIS;
    }
}
