/*
 * A FrameLayout that wraps exactly one content child and switches between it and overlay views for
 * loading, network error, empty data and a normal message. The overlay views are inflated lazily
 * by their getters and inserted at child index 0. Callers normally go through showStateView.
 * Loading is shown at once and its start time recorded, while every other state is posted as a
 * Runnable, delayed until loading has been visible for at least mTimeLoadingTotal ms. A newer
 * request cancels a pending one. The static layout factory and bar utils are shared by all
 * instances, so they should be set before layouts are constructed.
 */
package com.garlenia.bjnews.widget.statelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlenia.bjnews.R;

/**
 * 加载界面 切换逻辑控制
 */

public class WkhStateLayout extends FrameLayout {

    public static final int STATE_INITIAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_SUCCEED = 4;
    public static final int STATE_NORMAL_MSG = 5;
    /**
     * Meaning "no sub-view id": click listeners are then bound to the whole state view.
     */
    private static final int INVALID_ID = NO_ID;
    /**
     * Default minimum loading display time in ms (600), overridable from XML.
     */
    private static final int LOADING_TIME = 100 * 6;
    protected int state;
    protected long mTimeLoadingTotal;// loading最少显示 的时长  单位毫秒
    protected View mLoadingView;
    protected View mNetErrView;
    protected View mEmptyView;
    protected View mNormalMsgView;
    protected View mContentView;
    protected LayoutInflater mInflater;
    protected int mErrorClickId;
    protected int mEmptyClickId;
    protected boolean isHaveStateBar;
    /**
     * Read only in the constructor, so replacing it affects layouts constructed afterwards, not
     * existing ones.
     */
    protected static StateLayoutFactory stateLayoutFactory = new BjnewLayoutFactory();
    protected int mLayoutLoadingId;
    protected int mLayoutNeterrId;
    protected int mLayoutDataEmptyId;
    /**
     * Holds the normal-message layout id; getNormalMsgView inflates it.
     */
    protected int mLayoutNetErrId;
    protected OnClickListener mErrorClickListener;
    protected OnClickListener mEmptyClickListener;
    protected OnClickListener mBackClickListener;
    /**
     * Wall-clock ms when loading was last shown, used by getDelayTime.
     */
    protected long mTimeLoadingStart;
    /**
     * The pending delayed state switch, if any; showStateView removes it before scheduling
     * another.
     */
    protected Runnable runnable;
    protected boolean isloadingWithCont;// loading显示的时候是否显示content
    protected boolean isemptyWithCont;// empty显示的时候是否显示content
    /**
     * May be null, in which case handleView skips the status bar adjustment.
     */
    protected static MyBarUtils myBarUtils;

    public WkhStateLayout(Context context) {
        this(context, null);
    }

    public WkhStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public WkhStateLayout(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indices below are positions in the R.styleable.WkhStateLayout array. Each layout id
        // falls back to the factory's value at construction time.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WkhStateLayout);
        mLayoutLoadingId = ta.getResourceId(2, stateLayoutFactory.getLoading());
        mLayoutNeterrId = ta.getResourceId(3, stateLayoutFactory.getNeterr());
        mLayoutDataEmptyId = ta.getResourceId(1, stateLayoutFactory.getDataEmpty());
        mLayoutNetErrId = ta.getResourceId(4, stateLayoutFactory.getNormalMsg());
        isloadingWithCont = ta.getBoolean(6, false);
        isemptyWithCont = ta.getBoolean(0, false);
        mTimeLoadingTotal = ta.getInteger(5, LOADING_TIME);
        // Must come after all attribute reads, since the TypedArray is returned to the pool.
        ta.recycle();
        mInflater = LayoutInflater.from(getContext());
        mErrorClickId = INVALID_ID;
        mEmptyClickId = INVALID_ID;
        state = STATE_INITIAL;
    }

    /**
     * 设置 全局的加载布局 并不影响已经初始化的布局
     *
     * @param stateLayoutFactory
     */
    public static void setLayoutFactory(StateLayoutFactory stateLayoutFactory) {
        WkhStateLayout.stateLayoutFactory = stateLayoutFactory;
    }

    public static void setBarUtils(MyBarUtils myBarUtils) {
        WkhStateLayout.myBarUtils = myBarUtils;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Requires exactly one child after XML inflation, because child 0 is cached as the content
        // view next.
        if (getChildCount() != 1 && state == STATE_INITIAL) {
            throw new IllegalStateException("WkhStateLayout can host only one direct child");
        }
        // Caches the content before any state view is inserted at index 0, which would otherwise
        // shift it away from child 0.
        getContentView();
    }

    /**
     * 获得state
     *
     * @return
     */
    public int getState() {
        return state;
    }


    /**
     * 是否处于加载成功状态
     *
     * @return
     */
    public boolean isSucceedState() {
        return state == STATE_SUCCEED;
    }

    /**
     * 是否网络异常
     *
     * @return
     */
    public boolean isErrorState() {
        return state == STATE_ERROR;
    }

    /**
     * 是否数据为空
     *
     * @return
     */
    public boolean isEmptyState() {
        return state == STATE_EMPTY;
    }

