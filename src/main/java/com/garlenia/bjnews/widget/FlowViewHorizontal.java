/*
 * Draws a row of equal rounded bars, lights the first progress bars, and can center a label under
 * each one. setProgress stores the counts, merges the titles with the subtitles into one label
 * array, and invalidates the view. onDraw then derives each bar's width from the padded width
 * minus the fixed gaps.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 横向的进度条，分成 totalProgress 段，前 progress 段高亮（例如轮播图的第几张）。
 * 给了 titles 时在各段下方写上对应的文字。
 */
public class FlowViewHorizontal extends View {

    private int mProgress;
    private int mTotalProgress;
    private String[] mTitles;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A 3dp gap between bars, also reused as the spacing between a bar and its label.
     */
    private final float mGap;
    /**
     * A 2dp bar height; half of it is used as the corner radius, which gives fully rounded ends.
     */
    private final float mBarHeight;
    private final RectF mRect = new RectF();

    public FlowViewHorizontal(Context context) {
        this(context, null);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /**
     * @param progress      高亮的段数（从 1 开始）
     * @param totalProgress 总段数
     * @param titles        各段下方的文字，可为 null
     * @param subTitles     文字下方的第二行，可为 null
     */
    public void setProgress(int progress, int totalProgress, String[] titles, String[] subTitles) {
        mProgress = progress;
        mTotalProgress = totalProgress;
        mTitles = merge(titles, subTitles);
        invalidate();
    }

    /**
     * When either array is null, the other is returned unchanged. Otherwise the result has the
     * length of titles, and title i gets a space plus subtitle i appended when that subtitle
     * exists; for example ["A","B"] and ["x"] give ["A x","B"].
     */
    private static String[] merge(String[] titles, String[] subTitles) {
        if (titles == null) {
            return subTitles;
        }
        if (subTitles == null) {
            return titles;
        }
        String[] merged = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            merged[i] = titles[i] + (i < subTitles.length ? " " + subTitles[i] : "");
        }
        return merged;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative total draws nothing, which also keeps the division below from
        // dividing by zero.
        if (mTotalProgress <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: 100px of width, 4 bars and a 3px gap leave (100 − 9) / 4 = 22.75px per bar.
        float segment = (width - mGap * (mTotalProgress - 1)) / mTotalProgress;
        float top = getPaddingTop();
        for (int i = 0; i < mTotalProgress; i++) {
            float x = left + i * (segment + mGap);
            // Bars with an index below mProgress are opaque white; the rest are white at alpha
            // 0x66.
            mPaint.setColor(i < mProgress ? Color.WHITE : 0x66FFFFFF);
            mRect.set(x, top, x + segment, top + mBarHeight);
            canvas.drawRoundRect(mRect, mBarHeight / 2, mBarHeight / 2, mPaint);
            if (mTitles != null && i < mTitles.length && mTitles[i] != null) {
                // The baseline sits one gap below the bar; ascent is negative, so subtracting it
                // lowers the baseline until the tops of the glyphs start there.
                canvas.drawText(mTitles[i], x + segment / 2, top + mBarHeight - mTextPaint.ascent() + mGap, mTextPaint);
            }
        }
    }
}
