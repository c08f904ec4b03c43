/*
 * Shows the day's hot words as a swipeable list and turns swipes into a daily reading round.
 * getHotWordsList pages hot words from the server, and handleShowData drops any keyword already
 * stored under "hotword" in SPUtils before the rows reach the shared mDatas list. Each swipe runs
 * startAnimator, which flies a copy of the row to mTvTips, records the keyword in mKeyWords,
 * removes the row and raises the wave level through loadWaveData. Once ADD_NUMS reaches
 * SELECT_NUMS, the fill button in onClick opens the detail screen, saves the round's keywords and
 * counts the round in HotwordLookinfo. After a second round on the same date, the fragment shows a
 * come-back-tomorrow state.
 */
package com.garlenia.bjnews.ui.hotwords.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.image.GlideRoundTransformation;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ScreenUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.utils.ConstantUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.helper.HotwordItemTouchHelperCallback;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.HotWordsListBean;
import com.garlenia.bjnews.model.bean.HotWordsToatalBean;
import com.garlenia.bjnews.model.bean.HotwordLocalBean;
import com.garlenia.bjnews.model.bean.HotwordLookinfo;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.home.activity.HotLoadingActivity;
import com.garlenia.bjnews.ui.hotwords.activity.HotWordsDetailActivity;
import com.garlenia.bjnews.ui.hotwords.adapter.HotWordsAdapter;
import com.garlenia.bjnews.ui.hotwords.adapter.HotwordItemTouchHelperAdapter;
import com.garlenia.bjnews.utils.BezierEvaluator;
import com.garlenia.bjnews.utils.OssImageUtils;
import com.garlenia.bjnews.widget.ChuckWaveView;
import com.garlenia.bjnews.widget.DividerDecoration;
import com.garlenia.bjnews.widget.MyRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The counters ADD_NUMS, SELECT_NUMS and SELECT_NUMS_MAX, together with mKeyWords, make up one
 * reading round; onClick resets the round and onDestroy clears ADD_NUMS.
 */
