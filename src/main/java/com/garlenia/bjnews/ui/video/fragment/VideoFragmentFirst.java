/*
 * Shows a paged, pull-to-refresh list of videos whose scroll positions feed a helper configured
 * with a band around the screen's vertical centre. Nothing is built until onFirstVisibleToUser,
 * which creates the list, adapter and scroll listener, installs the refresh listeners and starts
 * the first load. Each refresh or load-more goes through getVideoList, which replaces or appends
 * items and keeps page in step with what has loaded. When request 999 returns, onActivityResult
 * resumes or resets the player in the row at currentPostion, and isNeedInit stops the next
 * onVisibleToUser from resetting a player that was just resumed. Players are released when the
 * fragment is hidden, unless the adapter asks to keep them once, and on destroy.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseLazyFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.utils.ConstantUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.event.VideoCallbackEvent;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.video.adapter.VideoAdapter;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.utils.ScrollCalculatorHelper;
import com.garlenia.bjnews.utils.SwitchUtil;
import com.garlenia.bjnews.widget.DividerDecoration;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:      视频第一个tab
 */
public class VideoFragmentFirst extends BaseLazyFragment {


    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;

    @BindView(R.id.mWkhStateLayout)
    WkhStateLayout mWkhStateLayout;

    /**
     * Pages are 1-based. A refresh resets to 1, load-more increments before the request, and an
     * empty or failed later page rolls the increment back.
     */
    private int page = 1;

    private VideoAdapter mAdapter;

    /**
     * Null until onFirstVisibleToUser creates it.
     */
    private LinearLayoutManager manager;

    private List<NewsListInfoBean> mVideoList = new ArrayList<>();


    private ScrollCalculatorHelper scrollCalculatorHelper;               //视频加载位置滚动相关

    /**
     * Adapter position of the row whose player onActivityResult works on; it is set from outside
     * through the public setter.
     */
    private int currentPostion = 0;

    public int getCurrentPostion() {
        return currentPostion;
    }

    public void setCurrentPostion(int currentPostion) {
        this.currentPostion = currentPostion;
    }

    public static VideoFragmentFirst newInstance() {
        return new VideoFragmentFirst();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_video_first;
    }


