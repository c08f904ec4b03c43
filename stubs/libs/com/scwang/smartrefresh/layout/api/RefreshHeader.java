// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader).
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A header shown above the content while it is pulled down and while it refreshes.
 * The layout calls these in order: onPullingDown while pulled, onStartAnimator when the refresh
 * starts, onFinish when it ends (the header stays shown for the milliseconds it returns).
 */
public interface RefreshHeader {

    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** percent: offset / headerHeight (above 1 when pulled further than the header's height). */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight);

    int onFinish(@NonNull RefreshLayout layout, boolean success);
}
