// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout).
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view (its first child). Pulling the content down past the header's height, or
 * autoRefresh(), starts a refresh: the header shows and the OnRefreshListener is called until
 * finishRefresh(). Pulling up at the end past the footer's height, or a list scrolled to its end,
 * starts loading more: the footer shows and the OnLoadmoreListener is called until finishLoadmore().
 * Loading more needs a listener and stops after setLoadmoreFinished(true).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    private static final int STATE_FINISHING = 5;

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 250;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private boolean mEnableRefresh = true;
    private boolean mLoadmoreFinished = false;

    private int mState = STATE_IDLE;
    private int mSpinner = 0;
    private ValueAnimator mAnimator;

    private float mTouchY;
    private float mDownY;
    private int mDownSpinner;
    private boolean mDragging;

    private RecyclerView mScrollList;
    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Makes the header of every layout that was not given one. */
    public static void setDefaultRefreshHeaderCreater(@NonNull DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    /** Makes the footer of every layout that was not given one. */
    public static void setDefaultRefreshFooterCreater(@NonNull DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureChildren();
        findScrollList();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void ensureChildren() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RefreshHeader && mHeader == null) {
                    mHeader = (RefreshHeader) child;
                } else if (child instanceof RefreshFooter && mFooter == null) {
                    mFooter = (RefreshFooter) child;
                } else if (mContent == null) {
                    mContent = child;
                }
            }
        }
        if (mHeader == null) {
            // With no creator set, this stub makes a one-line text header; the library's default
            // header is a BezierRadarHeader.
            mHeader = sHeaderCreater != null
                    ? sHeaderCreater.createRefreshHeader(getContext(), this)
                    : new PlainHeader(getContext());
            addEdgeView(mHeader.getView());
        }
        if (mFooter == null) {
            // With no creator set, this stub falls back to a ClassicsFooter; the library's default
            // footer is a BallPulseFooter.
            mFooter = sFooterCreater != null
                    ? sFooterCreater.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addEdgeView(mFooter.getView());
            mFooter.setLoadmoreFinished(mLoadmoreFinished);
        }
    }

    /** Header and footer go first, so the content is drawn over a header or footer behind it. */
    private void addEdgeView(View view) {
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(view, 0, lp);
    }

    /** The list inside the content whose end starts loading more. */
    private void findScrollList() {
        RecyclerView list = mContent == null ? null : findRecyclerView(mContent);
        if (list != mScrollList) {
            if (mScrollList != null) {
                mScrollList.removeOnScrollListener(mListScrollListener);
            }
            mScrollList = list;
            if (list != null) {
                list.addOnScrollListener(mListScrollListener);
            }
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup && !(view instanceof AbsListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            LayoutParams lp = mContent.getLayoutParams();
            boolean wrap = lp != null && lp.height == LayoutParams.WRAP_CONTENT;
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpec;
            if (mode == MeasureSpec.UNSPECIFIED) {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (wrap && mode == MeasureSpec.AT_MOST) {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else {
                // The content fills the layout.
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            }
            mContent.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
            contentHeight = mContent.getMeasuredHeight();
        }
        mHeaderHeight = measureEdge(mHeader == null ? null : mHeader.getView(), innerWidth, 60);
        mFooterHeight = measureEdge(mFooter == null ? null : mFooter.getView(), innerWidth, 50);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    private int measureEdge(View view, int width, int defaultDp) {
        if (view == null) {
            return 0;
        }
        LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = view.getMeasuredHeight();
        if (height <= 0) {
            height = dp(defaultDp);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            int headerTop = mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? top : top - mHeaderHeight;
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + mHeaderHeight);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            int footerTop = mFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind ? bottom - mFooterHeight : bottom;
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + mFooterHeight);
        }
        findScrollList();
        applySpinner();
    }

    private void applySpinner() {
        if (mContent != null) {
            mContent.setTranslationY(mSpinner);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.setTranslationY(mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : Math.max(0, mSpinner));
            header.setVisibility(mSpinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.setTranslationY(mFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : Math.min(0, mSpinner));
            footer.setVisibility(mSpinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mHeader != null && (mState == STATE_PULL_DOWN || mState == STATE_IDLE)) {
            mHeader.onPullingDown(mHeaderHeight == 0 ? 0 : 1f * spinner / mHeaderHeight, spinner, mHeaderHeight, extendHeader());
        } else if (spinner <= 0 && mFooter != null && (mState == STATE_PULL_UP || mState == STATE_IDLE)) {
            mFooter.onPullingUp(mFooterHeight == 0 ? 0 : -1f * spinner / mFooterHeight, spinner, mFooterHeight, extendFooter());
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == to || !isAttachedToWindow()) {
            moveSpinner(to);
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private int extendHeader() {
        return (int) (mHeaderHeight * (MAX_DRAG_RATE - 1));
    }

    private int extendFooter() {
        return (int) (mFooterHeight * (MAX_DRAG_RATE - 1));
    }

    // ---- touch ----

    private boolean canPullDown() {
        return mEnableRefresh && mContent != null && !canScrollUp(mContent);
    }

    private boolean canPullUp() {
        return isLoadmoreEnabled() && mContent != null && !canScrollDown(mContent);
    }

    private boolean isLoadmoreEnabled() {
        return !mLoadmoreFinished && mLoadmoreListener != null;
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean canScrollDown(View view) {
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollDown(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pulls start only from touches seen here and in onTouchEvent. The library's layout is also a
     * nested-scrolling parent and child, so it can take over scrolls that a nested list passes up;
     * this stub has no such path.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mTouchY = ev.getY();
                mDownSpinner = mSpinner;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_IDLE || mAnimator != null) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    startDrag(ev.getY(), STATE_PULL_DOWN);
                } else if (dy < -mTouchSlop && canPullUp()) {
                    startDrag(ev.getY(), STATE_PULL_UP);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void startDrag(float y, int state) {
        mDragging = true;
        mTouchY = y;
        mDownSpinner = mSpinner;
        mState = state;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mDragging || (mState == STATE_IDLE && (canPullDown() || canPullUp()));
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mDownY;
                    if (mState == STATE_IDLE && dy > mTouchSlop && canPullDown()) {
                        startDrag(ev.getY(), STATE_PULL_DOWN);
                    } else if (mState == STATE_IDLE && dy < -mTouchSlop && canPullUp()) {
                        startDrag(ev.getY(), STATE_PULL_UP);
                    } else {
                        return true;
                    }
                }
                int spinner = mDownSpinner + (int) ((ev.getY() - mTouchY) * DRAG_RATE);
                if (mState == STATE_PULL_DOWN) {
                    spinner = Math.max(0, Math.min(spinner, (int) (mHeaderHeight * MAX_DRAG_RATE)));
                } else {
                    spinner = Math.min(0, Math.max(spinner, (int) (-mFooterHeight * MAX_DRAG_RATE)));
                }
                moveSpinner(spinner);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void onRelease() {
        if (mState == STATE_PULL_DOWN) {
            if (mSpinner >= mHeaderHeight && mHeaderHeight > 0) {
                startRefresh();
            } else {
                mState = STATE_IDLE;
                animateSpinner(0, null);
            }
        } else if (mState == STATE_PULL_UP) {
            if (-mSpinner >= mFooterHeight && mFooterHeight > 0) {
                startLoadmore();
            } else {
                mState = STATE_IDLE;
                animateSpinner(0, null);
            }
        }
    }

    // ---- refresh and load more ----

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateSpinner(mHeaderHeight, null);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, mHeaderHeight, extendHeader());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mState = STATE_LOADING;
        animateSpinner(-mFooterHeight, null);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, mFooterHeight, extendFooter());
        }
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    /** The list inside reached its end. */
    private void autoLoadmore() {
        if (mState == STATE_IDLE && mAnimator == null && isLoadmoreEnabled()) {
            startLoadmore();
        }
    }

    /** Starts a refresh (header shown, OnRefreshListener called) once the layout is idle. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING || mState == STATE_LOADING) {
                    return;
                }
                ensureChildren();
                if (mHeaderHeight == 0) {
                    mHeaderHeight = dp(60);
                }
                startRefresh();
            }
        });
        return true;
    }

    /**
     * The library's finishRefresh() keeps the header showing for a minimum time, counted from when
     * the refresh began. This stub adds no such wait: the close starts after the header's own
     * finish delay only.
     */
    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState != STATE_REFRESHING) {
            return this;
        }
        mState = STATE_FINISHING;
        int delay = mHeader == null ? 0 : mHeader.onFinish(this, success);
        closeAfter(delay);
        return this;
    }

    /**
     * Like finishRefresh(), this skips the library's minimum showing time counted from when
     * loading began. It always tells the footer that loading succeeded.
     */
    @Override
    public RefreshLayout finishLoadmore() {
        if (mState != STATE_LOADING) {
            return this;
        }
        mState = STATE_FINISHING;
        int delay = mFooter == null ? 0 : mFooter.onFinish(this, true);
        closeAfter(delay);
        return this;
    }

    private void closeAfter(int delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_FINISHING) {
                    return;
                }
                final int shown = mSpinner;
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        if (mState == STATE_FINISHING) {
                            mState = STATE_IDLE;
                        }
                    }
                });
                if (shown < 0 && mScrollList != null && mScrollList.canScrollVertically(1)) {
                    // New rows came in below: show them where the footer was.
                    mScrollList.scrollBy(0, -shown);
                }
            }
        }, Math.max(0, delay));
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    // ---- settings ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mFooter != null) {
            mFooter.setLoadmoreFinished(finished);
        }
        return this;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** The header when no default creator was set: one line of text. */
    private static class PlainHeader extends TextView implements RefreshHeader {

        PlainHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setText("下拉刷新");
        }

        @NonNull
        @Override
        public View getView() {
            return this;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
            setText(percent >= 1 ? "释放立即刷新" : "下拉刷新");
        }

        @Override
        public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
            setText("正在刷新...");
        }

        @Override
        public int onFinish(@NonNull RefreshLayout layout, boolean success) {
            setText(success ? "刷新完成" : "刷新失败");
            return 300;
        }
    }
}
