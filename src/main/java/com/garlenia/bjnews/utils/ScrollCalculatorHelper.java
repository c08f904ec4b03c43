/*
 * Drives auto-play from the list's scroll state. When scrolling stops, the laid-out children are
 * scanned; when scrolling starts again, any pending start is cancelled. The scan picks the first
 * child whose player passes isInPlayRange and, if needStart allows, posts a PlayRunnable on the
 * main handler. runnable holds the single pending start, so every new scan or scroll cancels the
 * old one first. When the runnable fires, it checks the player again before calling
 * nowShowWifiDialog.
 */
package com.garlenia.bjnews.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表滚动停下时自动播放：在可见条目中找第一个完整显示、且中心落在 [rangeTop, rangeBottom]
 * （屏幕上的纵坐标）之内的播放器，400ms 后仍是如此就开始播放。
 * 开始前经播放器自己的网络检查：WiFi 下直接播放，移动网络下显示流量提示，无网络时显示无网提示。
 */
public class ScrollCalculatorHelper {

    /**
     * Wait between the list stopping and the start of play.
     */
    private static final long PLAY_DELAY_MS = 400;

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    /**
     * Bound to the main looper, so the start runs on the UI thread.
     */
    private final Handler playHandler = new Handler(Looper.getMainLooper());
    /**
     * The single pending start, or null; it is cleared when it runs or is cancelled.
     */
    private PlayRunnable runnable;

    /**
     * @param playId      条目里播放器的 id
     * @param rangeTop    播放区域上沿（屏幕纵坐标，px）
     * @param rangeBottom 播放区域下沿
     */
    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        } else if (runnable != null) {
            // 又开始滚动了，等下一次停下再决定
            playHandler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    /**
     * 滚动中不做判断：停下时（onScrollStateChanged）直接从 RecyclerView 当前的子视图里找候选条目
     */
    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
    }

    private void playVideo(RecyclerView view) {
        if (view == null || view.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        BjnewGSYVideoPlayer target = null;
        // Children are scanned in layout order, and the first player that qualifies wins even if a
        // later one also fits.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            View player = child.findViewById(playId);
            if (player instanceof BjnewGSYVideoPlayer && isInPlayRange(player)) {
                target = (BjnewGSYVideoPlayer) player;
                break;
            }
        }
        // Any earlier pending start is dropped, even when this scan finds no new target.
        if (runnable != null) {
            playHandler.removeCallbacks(runnable);
            runnable = null;
        }
        if (target != null && needStart(target)) {
            runnable = new PlayRunnable(target);
            playHandler.postDelayed(runnable, PLAY_DELAY_MS);
        }
    }

    /**
     * 完整可见，且中心在播放区域内
     */
    private boolean isInPlayRange(View player) {
        if (!player.isShown() || player.getHeight() == 0) {
            return false;
        }
        Rect rect = new Rect();
        // getLocalVisibleRect gives the visible part in the view's own coordinates, so a fully
        // shown view spans 0 to its height. Example: a 600px player with 100px cut off at the top
        // has rect.top 100 and is rejected.
        if (!player.getLocalVisibleRect(rect) || rect.top != 0 || rect.bottom != player.getHeight()) {
            return false;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        // Example: a player at screen y=800 and 400px tall has its center at 1000, and plays only
        // if rangeTop ≤ 1000 ≤ rangeBottom.
        int center = location[1] + player.getHeight() / 2;
        return center >= rangeTop && center <= rangeBottom;
    }

    /**
     * 只有还没开始（或出错）且允许播放的才自动播放；正在播放、暂停（用户自己暂停的）的不动
     */
    private static boolean needStart(BjnewGSYVideoPlayer player) {
        int state = player.getCurrentPlayer().getCurrentState();
        return player.isCanPlay()
                && (state == BjnewGSYVideoPlayer.CURRENT_STATE_NORMAL || state == BjnewGSYVideoPlayer.CURRENT_STATE_ERROR);
    }

    private class PlayRunnable implements Runnable {
        private final BjnewGSYVideoPlayer player;

        PlayRunnable(BjnewGSYVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            // Cleared first, so the field never points to a runnable that has already run.
            runnable = null;
            // 400ms 内条目可能已被滑走或复用
            if (player.isAttachedToWindow() && isInPlayRange(player) && needStart(player)) {
                player.nowShowWifiDialog();
            }
        }
    }
}