    /**
     * Only stored here; getNetErrView binds it, so it takes effect the next time the error view is
     * fetched.
     */
    public void setErrorClickListener(OnClickListener errorClickListener) {
        mErrorClickListener = errorClickListener;
    }

    public void setEmptyClickListener(OnClickListener emptyClickListener) {
        mEmptyClickListener = emptyClickListener;
    }


    /**
     * 设置 空布局中响应点击的子控件id 及点击事件
     *
     * @param btnSubId 如果 btnSubId为INVALID_ID，则整个空布局响应点击
     * @param listener
     */
    public void setEmtpyClickListener(int btnSubId, OnClickListener listener) {
        // Bound lazily in getEmptyView, so a change applies the next time the empty view is
        // fetched.
        mEmptyClickId = btnSubId;
        mEmptyClickListener = listener;
    }

    private void setTimeLoadingStart() {
        this.mTimeLoadingStart = System.currentTimeMillis();
    }


    /**
     * 获得 需要 展示总共时间需要多少时间多少延时
     *
     * @return
     */
    private long getDelayTime() {
        // Example: total 600, loading started 250 ms ago gives 350 ms left; after 700 ms the
        // result is negative and clamps to 0. Any state other than loading yields 0.
        long delayTime = 0;
        switch (this.state) {
            case STATE_INITIAL:
                break;
            case STATE_LOADING:
                long ctotalTime = mTimeLoadingTotal - (System.currentTimeMillis() - mTimeLoadingStart);// 当前时间 是否足够
                delayTime = ctotalTime > 0 ? ctotalTime : 0;
                break;
        }
        return delayTime;
    }

    public void showLoadingView() {
        if (isloadingWithCont) {
            // On the first call mLoadingView is still null, so no child matches and every child is
            // hidden before getLoadingView inflates the view.
            hideAllChild(mLoadingView, mContentView);
        } else {
            hideAllChild(mLoadingView);
        }
        getLoadingView().setVisibility(View.VISIBLE);
        state = STATE_LOADING;
        // Restarts the minimum-display window each time loading is shown.
        setTimeLoadingStart();
    }

    public void showErrorView() {
        hideAllChild(mNetErrView);
        getNetErrView().setVisibility(VISIBLE);
        state = STATE_ERROR;
    }

    public void showEmptyView() {
        if (isemptyWithCont) {
            hideAllChild(mEmptyView, mContentView);
        } else {
            hideAllChild(mEmptyView);
        }
        getEmptyView().setVisibility(VISIBLE);
        state = STATE_EMPTY;
    }

    public void showNormalMsgView() {
        hideAllChild(mNormalMsgView);
        getNormalMsgView().setVisibility(VISIBLE);
        state = STATE_NORMAL_MSG;
    }

    public void showSucceedView() {
        hideAllChild(mContentView);
        state = STATE_SUCCEED;
        getContentView().setVisibility(VISIBLE);
    }

