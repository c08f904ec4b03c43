/*
 * Reserves dividerSize pixels after every item except the last in a linear RecyclerView and paints
 * those gaps. getItemOffsets adds the space at the bottom or right edge depending on orientation,
 * and onDraw fills the same strip for each visible child. Both skip the last adapter item and
 * views with no adapter position, so they agree on which gaps exist.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分割线：条目之间（最后一条之后没有）留出 dividerSize 像素，用给定颜色填充。
 * orientation 为 LinearLayoutManager.VERTICAL（1）时是横线，HORIZONTAL（0）时是竖线。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerDecoration(Context context, int orientation, int dividerSize, int color) {
        this.mOrientation = orientation;
        this.mDividerSize = dividerSize;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last position is itemCount - 1: with 5 items, positions 0 to 3 get a gap and 4 gets
        // none. NO_POSITION covers views that have no adapter position.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Any value other than VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adds translationY so the strip follows the item during item animations; for
                // example, a bottom of 200 with no margin or translation draws from 200 to 200 +
                // size.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's width inside its horizontal padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
            } else {
                // Horizontal case mirrors the vertical one using the right edge, margin and
                // translationX, spanning the list's height inside its vertical padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
