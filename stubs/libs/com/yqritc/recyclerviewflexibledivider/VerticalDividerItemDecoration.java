// Stand-in for recyclerview-flexibledivider (com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A line right of each item (of a horizontal list). */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    /**
     * This stub places the line from the child's edges and ignores its translation, unlike the
     * library, which moves the divider by the child's translation during item animations.
     */
    @Override
    protected void getDividerBounds(View child, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        bounds.top = child.getTop() + mMarginStart;
        bounds.bottom = child.getBottom() - mMarginEnd;
        bounds.left = child.getRight() + params.rightMargin;
        bounds.right = bounds.left + mSize;
    }

    @Override
    protected void setOffset(Rect outRect) {
        outRect.set(0, 0, mSize, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
