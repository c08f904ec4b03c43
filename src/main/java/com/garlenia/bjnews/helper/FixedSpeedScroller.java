package com.garlenia.bjnews.helper;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A Scroller whose every scroll takes the same time. Set into a ViewPager's mScroller field, it makes
 * page changes slide at that fixed speed, whatever duration the pager asks for.
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 800;

    public FixedSpeedScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
