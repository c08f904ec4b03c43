package com.garlenia.bjnews.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.garlenia.bjnews.ui.hotwords.adapter.HotwordItemTouchHelperAdapter;

/**
 * Hot-word list touches: a sideways swipe hands the row's view and position to onItemDissmiss, a long
 * press drag up or down hands the two positions to onItemMove. Swiping can be switched off.
 */
public class HotwordItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private HotwordItemTouchHelperAdapter mAdapter;
    private boolean mSwipeEnabled = true;

    public HotwordItemTouchHelperCallback(HotwordItemTouchHelperAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.mSwipeEnabled = swipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDissmiss(viewHolder.itemView, viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mSwipeEnabled;
    }
}
