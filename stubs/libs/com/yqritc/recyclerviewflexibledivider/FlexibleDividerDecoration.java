// Stand-in for recyclerview-flexibledivider (com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers of one colour and size between the items of a RecyclerView (none after the last item,
 * or after the last row of a grid), shortened by the margins at both ends.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint mPaint = new Paint();
    protected final int mSize;
    protected final int mMarginStart;
    protected final int mMarginEnd;

    protected FlexibleDividerDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mSize = builder.mSize;
        mMarginStart = builder.mMarginStart;
        mMarginEnd = builder.mMarginEnd;
    }

    /** The divider of this child, in the RecyclerView's pixels. */
    protected abstract void getDividerBounds(View child, Rect bounds);

    /** Room for the divider after an item. */
    protected abstract void setOffset(Rect outRect);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && !isLast(parent, position)) {
            setOffset(outRect);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSize <= 0) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(parent, position)) {
                continue;
            }
            getDividerBounds(child, bounds);
            bounds.offset((int) child.getTranslationX(), (int) child.getTranslationY());
            c.drawRect(bounds, mPaint);
        }
    }

    private static boolean isLast(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return true;
        }
        int last = adapter.getItemCount() - 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            return lookup.getSpanGroupIndex(position, grid.getSpanCount())
                    == lookup.getSpanGroupIndex(last, grid.getSpanCount());
        }
        return position >= last;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        private final Context mContext;
        /**
         * With no colour set, this stub paints a fixed grey; the library itself instead draws the
         * theme's android:listDivider drawable when no colour, paint or drawable is given.
         */
        private int mColor = 0xffdddddd;
        private int mSize = 2;
        private int mMarginStart;
        private int mMarginEnd;

        public Builder(Context context) {
            mContext = context;
        }

        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        public T colorResId(@ColorRes int colorId) {
            return color(ContextCompat.getColor(mContext, colorId));
        }

        /** Thickness in pixels. */
        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        protected T margins(int start, int end) {
            mMarginStart = start;
            mMarginEnd = end;
            return (T) this;
        }

        protected int dimen(@DimenRes int dimenId) {
            return mContext.getResources().getDimensionPixelSize(dimenId);
        }
    }
}
