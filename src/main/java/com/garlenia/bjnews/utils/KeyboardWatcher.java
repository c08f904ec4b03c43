/*
 * Detects the soft keyboard on every global layout by comparing the window's visible frame height
 * with the root view's height. The stored state changes only when the result flips. So listeners
 * hear once per opening and once per closing, not on every layout pass. Watching starts in the
 * constructor.
 */
package com.garlenia.bjnews.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 软键盘弹出与收起的监听：根布局可见区域比根视图矮了足够多（超过 1/4）即视为键盘弹出
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }

    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public KeyboardWatcher(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = activityRootView.getRootView().getHeight();
        // Example: a root 2000px tall with a visible frame 1100px tall gives heightDiff 900. That
        // is more than 500, so the keyboard counts as open and listeners receive 900.
        int heightDiff = rootHeight - (r.bottom - r.top);
        // A root height of zero, as before measurement, never counts as open.
        boolean opened = rootHeight > 0 && heightDiff > rootHeight / 4;
        if (!isSoftKeyboardOpened && opened) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && !opened) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