    /**
     * Children are matched by reference, and a null entry matches nothing. Non-matching children
     * become INVISIBLE, not GONE, so they keep their layout space.
     */
    private void hideAllChild(View... exceptViews) {
        View childView;
        for (int i = 0; i < getChildCount(); i++) {
            childView = getChildAt(i);
            boolean isExcept = false;// 是否是例外的 取出来的 view
            for (View vi : exceptViews) {
                if (childView == vi) {
                    isExcept = true;
                    break;
                }
            }
            childView.setVisibility(isExcept ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Inflates with this layout as parent to get its layout params, without attaching. isBottom
     * false inserts at index 0, true appends. Every caller shown passes false.
     */
    private View createStateView(int layoutId, boolean isBottom) {
        if (layoutId == INVALID_ID) {
            throw new IllegalArgumentException("createStateView with MyBarUtils invalid layoutId");
        }
        View view = mInflater.inflate(layoutId, this, false);
        addView(view, isBottom ? -1 : 0);
        return view;
    }

    public View getLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = createStateView(mLayoutLoadingId, false);
            mLoadingView.setVisibility(INVISIBLE);
            // Clickable so touches on it are consumed rather than reaching views behind it.
            mLoadingView.setClickable(true);
        }
        return mLoadingView;
    }

    public View getNetErrView() {
        if (mNetErrView == null) {
            mNetErrView = createStateView(mLayoutNeterrId, false);
            mNetErrView.setVisibility(INVISIBLE);
        }
        View cbn = null;
        // Rebound on every fetch, so the listener current at this call is the one set. A sub-view
        // id selects a child of the error layout instead of the whole view.
        if (mErrorClickListener != null) {// 添加点击事件
            cbn = (mErrorClickId == INVALID_ID) ? mNetErrView : mNetErrView.findViewById(mErrorClickId);
            cbn.setOnClickListener(mErrorClickListener);
        }
        // Runs on every fetch; handleView's visibility check keeps the back-button setup from
        // repeating.
        handleView(mNetErrView);
        return mNetErrView;
    }

    public View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = createStateView(mLayoutDataEmptyId, false);
            mEmptyView.setVisibility(INVISIBLE);
            mEmptyView.setClickable(true);
        }
        View cbn = null;
        if (mEmptyClickListener != null) {// 添加点击事件
            cbn = (mEmptyClickId == INVALID_ID) ? mEmptyView : mEmptyView.findViewById(mEmptyClickId);
            cbn.setOnClickListener(mEmptyClickListener);
        }
        handleView(mEmptyView);
        return mEmptyView;
    }

    public View getNormalMsgView() {
        if (mNormalMsgView == null) {
            mNormalMsgView = createStateView(mLayoutNetErrId, false);
            mNormalMsgView.setVisibility(INVISIBLE);
        }
        handleView(mNormalMsgView);
        return mNormalMsgView;
    }

    public View getContentView() {
        if (mContentView == null) {
            // Child 0 is the content only if this runs before any state view is inserted at index
            // 0.
            mContentView = getChildAt(0);
        }
        return mContentView;
    }

    public void dispatchTouchEventToCurrentView(MotionEvent event) {
        // Only the empty state forwards events; mEmptyView exists by then because showEmptyView
        // created it.
        if (state == WkhStateLayout.STATE_EMPTY) { // 空布局显示时把触摸事件转给它
            mEmptyView.dispatchTouchEvent(event);
        }
    }

    /**
     * 使recycleView无数据的时候 emtpyview也能获取触摸事件
     *
     * @param recyclerView
     */
    public void workaroundRecyclerViewEmptyCase(RecyclerView recyclerView) {
        // Replaces any touch listener already on the RecyclerView. Returning false lets the
        // RecyclerView still handle each event itself.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dispatchTouchEventToCurrentView(event);
                return false;
            }
        });
    }


    /**
     * 展示 或切换到特定的某个布局 加载、错误、空布局
     *
     * @param state
     */
    public void showStateView(final int state) {
        // Cancels a switch still waiting on the loading delay, so the latest requested state wins.
        if (runnable != null) {// 结束 没来得及执行的
            this.removeCallbacks(runnable);
            runnable = null;
        }
        // Loading is shown synchronously, without a delay.
        if (state == STATE_LOADING) {// 加载布局可以直接执行逻辑
            showLoadingView();
            return;
        }
        switchToStateView(state);
    }

    private void switchToStateView(int state) {
        // The delay is computed from the current state before switching, so only a switch away
        // from loading waits.
        final long delayTime = getDelayTime();// 最少加载时间的 延时计算

        switch (state) {
            case STATE_INITIAL:
                break;
            case STATE_LOADING:// 加载布局可以直接执行逻辑
                break;
            case STATE_ERROR:
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        showErrorView();
                    }
                };
                break;
            case STATE_EMPTY:
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        showEmptyView();
                    }
                };
                break;
            case STATE_NORMAL_MSG:
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        showNormalMsgView();
                    }
                };
                break;
            case STATE_SUCCEED:
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        showSucceedView();
                    }
                };
                break;
        }
        if (runnable != null) {// 等loading最少显示时长结束后再切换
            // Posted to this view's message queue, so the switch runs on the UI thread after the
            // delay.
            postDelayed(runnable, (delayTime > 0) ? delayTime : 0);
        }
    }

    public void setSvrMsgContent(String msg) {
        // Expects a TextView with this id in the normal-message layout. Fetching also inflates
        // that view if needed, without showing it.
        TextView tv = (TextView) getNormalMsgView().findViewById(R.id.base_id_normal_msg);
        tv.setText(msg);
    }

    /**
     * 显示 返回按钮并添加点击事件，需要时为其加上状态栏高度
     *
     * @param view
     */
    public void handleView(View view) {
        View retView = view.findViewById(R.id.base_back);
        // The back view's visibility serves as the already-handled flag: once it is VISIBLE, the
        // padding and height are not added again.
        if (retView != null && mBackClickListener != null && retView.getVisibility() != View.VISIBLE) {
            retView.setVisibility(View.VISIBLE);
            retView.setOnClickListener(mBackClickListener);
            if (isHaveStateBar && myBarUtils != null) {
                int height = myBarUtils.getStatusBarHeight();
                // Example: a status bar height of 24 with top padding 10 gives top padding 34,
                // bottom padding also grows by 24, and the layout height grows by 48.
                retView.setPadding(retView.getPaddingLeft(), retView.getPaddingTop() + height,
                        retView.getPaddingRight(), retView.getPaddingBottom() + height);
                retView.getLayoutParams().height += 2 * height;
                retView.requestLayout();// 刷新
            }
        }
    }

    /**
     * 设置 返回按钮的点击事件，不处理状态栏高度
     *
     * @param listener
     */
    public void setBackListener(OnClickListener listener) {
        // Passes false, so no status bar height is added.
        setBackListener(false, listener);
    }

    public void setBackListener(boolean isSetStateBar, OnClickListener listener) {
        // handleView reads these on the next state-view fetch. Back buttons it has already made
        // visible are not updated.
        isHaveStateBar = isSetStateBar;
        mBackClickListener = listener;
    }

}
