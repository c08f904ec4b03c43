/*
 * Shows a paged, pull-to-refresh list of videos that play according to scroll position, and passes
 * playback to and from another screen. onFirstVisibleToUser builds the list, the scroll band for
 * ScrollCalculatorHelper and the refresh listeners. Its autoRefresh then fetches page 1 through
 * getVideoList, whose observer fills mVideoList and stops the refresh or load-more spinner.
 * onActivityResult restores playback in the row at currentPostion and clears isNeedInit, so
 * onVisibleToUser does not reset that player. Hiding the fragment releases all players unless the
 * adapter's no-release flag is set, and that flag is cleared on the same pass.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.garlenia.bjnews.ui.video.adapter.LivingAdapter;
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

public class LivingFragment extends BaseLazyFragment {

    SmartRefreshLayout   mSmartRefreshLayout;
    RecyclerView         mRvLiving;
    private LivingAdapter mAdapter;
    private LinearLayoutManager manager;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Paging counter: a refresh resets it to 1 and load-more increments it. An empty or failed
     * later page steps it back, so it stays on the last page that returned data.
     */
    private int page=1;
    /**
     * Rows handed to LivingAdapter at construction; for page 1 it is cleared and the adapter
     * notified before the new rows are added.
     */
    private List<NewsListInfoBean> mVideoList=new ArrayList<>();
    WkhStateLayout mWkhStateLayout;

    /**
     * Adapter position of the row whose player onActivityResult resumes or resets. It is set from
     * outside through setCurrentPostion and looked up with manager.findViewByPosition, so that row
     * must still be laid out when a result arrives.
     */
    private int currentPostion=0;

    /**
     * Starts true. onActivityResult sets it false after resuming playback, so onVisibleToUser then
     * leaves the resumed player's UI alone.
     */
    private boolean isNeedInit=true;

    public int getCurrentPostion() {
        return currentPostion;
    }

    public void setCurrentPostion(int currentPostion) {
        this.currentPostion = currentPostion;
    }

    public static LivingFragment newInstance() {
        return new LivingFragment();
    }

    /**
     * Public refresh trigger. The null check covers calls made before the views are bound, and
     * autoRefresh runs the same listener that resets page to 1.
     */
    public void refreshDataOnclik() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    private void refreshData() {
        // A refresh starts over at page 1 and re-enables load-more, which an earlier empty page
        // may have switched off.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            if(refreshLayout!=null){
                refreshLayout.setLoadmoreFinished(false);
            }
            getVideoList();
        });
        mSmartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // Advances before the request because getVideoList reads page; onSuccess or onFailure
            // step it back if this page comes back empty or fails.
            page++;
            getVideoList();
        });
        mSmartRefreshLayout.autoRefresh();
    }

    private void getVideoList() {
        // Requests the current page with the first argument passed as given. io_main delivers
        // results on the main thread, and the Disposable is registered through addDisposable.
        HttpManager.getInstance().createReq(ApiStore.class).getVideoList("6",page)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<NewsListInfoBean>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<NewsListInfoBean> videoList,String msg) {
                        mWkhStateLayout.showSucceedView();
                        // An empty page ends paging. On page 1 the rows are cleared and the empty
                        // view is installed; on a later page, e.g. page 4 with no items, page
                        // returns to 3. In both cases load-more stays finished until the next
                        // refresh.
                        if(videoList==null||videoList.size()==0){
                            if(page==1){
                                mVideoList.clear();
                                mAdapter.notifyDataSetChanged();
                                showBJNewsNews(mAdapter, R.mipmap.video_icon_nocomment,"暂无视频哦~");
                            }else {
                                page--;
                            }
                            if(mSmartRefreshLayout!=null){
                                mSmartRefreshLayout.setLoadmoreFinished(true);//将不会再次触发加载更多事件
                                mSmartRefreshLayout.finishLoadmore();
                                mSmartRefreshLayout.finishRefresh();
                            }

                        }else {
                            // Page 1 replaces the rows and later pages are appended through
                            // addData; for this branch the spinners are stopped in onComplete.
                            if(page==1){
                                mVideoList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mAdapter.addData(videoList);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if(page>1){
                            page--;
                        }
                        // The full error view appears only when the failure code is
                        // ConstantUtils.CODE_NO_NET and no rows are loaded yet; otherwise the
                        // existing list stays on screen.
                        if(e!=null&&e.getCode()==ConstantUtils.CODE_NO_NET&&mVideoList.size()==0){
                            mWkhStateLayout.showErrorView();
                        }
                        if(mSmartRefreshLayout!=null){
                            mSmartRefreshLayout.finishLoadmore();
                            mSmartRefreshLayout.finishRefresh();
                        }
                        super.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadmore();
                            mSmartRefreshLayout.finishRefresh();
                        }
                        super.onComplete();
                    }
                });


    }

    /**
     * Inflates layout_empty_no_data with the given icon and text and sets it as the adapter's
     * empty view, which BaseQuickAdapter shows while it holds no items.
     */
    protected void showBJNewsNews(BaseQuickAdapter adapter, int iconResId, String emptytext) {
        View view = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView iv_empty_image = view.findViewById(R.id.iv_empty_image);
        TextView  tv_empty_text  = view.findViewById(R.id.tv_empty_text);
        iv_empty_image.setImageResource(iconResId);
        tv_empty_text.setText(emptytext);
        adapter.setEmptyView(view);
    }

    @Override
    protected void onFirstVisibleToUser() {
        // Tapping the error view retries through autoRefresh, which means a fresh page 1.
        mWkhStateLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSmartRefreshLayout.autoRefresh();
            }
        });

        // The band passed to ScrollCalculatorHelper is centred on mid-screen and reaches 180dp
        // each way. On a 1920px-tall screen at density 3, size1 is 960 and size2 is 540, giving a
        // band from 420 to 1500.
        int size1 = CommonUtil.getScreenHeight(App.getAppContext()) / 2;
        int size2 = CommonUtil.dip2px(App.getAppContext(), 180);

        int topSize1 = size1 - size2;
        int bottomSize1 = size1 + size2;

        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_view, topSize1, bottomSize1);


        manager = new LinearLayoutManager(mContext);
        mRvLiving.setLayoutManager(manager);
        //分割线
        DividerDecoration item = new DividerDecoration(mContext, 1, 40, Color.WHITE);
        mRvLiving.addItemDecoration(item);
        mAdapter = new LivingAdapter(mVideoList,this);
        mRvLiving.setAdapter(mAdapter);

        // Forwards scroll-state changes to scrollCalculatorHelper. onScrolled passes the first and
        // last visible positions and their difference, and is skipped while a video is fullscreen.
        mRvLiving.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = LivingFragment.this.manager.findFirstVisibleItemPosition();
                lastVisibleItem = LivingFragment.this.manager.findLastVisibleItemPosition();

                    if (!GSYVideoManager.isFullState(getActivity())) {
                        scrollCalculatorHelper.onScroll(recyclerView,
                                firstVisibleItem,
                                lastVisibleItem,
                                lastVisibleItem - firstVisibleItem);
                    }
            }
        });

        refreshData();

        // Sends a page-view report with both subscription and results on an io thread; the success
        // callback is empty, so nothing on screen waits for it.
        HttpManager.getInstance().createReq(ApiStore.class)
                .pv("bjnews",
                        "pv",
                        "live_list",
                        "android", "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response o,String msg) {

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 888 with RESULT_OK resumes playback in the row at currentPostion. The row's
        // type label is hidden, SwitchUtil.clonePlayState runs on that row's player before
        // setSurfaceToPlay, and a new VideoAllCallBack is installed.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            // Set first, so a later onVisibleToUser does not call initUIState on the player being
            // resumed.
            isNeedInit=false;
            BjnewGSYVideoPlayer mVideo = manager.findViewByPosition(currentPostion).findViewById(R.id.video_view);
            TextView tv_video_type=manager.findViewByPosition(currentPostion).findViewById(R.id.tv_video_type);
            tv_video_type.setVisibility(View.GONE);
            SwitchUtil.clonePlayState(mVideo);
            mVideo.setSurfaceToPlay();
            // Only four callbacks act. The type label is hidden on prepare and shown again on
            // auto-complete, and entering or leaving fullscreen posts VideoCallbackEvent 1 or 2 on
            // the default EventBus.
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

            // network type 1 is wifi
            if(NetworkUtils.getNetWorkType(App.getAppContext())!=1){
                // The two branches call clickStartIconBjnews under opposite conditions. Off wifi
                // the call is made only when getCurrentState() is 2, and the thumbnail is shown
                // with a tap that makes the call again; on wifi it is made in every state except
                // 2.
                if(mVideo.getCurrentState()==2){
                    mVideo.clickStartIconBjnews();
                }

                mVideo.getThumbImageViewLayout().setVisibility(View.VISIBLE);
                mVideo.getThumbImageViewLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVideo.clickStartIconBjnews();
                    }
                });

            }else {
                if(mVideo.getCurrentState()!=2){
                    mVideo.clickStartIconBjnews();
                }
            }
        }

        // Result code 544 on the same request only resets the row's player UI with initUIState.
        if (requestCode == 888 && resultCode == 544) {
            BjnewGSYVideoPlayer mVideo = manager.findViewByPosition(currentPostion).findViewById(R.id.video_view);
            mVideo.initUIState();
            MyLogger.e("----onActivityResult","---");
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fm_living;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onVisibleToUser() {
        //不可见的时候可能会释放资源，返回的时候，需要重新ui
        MyLogger.e("---","onVisibleToUser");
        // Acts only for a play position of zero or more. If the playing list is tagged
        // LivingAdapter and not fullscreen, the player at that position is reset with initUIState,
        // unless onActivityResult has cleared isNeedInit.
        if (GSYVideoManager.instance().getPlayPosition() >= 0){
            //当前播放的位置
            int position = GSYVideoManager.instance().getPlayPosition();
            //对应的播放列表TAG
            if (GSYVideoManager.instance().getPlayTag().equals("LivingAdapter") && (!GSYVideoManager.isFullState(getActivity()))) {
                BjnewGSYVideoPlayer mVideo = (BjnewGSYVideoPlayer)manager.findViewByPosition(position).findViewById(R.id.video_view);
                if(isNeedInit){
                    mVideo.initUIState();
                }

            }
        }

    }

    @Override
    protected void onInvisibleToUser() {
        MyLogger.e("---","onInvisibleToUser");
        // The adapter's no-release flag skips the release for one hide only; it is cleared here,
        // so the next hide releases the players.
        if(!mAdapter.isNoreleaseAllVideos()){
            GSYVideoManager.releaseAllVideos();
        }else {
            mAdapter.setNoreleaseAllVideos(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player when the fragment is destroyed, whatever the no-release flag
        // holds.
        GSYVideoManager.releaseAllVideos();
    }
}
