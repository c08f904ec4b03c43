/*
 * Gives a vertical scroll offset in real pixels for lists whose rows differ in height. After each
 * layout pass, the decorated height of every laid-out child is stored under its adapter position.
 * The offset is the sum of the stored heights above the first visible row, plus how far that row
 * has moved past the top.
 */
package com.garlenia.bjnews.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录每个已布局条目的高度（含分割线），使 computeVerticalScrollOffset 返回真实的滚动像素，
 * 条目高度各不相同时也准确（父类只按条目数估算）
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final Map<Integer, Integer> heightMap = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Heights are keyed by position and overwritten on each layout; rows never laid out
            // have no entry.
            heightMap.put(getPosition(view), getDecoratedMeasuredHeight(view));
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int firstVisiblePosition = findFirstVisibleItemPosition();
        View firstVisibleView = findViewByPosition(firstVisiblePosition);
        if (firstVisibleView == null) {
            return 0;
        }
        // The first visible row's top is zero or negative when it is partly scrolled off, so
        // negating it gives the hidden part.
        int offsetY = -getDecoratedTop(firstVisibleView);
        for (int i = 0; i < firstVisiblePosition; i++) {
            Integer height = heightMap.get(i);
            // A position with no stored height adds 0. Example: rows 0 and 1 stored at 300 and
            // 200, and row 2 first visible with top -50, give 300 + 200 + 50 = 550.
            offsetY += height == null ? 0 : height;
        }
        return offsetY;
    }
}
