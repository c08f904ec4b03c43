package com.norrovan.library.utils;

import android.app.Activity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * The app's swipe-back helper: BaseActivity opens and closes its screens through it (forward,
 * backward and their animations) and App calls the static init once. It is the
 * BGASwipeBackHelper with this app's settings applied by BaseActivity.
 */
public class BjnewsSwipeBackHelper extends BGASwipeBackHelper {

    public BjnewsSwipeBackHelper(Activity activity, Delegate delegate) {
        super(activity, delegate);
    }
}