public class HotwordsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Water level reached by the last loadWaveData call, used as the start of the next level
     * animation; reset to 0 whenever a round ends.
     */
    private float mCurrentHeight = 0;
    /**
     * Swipes accepted in the current round; incremented when the swipe starts, before its
     * animation ends, and capped by SELECT_NUMS_MAX in onItemDissmiss.
     */
    private int ADD_NUMS = 0;

    /**
     * Keywords swiped in this round with their swipe time; kept only in memory until the fill
     * button writes them to the "hotword" list.
     */
    private ArrayList<HotwordLocalBean> mKeyWords = new ArrayList<>();
    /**
     * Backing list handed to HotWordsAdapter, so mAdapter.addData and removeData change this same
     * list and positions in it match adapter positions.
     */
    List<HotWordsListBean> mDatas = new ArrayList<>();


    RecyclerView mRvHotWords;
    TextView mTvTips;
    TextView mTvFiveHotwords;
    SmartRefreshLayout mSrlRefresh;
    RelativeLayout rlAnimLayout;
    MyRelativeLayout rlRoot;
    TextView mTvPleaseTommorwRead;

    ChuckWaveView mWaveView;
    TextView animTextView;
    ImageView animImageView;
    FrameLayout flFiveHotwords;
    RelativeLayout rl_hotwords_fill;
    FrameLayout mLlBottomBg;
    RelativeLayout rl_hotwords_null;
    TextView tvEmptyText;
    TextView tv_nonet_text;
    ImageView ivEmptyImage;
    RelativeLayout llEmptyLayout;

    private int SELECT_NUMS = 0;//今天应该读取的热词数目
    private int SELECT_NUMS_MAX = 0;//每日最多滑动个数

    /**
     * Page requested next; load more increments it first, and empty or failed responses roll it
     * back so a retry asks for the same page.
     */
    private int page = 1;

    private HotWordsAdapter mAdapter;
    private HotwordItemTouchHelperCallback callback;
    /**
     * Running wave animation, kept so the next loadWaveData call or onDestroy can cancel it.
     */
    private AnimatorSet mWaveAnimatorSet;

    public static HotwordsFragment newInstance() {
        return new HotwordsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hotwords;
    }

    @Override
    protected void init() {
        // Expired records are pruned first, so they no longer filter out server keywords in
        // handleShowData.
        handleHotwordTime();
        initViewData();
        // ishadFinshedRead also writes a zero count for today when the stored date is stale or
        // missing, so the daily limit resets on a new date.
        if (!ishadFinshedRead()) {
            mTvPleaseTommorwRead.setVisibility(View.GONE);
            rl_hotwords_null.setVisibility(View.VISIBLE);
            rl_hotwords_fill.setVisibility(View.GONE);
            flFiveHotwords.setVisibility(View.GONE);
            page = 1;
            getHotWordsList();
        } else {
            showBJNewsNews(R.mipmap.video_icon_nocomment, "恭喜你完成今天的热词新闻\n明天再来吧");
            mTvPleaseTommorwRead.setVisibility(View.VISIBLE);
            rl_hotwords_null.setVisibility(View.GONE);
            rl_hotwords_fill.setVisibility(View.GONE);
            flFiveHotwords.setVisibility(View.GONE);
        }
        // Refresh restarts at page 1 and clears the no-more-data flag that an empty page sets.
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
            page = 1;
            getHotWordsList();
        });
        // Load more advances the page before the request; getHotWordsList undoes the step if that
        // page is empty or fails.
        mSrlRefresh.setOnLoadmoreListener(refreshLayout -> {
            page++;
            getHotWordsList();
        });
        // Pull-to-refresh is switched off, so the list grows only through load more.
        mSrlRefresh.setEnableRefresh(false);
        // Page-view request with fixed arguments, subscribed and observed on the io scheduler; its
        // result is ignored.
        HttpManager.getInstance().createReq(ApiStore.class).pv("bjnews", "pv","hot_word_list","android","").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).
                subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response object, String message) {

                    }
                });
    }

    /**
     * Returns true only when the stored record is dated today and counts at least 2 rounds; for
     * example, today's date with count 1 returns false.
     */
    private boolean ishadFinshedRead() {
        boolean isFinished = false;
        HotwordLookinfo info = SPUtils.getObject(HotwordLookinfo.class);
        if (info != null) {
            String timeToday = TimeUtil.millis2StringYMD(System.currentTimeMillis());
            if (timeToday.equals(info.getDate())) {//证明是今天
                if (info.getLooknum() >= 2) {//今天已经读完了
                    isFinished = true;
                }
            } else {//重置为0
                // A record from another day is replaced, not updated, so the count starts again at
                // 0.
                info = new HotwordLookinfo();
                info.setLooknum(0);
                info.setDate(TimeUtil.millis2StringYMD(System.currentTimeMillis()));
                SPUtils.putObject(info);
            }
        } else {
            info = new HotwordLookinfo();
            info.setLooknum(0);
            info.setDate(TimeUtil.millis2StringYMD(System.currentTimeMillis()));
            SPUtils.putObject(info);
        }
        return isFinished;
    }

    private void initViewData() {

        // Vertical list; the variable name aside, this is a LinearLayoutManager.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);

        mRvHotWords.setLayoutManager(gridLayoutManager);

        //设置分割线
        DividerDecoration divider = new DividerDecoration(mContext, 1, 20, Color.WHITE);
        mRvHotWords.addItemDecoration(divider);
        mAdapter = new HotWordsAdapter(mDatas, new HotwordItemTouchHelperAdapter() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {

            }

            @Override
            public void onItemDissmiss(View view, int position) {
                // Swipes beyond SELECT_NUMS_MAX are refused with a toast; with a max of 5, the
                // sixth swipe only shows the toast and ADD_NUMS stays at 5.
                if (ADD_NUMS < SELECT_NUMS_MAX) {
                    ADD_NUMS++;
                    startAnimator(view, position);
                } else {
                    showToast("最多滑动" + SELECT_NUMS_MAX + "个哦~");
                }
            }
        });

        mRvHotWords.setAdapter(mAdapter);

        // No default item animator, so removeData after the flying animation drops the row without
        // a second animation.
        mRvHotWords.setItemAnimator(null);

        // The swipe callback calls back into onItemDissmiss; onClick later calls
        // setSwipeEnabled(true) on this same instance.
        callback = new HotwordItemTouchHelperCallback(mAdapter);
        //绑定侧滑删除
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRvHotWords);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens HotLoadingActivity, whatever position was tapped.
                readyGo(HotLoadingActivity.class);
            }
        });

    }

    //移除本地已过期的热词记录
    private void handleHotwordTime() {
        // The local list shadows the field of the same name; it holds the persisted records, not
        // the round's keywords.
        List<HotwordLocalBean> mKeyWords = SPUtils.getDataList("hotword", HotwordLocalBean.class);
        List<HotwordLocalBean> mLocalHotwordData = new ArrayList<>();
        if (mKeyWords == null || mKeyWords.size() == 0) {
            return;
        }
        for (int i = 0; i < mKeyWords.size(); i++) {
            // Only records for which TimeUtil.isTimeOut returns false survive, and the filtered
            // list is written back under the same key.
            if (!TimeUtil.isTimeOut(mKeyWords.get(i).getTime())) {
                mLocalHotwordData.add(mKeyWords.get(i));
            }
        }
        SPUtils.setDataList("hotword", mLocalHotwordData);
    }

    private void getHotWordsList() {
        // Fetches one page on the io scheduler and handles the result on the main thread through
        // RxSchedulersHelper.io_main; the Disposable is registered with the fragment through
        // addDisposable.
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .getHotWordsList(page)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<HotWordsToatalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(HotWordsToatalBean response, String message) {
                        if (response == null || response.getHot_words() == null || response.getHot_words().size() == 0) {
                            // An empty first page clears the list and shows a tappable retry
                            // state; an empty later page only rolls the page back.
                            if (page == 1) {
                                mDatas.clear();
                                mAdapter.notifyDataSetChanged();
                                showBJNewsNewsWithonclick(R.mipmap.video_icon_nocomment, "暂无热词数据内容");
                            } else {
                                page--;
                            }
                            if (mSrlRefresh != null) {
                                // Any empty page marks load more as finished, so no further pages
                                // are requested until refresh clears the flag.
                                mSrlRefresh.setLoadmoreFinished(true);
                                mSrlRefresh.finishLoadmore();
                            }
                            return;
                        }
                        // The round limits are taken from the first page only; later pages keep
                        // the values read then.
                        if (page == 1) {
                            mDatas.clear();
                            SELECT_NUMS = response.getSelect_num();
                            SELECT_NUMS_MAX = response.getMax_select_num();
                        }
                        llEmptyLayout.setVisibility(View.GONE);
                        mRvHotWords.setVisibility(View.VISIBLE);
                        // Already-read keywords are removed before the rows are appended, so a
                        // page can add fewer rows than the server sent, or none.
                        List<HotWordsListBean> mKeywordLocalData = handleShowData(response.getHot_words());
                        if (mKeywordLocalData != null && mKeywordLocalData.size() != 0) {
                            mAdapter.addData(mKeywordLocalData);
                        }
                        // An empty list after filtering means every keyword on the page was
                        // already read, so the done message replaces the list.
                        if (mDatas.size() == 0) {
                            showBJNewsNews(R.mipmap.video_icon_nocomment, "今日热词已经滑动完了\n明天再来吧");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        // Page 1 is never rolled back below 1; later pages undo the increment made
                        // by load more.
                        if (page > 1) {
                            page--;
                        }
                        // The no-network retry state appears only when nothing is listed, so a
                        // failed load more keeps the rows already shown.
                        if (e != null && e.getCode() == ConstantUtils.CODE_NO_NET && mDatas.size() == 0) {
                            showBJNewsNewsWithonclick(R.mipmap.ic_nonet, "呀，网络出了问题");
                        }
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }
                        super.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }
                        super.onComplete();
                    }
                });
    }

    //过滤掉本地已记录过的热词
    private List<HotWordsListBean> handleShowData(List<HotWordsListBean> localDatas) {
        // Filters the server list in place against every stored keyword by exact match on
        // hword_key; with server keys [a, b, c] and stored [b], the result is [a, c].
        List<HotwordLocalBean> mKeyWords = SPUtils.getDataList("hotword", HotwordLocalBean.class);
        if (mKeyWords == null || mKeyWords.size() == 0) {
            return localDatas;
        }
        if (localDatas == null || localDatas.size() == 0) {
            return localDatas;
        }
        // Each stored keyword rebuilds the list without its matches, so the work grows with stored
        // count times page size.
        for (int j = 0; j < mKeyWords.size(); j++) {
            List<HotWordsListBean> mLocalHotwordData = new ArrayList<>();
            String localKeyword = mKeyWords.get(j).getKeyword();
            for (int k = 0; k < localDatas.size(); k++) {
                if (!localDatas.get(k).getHword_key().equals(localKeyword)) {
                    mLocalHotwordData.add(localDatas.get(k));
                }
            }
            // The argument list itself is cleared and refilled, so the caller's response list is
            // changed as well as returned.
            localDatas.clear();
            localDatas.addAll(mLocalHotwordData);
        }
        return localDatas;
    }

    /**
     * Plain empty state: shows tvEmptyText with the message, hides tv_nonet_text and removes any
     * retry click from the layout.
     */
    protected void showBJNewsNews(int animationRes, String str) {
        this.ivEmptyImage.setImageResource(animationRes);
        this.tvEmptyText.setText(str);
        this.tvEmptyText.setVisibility(View.VISIBLE);
        this.tv_nonet_text.setVisibility(View.GONE);
        this.llEmptyLayout.setVisibility(View.VISIBLE);
        this.llEmptyLayout.setOnClickListener(null);
        mRvHotWords.setVisibility(View.GONE);
    }

    /**
     * Retry empty state: the message is set on tvEmptyText, which this method hides, while
     * tv_nonet_text is shown; tapping the layout shows loading and requests the current page
     * again.
     */
    protected void showBJNewsNewsWithonclick(int animationRes, String str) {
        this.ivEmptyImage.setImageResource(animationRes);
        this.tvEmptyText.setText(str);
        this.tvEmptyText.setVisibility(View.GONE);
        this.tv_nonet_text.setVisibility(View.VISIBLE);
        this.llEmptyLayout.setVisibility(View.VISIBLE);
        this.llEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getHotWordsList();
            }
        });
        mRvHotWords.setVisibility(View.GONE);
    }

    /**
     * 对View执行缩放裁剪动画
     */
    public void startAnimator(View view, int position) {
        // Animates an overlay copy of the swiped row, not the row itself; the row is hidden until
        // the animation ends and is only then removed from the adapter.
        if (view != null) {
            // The loading flag is set here because the listener that also sets it is added after
            // start and misses the start callback.
            rlRoot.setIsloading(true);
            //设置View不可见
            view.setVisibility(View.INVISIBLE);
            //动画view在窗口中的位置
            int[] location = new int[2];
            view.getLocationInWindow(location);
            final int x = location[0];
            // The window y is reduced by the status bar height to place the overlay; the end point
            // below uses the raw window y of mTvTips.
            final int y = location[1] - ScreenUtils.getStatusBarHeight(mContext);

            //保存一份view的宽高
            final int width = view.getMeasuredWidth();
            final int height = view.getMeasuredHeight();
            // Key and cover are read now for the overlay; onAnimationEnd reads mDatas at the same
            // position again.
            final String hword_key = mDatas.get(position).getHword_key();
            final String cover = mDatas.get(position).getHword_cover();
            //设置动画View的初始位置
            rlAnimLayout.setX(x);
            rlAnimLayout.setY(y);

            //设置动画View的宽高
            ViewGroup.LayoutParams layoutParams = rlAnimLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            rlAnimLayout.setLayoutParams(layoutParams);
            //设置动画View的文字内容，图片
            Glide.with(mContext).load(OssImageUtils.imageHandle60335(cover)).apply(new RequestOptions().transform(new GlideRoundTransformation(mContext, 5))).into(animImageView);
            animTextView.setText("#" + hword_key);

            rlAnimLayout.setVisibility(View.VISIBLE);

            //执行宽度减小动画
            ValueAnimator widthValueAnimator = ValueAnimator.ofInt(width, height);
            widthValueAnimator.setDuration(300);
            widthValueAnimator.addUpdateListener(valueAnimator -> {
                //改变view的宽度
                int currentWidthValue = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams1 = rlAnimLayout.getLayoutParams();
                layoutParams1.width = currentWidthValue;
                rlAnimLayout.setLayoutParams(layoutParams1);
            });

            //执行圆角动画
            ValueAnimator rxyAnimator = ValueAnimator.ofInt(0, width / 2);
            rxyAnimator.setDuration(200);
            rxyAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    Glide.with(mContext).load(cover).
                            apply(new RequestOptions().transform(new GlideRoundTransformation(mContext, height))).into(animImageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            int[] locationEnd = new int[2];
            mTvTips.getLocationInWindow(locationEnd);
            //最终落点X
            final int xEnd = locationEnd[0];
            //最终落点Y
            final int yEnd = locationEnd[1];

            PointF pointStart = new PointF(x, y);
            PointF pointEnd = new PointF(xEnd, yEnd);
            PointF pointCtr1 = new PointF(x, y);
            // The control points are the start point and a point 300 px below it, so the path
            // drops before curving to the end point at mTvTips.
            PointF pointCtr2 = new PointF(x, y + 300);

            ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointCtr1, pointCtr2), pointStart, pointEnd);
            valueAnimator.addUpdateListener(animation -> {
                PointF p = (PointF) animation.getAnimatedValue();
                rlAnimLayout.setX(p.x);
                rlAnimLayout.setY(p.y);
            });
            valueAnimator.setDuration(500);

            AnimatorSet animatorSet = new AnimatorSet();

            // The three steps run one after another, 1000 ms in total, and only then does the set
            // listener commit the swipe.
            animatorSet.playSequentially(widthValueAnimator, rxyAnimator, valueAnimator);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    rlRoot.setIsloading(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    rlAnimLayout.setVisibility(View.GONE);
                    // The keyword is stored with the current time, which handleHotwordTime later
                    // tests with TimeUtil.isTimeOut once it is persisted.
                    String hword_key = mDatas.get(position).getHword_key();
                    mKeyWords.add(new HotwordLocalBean(hword_key, System.currentTimeMillis()));
                    rlRoot.setIsloading(false);
                    view.setVisibility(View.VISIBLE);
                    // The source view is made visible again before its row is removed, so a
                    // recycled view is not left invisible.
                    mAdapter.removeData(position);
                    mTvPleaseTommorwRead.setVisibility(View.GONE);
                    rl_hotwords_null.setVisibility(View.GONE);
                    rl_hotwords_fill.setVisibility(View.GONE);
                    flFiveHotwords.setVisibility(View.VISIBLE);
                    // The level is ADD_NUMS times SELECT_NUMS times 23 over 100; with 2 swipes and
                    // SELECT_NUMS 5, the target is 230 * 1.0f / 100 = 2.3.
                    loadWaveData(ADD_NUMS * SELECT_NUMS * 23 * 1.0f / 100);
                    // Reaching SELECT_NUMS swaps the progress frame for the fill layout, whose
                    // button onClick handles.
                    if (ADD_NUMS >= SELECT_NUMS) {
                        mTvPleaseTommorwRead.setVisibility(View.GONE);
                        rl_hotwords_null.setVisibility(View.GONE);
                        rl_hotwords_fill.setVisibility(View.VISIBLE);
                        flFiveHotwords.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    rlRoot.setIsloading(false);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_hotwords_fill:
                // The fill button does nothing until the round is complete and at least one
                // keyword was recorded.
                if (ADD_NUMS >= SELECT_NUMS) {
                    if (mKeyWords.size() == 0) {
                        return;
                    }
                    callback.setSwipeEnabled(true);
                    // The in-memory list is passed before it is cleared below.
                    bundle.putSerializable("keyWords", mKeyWords);
                    readyGo(HotWordsDetailActivity.class, bundle);
                    List<HotwordLocalBean> mLocalHotwordData = new ArrayList<>();
                    // The round's keywords are appended to the persisted list, so later loads
                    // filter them out until they time out.
                    mLocalHotwordData.addAll(SPUtils.getDataList("hotword", HotwordLocalBean.class));
                    mLocalHotwordData.addAll(mKeyWords);
                    SPUtils.setDataList("hotword", mLocalHotwordData);
                    // The round count is incremented and dated today; a count from an earlier date
                    // was already reset to 0 by ishadFinshedRead in init.
                    HotwordLookinfo info = SPUtils.getObject(HotwordLookinfo.class);
                    int looknum = 0;
                    if (info != null) {
                        looknum = info.getLooknum();
                        info.setLooknum(++looknum);
                        info.setDate(TimeUtil.millis2StringYMD(System.currentTimeMillis()));
                        SPUtils.putObject(info);
                    } else {
                        info = new HotwordLookinfo();
                        looknum = 1;
                        info.setLooknum(1);
                        info.setDate(TimeUtil.millis2StringYMD(System.currentTimeMillis()));
                        SPUtils.putObject(info);
                    }
                    // A second completed round on the same date ends the day: the count reaches 2,
                    // which ishadFinshedRead reports as finished on later launches.
                    if (looknum > 1) {
                        ADD_NUMS = 0;
                        mCurrentHeight = 0;
                        mKeyWords.clear();
                        // ADD_NUMS is 0 here, so the wave animates from 0 to 0 and is cleared.
                        loadWaveData(ADD_NUMS * SELECT_NUMS * 23 * 1.0f / 100);
                        mTvPleaseTommorwRead.setVisibility(View.VISIBLE);
                        rl_hotwords_null.setVisibility(View.GONE);
                        rl_hotwords_fill.setVisibility(View.GONE);
                        flFiveHotwords.setVisibility(View.GONE);
                        mRvHotWords.setVisibility(View.GONE);
                        showBJNewsNews(R.mipmap.video_icon_nocomment, "恭喜你完成今天的热词新闻\n明天再来吧");
                    } else {
                        // After the first round, counters and keywords are reset and the empty
                        // progress layout is shown for the next round.
                        ADD_NUMS = 0;
                        mCurrentHeight = 0;
                        mKeyWords.clear();
                        mTvPleaseTommorwRead.setVisibility(View.GONE);
                        rl_hotwords_null.setVisibility(View.VISIBLE);
                        rl_hotwords_fill.setVisibility(View.GONE);
                        flFiveHotwords.setVisibility(View.GONE);
                        loadWaveData(ADD_NUMS * SELECT_NUMS * 23 * 1.0f / 100);
                    }
                }
                break;
        }
    }


    /**
     * Target level mProcessHeight is a float; the wave shift loops forever, so the set never ends
     * by itself and only a later call here or onDestroy stops it.
     */
    private void loadWaveData(float mProcessHeight) {
        List<Animator> animatorList = new ArrayList<Animator>();

        // Each call cancels the previous wave animation and starts a new endless wave-shift animator.
        if (mWaveAnimatorSet != null) {
            mWaveAnimatorSet.cancel();
        }
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(2000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnim);

        // The level animates over 6000 ms from the previous target to the new one, slowing near
        // the end.
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", mCurrentHeight, mProcessHeight);
        waterLevelAnim.setDuration(6000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animatorList.add(waterLevelAnim);

        mWaveView.invalidate();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.start();
        mWaveAnimatorSet = animatorSet;
        // Stored as the target, not as the value on screen, so a call made mid-animation starts
        // the next one from this target.
        mCurrentHeight = mProcessHeight;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume ever, the flag defaults to true; it is saved as false before
        // HotLoadingActivity opens, so this happens only once.
        if (SPUtils.getBoolean("isFirstHotword", true)) {
            SPUtils.save("isFirstHotword", false);
            readyGo(HotLoadingActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The endless wave animation is cancelled here, and ADD_NUMS is cleared for a later
        // instance of this fragment.
        if (mWaveAnimatorSet != null) {
            mWaveAnimatorSet.cancel();
        }
        ADD_NUMS = 0;
    }
}