    /**
     * Installs both listeners before calling autoRefresh, because autoRefresh fires the refresh
     * listener, which performs the first load. A refresh resets page to 1 and turns load-more back
     * on after an empty response turned it off.
     */
    private void refreshData() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
            getVideoList();
        });
        mSmartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // Example: with pages 1 and 2 loaded, load-more asks for page 3; if page 3 is empty or
            // fails, page drops back to 2, so the next load-more asks for page 3 again.
            page++;
            getVideoList();
        });

        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Does nothing before the views are bound.
     */
    public void refreshDataOnclik() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    private void getVideoList() {
        // Requests the page held in page at the time of the call; the callbacks below read page
        // again to decide whether to replace or append.
        HttpManager.getInstance().createReq(ApiStore.class)
                .getVideoList("2", page).compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<List<NewsListInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<NewsListInfoBean> data, String message) {

                // Any successful response, even an empty one, leaves the error view.
                mWkhStateLayout.showSucceedView();

                // Empty result: on page 1 the list is cleared and an empty view is set; on later
                // pages the load-more increment is undone. In both cases load-more is marked
                // finished, so only a refresh will request more.
                if (data == null || data.size() == 0) {
                    if (page == 1) {
                        mVideoList.clear();
                        mAdapter.notifyDataSetChanged();
                        showBJNewsNews(mAdapter, R.mipmap.video_icon_nocomment, "暂无视频哦~");
                    } else {
                        page--;
                    }

                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.setLoadmoreFinished(true);
                        mSmartRefreshLayout.finishLoadmore();
                        mSmartRefreshLayout.finishRefresh();
                    }
                    return;
                }

                // Page 1 replaces the list and later pages append. Here the indicators are not
                // stopped; onComplete stops them.
                if (page == 1) {
                    mVideoList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.addData(data);

            }

            @Override
            public void onFailure(ApiException e) {


                // The full-screen error view appears only for the no-network code while the list
                // is still empty; any other failure only shows a toast.
                if (e != null && e.getCode() == ConstantUtils.CODE_NO_NET && mVideoList.size() == 0) {
                    mWkhStateLayout.showErrorView();
                }
                showToast(e.getMsg() + "");

                // A failed first page leaves page at 1; a failed later page undoes the load-more
                // increment.
                if (page > 1) {
                    page--;
                }

                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadmore();
                    mSmartRefreshLayout.finishRefresh();
                }
                super.onFailure(e);
            }

            @Override
            public void onComplete() {
                // Stops both indicators when the request finishes normally, which covers the
                // non-empty success path.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadmore();
                    mSmartRefreshLayout.finishRefresh();
                }
                super.onComplete();
            }
        });
    }

    /**
     * 加载空视图
     */
    protected void showBJNewsNews(BaseQuickAdapter baseQuickAdapter, int resId, String tip) {
        // Inflates a new empty-state view on each call, fills in the given image and text, and
        // hands it to the adapter, which shows it when it has no items.
        View empty = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView iv_empty_image = empty.findViewById(R.id.iv_empty_image);
        TextView tv_empty_text = empty.findViewById(R.id.tv_empty_text);
        iv_empty_image.setImageResource(resId);
        tv_empty_text.setText(tip);
        baseQuickAdapter.setEmptyView(empty);
    }



    /**
     * Set to false when onActivityResult takes over a player, so the next onVisibleToUser skips
     * initUIState; onVisibleToUser sets it back to true every time.
     */
    private boolean isNeedInit=true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // The row is null when the list is not built yet or the row is not laid out; then
            // nothing is resumed and isNeedInit stays true.
            View row = manager == null ? null : manager.findViewByPosition(currentPostion);
            if (row == null) {
                return;
            }
            isNeedInit=false;
            BjnewGSYVideoPlayer mVideo = row.findViewById(R.id.video_view);
            TextView tv_video_type = row.findViewById(R.id.tv_video_type);


            // The type label stays hidden during playback and is shown again by onAutoComplete.
            tv_video_type.setVisibility(View.GONE);

            SwitchUtil.clonePlayState(mVideo);
            mVideo.setSurfaceToPlay();



            // Of these callbacks, only four act: onPrepared and onAutoComplete toggle the type
            // label, and onEnterFullscreen and onQuitFullscreen post VideoCallbackEvent 1 and 2.
            mVideo.setVideoAllCallBack(new VideoAllCallBack() {
                @Override
                public void onStartPrepared(String url, Object... objects) {

                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    tv_video_type.setVisibility(View.GONE);
                }

                @Override
                public void onClickStartIcon(String url, Object... objects) {

                }

                @Override
                public void onClickStartError(String url, Object... objects) {

                }

                @Override
                public void onClickStop(String url, Object... objects) {

                }

                @Override
                public void onClickStopFullscreen(String url, Object... objects) {

                }

                @Override
                public void onClickResume(String url, Object... objects) {

                }

                @Override
                public void onClickResumeFullscreen(String url, Object... objects) {

                }

                @Override
                public void onClickSeekbar(String url, Object... objects) {

                }

                @Override
                public void onClickSeekbarFullscreen(String url, Object... objects) {

                }

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    tv_video_type.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {


                    EventBus.getDefault().post(new VideoCallbackEvent(1));


                }

                @Override
                public void onClickStartThumb(String url, Object... objects) {

                }

                @Override
                public void onClickBlank(String url, Object... objects) {

                }

                @Override
                public void onClickBlankFullscreen(String url, Object... objects) {

                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    EventBus.getDefault().post(new VideoCallbackEvent(2));
                }

                @Override
                public void onEnterSmallWidget(String url, Object... objects) {

                }

                @Override
                public void onTouchScreenSeekVolume(String url, Object... objects) {

                }

                @Override
                public void onTouchScreenSeekPosition(String url, Object... objects) {

                }

                @Override
                public void onTouchScreenSeekLight(String url, Object... objects) {

                }

                @Override
                public void onPlayError(String url, Object... objects) {

                }

                @Override
                public void onQuitSmallWidget(String url, Object... objects) {

                }
            });




            // On Wi-Fi the player is started unless it is already playing. On other networks
            // clickStartIconBjnews is called only if it is playing, and the thumbnail is shown
            // with a click listener, so starting playback is left to the user.
            if (NetworkUtils.getNetWorkType(App.getAppContext()) == NetworkUtils.NETWORK_WIFI) {
                if (mVideo.getCurrentState() != BjnewGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    mVideo.clickStartIconBjnews();
                }
            } else {

                if (mVideo.getCurrentState() == BjnewGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    mVideo.clickStartIconBjnews();

                }
                mVideo.getThumbImageViewLayout().setVisibility(View.VISIBLE);
                mVideo.getThumbImageViewLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideo.clickStartIconBjnews();
                    }
                });

            }
        }


        // Result 533 resets the player UI at currentPostion without resuming it.
        if (requestCode == 999 && resultCode == 533) {

            BjnewGSYVideoPlayer mVideo = manager.findViewByPosition(currentPostion).findViewById(R.id.video_view);
            mVideo.initUIState();

            MyLogger.e("----onActivityResult", "---");

        }
    }

    /**
     * Empty; all setup happens in onFirstVisibleToUser.
     */
    @Override
    protected void init() {


    }

    /**
     * Builds the error retry, the scroll band, the layout manager, the divider and the adapter. It
     * then adds the scroll listener and calls refreshData, and finally sends a page-view request
     * whose result is ignored.
     */
    @Override
    protected void onFirstVisibleToUser() {

        mWkhStateLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        // The band runs 180dp above and below the screen's vertical centre; for example, on a
        // 1920px-high screen where 180dp is 540px, top is 960 - 540 = 420 and bottom is 960 + 540
        // = 1500.
        int listItemTopHeight = CommonUtil.getScreenHeight(App.getAppContext())/2 - CommonUtil.dip2px(App.getAppContext(), 180);
        int listItemBottomHeight = CommonUtil.getScreenHeight(App.getAppContext())/2 + CommonUtil.dip2px(App.getAppContext(), 180);
        MyLogger.e("getScreenHeight", "---" + CommonUtil.getScreenHeight(App.getAppContext()));
        MyLogger.e("getScreen180Height", "---" + CommonUtil.dip2px(App.getAppContext(), 180));
        // The helper receives the player view id inside each row and the pixel band computed
        // above.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_view, listItemTopHeight, listItemBottomHeight);
        manager = new LinearLayoutManager(mContext);
        mRvVideo.setLayoutManager(manager);
        DividerDecoration divider = new DividerDecoration(mContext, 1, 40, Color.WHITE);
        mRvVideo.addItemDecoration(divider);
        mAdapter = new VideoAdapter(mVideoList, VideoFragmentFirst.this);
        mRvVideo.setAdapter(mAdapter);

        mRvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                MyLogger.e("---newState--", "------" + newState);

                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                MyLogger.e("-----", "------");
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();

                // Scroll positions are not passed on while any player is full screen. The last
                // argument is the visible span minus one; for example, items 3 to 5 give 2.
                if (!GSYVideoManager.isFullState(getActivity())) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });


        // Comes after the adapter is set, since the first load's callbacks use mAdapter and
        // mVideoList.
        refreshData();


        //添加后台 PV 统计
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .pv("bjnews", "pv", "video_list", "android", "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    // The page-view response is ignored; both schedulers are io because no view is
                    // touched.
                    @Override
                    public void onSuccess(Response result, String message) {

                    }
                });

    }

    /**
     * A play position of 0 or more with the VideoAdapter tag means the current item belongs to
     * this list; if it is not full screen, that row's player UI is reset, unless onActivityResult
     * has just resumed it.
     */
    @Override
    protected void onVisibleToUser() {
        MyLogger.e("---", "1onVisibleToUser");
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            //对应的播放列表TAG
            int position = GSYVideoManager.instance().getPlayPosition();
            if (GSYVideoManager.instance().getPlayTag().equals("VideoAdapter") //当前活动的id和播放器的id是一样
                    && !GSYVideoManager.isFullState(getActivity())) {

                BjnewGSYVideoPlayer gsyVideoPlayer = manager.findViewByPosition(position).findViewById(R.id.video_view);




                if (isNeedInit){
                    gsyVideoPlayer.initUIState();
            }
            }
        }
        // Reset unconditionally, so the skip set by onActivityResult applies to one visibility
        // change only.
        isNeedInit=true;
    }

    @Override
    protected void onInvisibleToUser() {
        //释放播放器
        MyLogger.e("---", "1onInvisibleToUser");
        // The adapter can ask for one hide to keep videos playing; the flag is cleared here, so
        // the next hide releases them.
        if (!mAdapter.isNoreleaseAllVideos()) {
            GSYVideoManager.releaseAllVideos();
        } else {

            mAdapter.setNoreleaseAllVideos(false);

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any player still held when the fragment is destroyed, whether or not it was
        // visible.
        GSYVideoManager.releaseAllVideos();
    }

}
