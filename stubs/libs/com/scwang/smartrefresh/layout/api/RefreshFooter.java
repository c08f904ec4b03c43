// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshFooter).
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A footer shown below the content while more is loading. The layout calls onPullingUp while
 * pulled up, onStartAnimator when loading starts, onFinish when it ends (the footer stays shown
 * for the milliseconds it returns), setLoadmoreFinished when all data is loaded or no longer so.
 */
public interface RefreshFooter {

    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** percent: -offset / footerHeight (1 or more: loading starts when released). */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    void onStartAnimator(@NonNull RefreshLayout layout, int footerHeight, int extendHeight);

    int onFinish(@NonNull RefreshLayout layout, boolean success);

    boolean setLoadmoreFinished(boolean finished);
}
