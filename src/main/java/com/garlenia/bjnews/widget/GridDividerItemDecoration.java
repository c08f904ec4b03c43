/*
 * Spaces and paints grid dividers for a RecyclerView. getItemOffsets splits each vertical gap
 * between neighbouring cells and puts a full gap above every row after the first; onDraw fills
 * those same gaps with the paint color. The column is taken as position modulo span count, which
 * assumes each item takes one span, and non-grid layout managers count as one column.
 */
package com.garlenia.bjnews.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格的分割线：格子之间横竖都留出 dividerSize 像素并用给定颜色填充，四周不留。
 * 每列分到的间距相同，所以各列一样宽。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    public GridDividerItemDecoration(int dividerSize, int color) {
        this.mDividerSize = dividerSize;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // 每格左右各分一部分间距，使相邻两格之间正好是 dividerSize，两边缘为 0
        outRect.left = column * mDividerSize / spanCount;
        outRect.right = mDividerSize - (column + 1) * mDividerSize / spanCount;
        // The first spanCount positions form the top row and get no top gap.
        outRect.top = position >= spanCount ? mDividerSize : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int column = position % spanCount;
            // Recomputes the same gaps as getItemOffsets so the painted area matches the reserved
            // space.
            int leftGap = column * mDividerSize / spanCount;
            int rightGap = mDividerSize - (column + 1) * mDividerSize / spanCount;
            // 右侧的竖线：本格的右间隙加上右邻格的左间隙正好是 dividerSize（最后一列没有）
            if (column < spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom(), mPaint);
            }
            // 上方的横线，连同左右间隙一起画，十字交叉处也填满（第一行没有）
            if (position >= spanCount) {
                c.drawRect(child.getLeft() - leftGap, child.getTop() - mDividerSize, child.getRight() + rightGap, child.getTop(), mPaint);
            }
        }
    }
}
