/*
 * Shows a paged, pull-to-refresh list of videos and manages inline playback as rows scroll. Setup
 * is deferred to onFirstVisibleToUser, which wires the adapter, the shared GSYVideoHelper and a
 * scroll listener, then calls refreshData; the refresh and load-more listeners installed there
 * both funnel into getVideoList. The page counter is shared between the listeners and the response
 * callbacks, which roll it back when a page is empty or fails. The scroll callbacks record the
 * visible row range, which the small-window callback also reads, so an off-screen playing row can
 * float, shrink back, or be released.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.content.Intent;
import android.graphics.Point;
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
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.video.adapter.NewVideoAdapter;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.utils.ScrollCalculatorHelper;
import com.garlenia.bjnews.widget.DividerDecoration;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseLazyFragment {
    RecyclerView mRvVideo;
    SmartRefreshLayout mSmartRefreshLayout;
    WkhStateLayout mWkhStateLayout;
    /**
     * First and last visible adapter positions, updated in onScrolled and read by
     * onQuitSmallWidget to decide whether the playing row is on screen.
     */
    int firstVisibleItem;
    int lastVisibleItem;
    /**
     * Next page to request, starting at 1; page 1 means the list is replaced rather than appended
     * to.
     */
    private int page=1;
    /**
     * Handed to the adapter's constructor and cleared here when page 1 loads; its size also
     * decides whether a no-network failure shows the error view.
     */
    private List<NewsListInfoBean> mVideoList=new ArrayList<>();
    private LinearLayoutManager manager;
    private NewVideoAdapter mAdapter;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    GSYVideoHelper smallVideoHelper;
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    public static VideoListFragment newInstance(){
        return new VideoListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_video_first;
    }

    @Override
    protected void init() {

    }

    private void refreshData(){
        // Pull-to-refresh always restarts from page 1.
        mSmartRefreshLayout.setOnRefreshListener((view) -> {
            page=1;
            // The empty-page branch of getVideoList sets load-more finished to true; without
            // resetting it here, load-more would stay disabled after a refresh.
            if (view!=null){
                //这里重新上啦不刷新的时候数据是移除的，设置false
                view.setLoadmoreFinished(false);
            }
            getVideoList();
        });
        mSmartRefreshLayout.setOnLoadmoreListener((view)->{
                // Advances before the request; getVideoList undoes this on an empty or failed
                // page.
                page++;
                getVideoList();
        });
        // Triggers the refresh listener above, so the first page loads as soon as setup finishes.
        mSmartRefreshLayout.autoRefresh();
    }


    /**
     * 触发列表刷新
     */
    public void refreshDataOnclik(){
        // The field is null before the view binding assigns it and after unbind clears it, so a
        // call at those times does nothing.
        if (mSmartRefreshLayout!=null){
            mSmartRefreshLayout.autoRefresh();
        }
    }

    private void getVideoList(){
        // The request runs on an IO thread and delivers on the main thread through io_main, so the
        // callbacks below may touch views.
        HttpManager.getInstance().createReq(ApiStore.class)
                .getVideoList("2",page)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<NewsListInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription through addDisposable so it can be disposed
                        // with the fragment.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<NewsListInfoBean> listBeans, String msg) {
                        // The success view is shown even for an empty result; an empty first page
                        // is shown through the adapter's empty view instead.
                        mWkhStateLayout.showSucceedView();
                        if (listBeans==null||listBeans.size()==0){
                            //判断到最后一页
                            if (page==1){
                                mVideoList.clear();
                                mAdapter.notifyDataSetChanged();
                                showBJNewsNews(mAdapter,R.mipmap.video_icon_nocomment,"暂无视频哦~");
                            }else {
                                // An empty later page means the end was passed, so the counter
                                // steps back; for example, if page 3 comes back empty, page
                                // returns to 2 and load-more is switched off until the next
                                // refresh.
                                page--;
                            }
                            if (mSmartRefreshLayout!=null){
                                mSmartRefreshLayout.setLoadmoreFinished(true);
                                mSmartRefreshLayout.finishLoadmore();
                                mSmartRefreshLayout.finishRefresh();

                            }
                            return;
                        }
                        // A non-empty first page replaces the old rows, so the list is cleared
                        // before appending; finishing the refresh or load-more spinner is left to
                        // onComplete.
                        if (page==1){
                            mVideoList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                         mAdapter.addData(listBeans);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed load-more steps back so the same page is asked for again; for
                        // example, if page 2 fails, page returns to 1 and the next load-more
                        // retries 2; page 1 is never decremented.
                        if (page>1){
                            page--;
                        }
                        if (e!=null){
                            // The full error view appears only for a no-network code while nothing
                            // is listed; otherwise existing rows stay and only a toast is shown.
                            if (e.getCode()==ConstantUtils.CODE_NO_NET&&mVideoList.size()==0){
                                mWkhStateLayout.showErrorView();
                            }
                        }
                        showToast(""+e.getMsg());
                        if (mSmartRefreshLayout!=null){
                            mSmartRefreshLayout.finishLoadmore();
                            mSmartRefreshLayout.finishRefresh();
                        }
                        super.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        // Stops both spinners after a successful response, since onSuccess only
                        // does so for an empty result.
                        if (mSmartRefreshLayout!=null){
                            mSmartRefreshLayout.finishLoadmore();
                            mSmartRefreshLayout.finishRefresh();
                        }
                        super.onComplete();
                    }
                });
    }

    /**
     * 显示空页面
     * @param adapter
     * @param iconId  显示的图片
     * @param text 文字信息
     */
    protected void showBJNewsNews(BaseQuickAdapter adapter, int iconId, String text) {
        // Inflates a new empty layout each call, fills its image and text, and installs it on the
        // adapter, which shows it while it has no rows.
        View mEmptyView = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView imageView = mEmptyView.findViewById(R.id.iv_empty_image);
        TextView mTextView = mEmptyView.findViewById(R.id.tv_empty_text);
        imageView.setImageResource(iconId);
        mTextView.setText(text);
        adapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws all rows when this request and result code come back, so rows can pick up state
        // changed by the launched screen.
        if (requestCode==999&&resultCode==-1){
            //刷新适配器
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onInvisibleToUser() {
    }

    @Override
    protected void onFirstVisibleToUser() {
        // Tapping the error view retries by starting a refresh.
        mWkhStateLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartRefreshLayout.autoRefresh();
            }
        });
        // The play band is centred on the middle of the screen, 180dp above and below it; for
        // example, a 1920px screen at density 3 gives 960 - 540 = 420 here and 960 + 540 = 1500 on
        // the next line.
        int statusBarHeight=CommonUtil.getScreenHeight(App.getAppContext())/2-CommonUtil.dip2px(App.getAppContext(),180);
        int statusBarOutHeight =CommonUtil.getScreenHeight(App.getAppContext())/2+CommonUtil.dip2px(App.getAppContext(),180);
        MyLogger.e("getScreenHeight", "---" + CommonUtil.getScreenHeight(App.getAppContext()));
        MyLogger.e("getScreen180Height", "---" + CommonUtil.dip2px(App.getAppContext(),180));

        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_view, statusBarHeight, statusBarOutHeight);
        manager =new LinearLayoutManager(mContext);
        mRvVideo.setLayoutManager(manager);
        DividerDecoration itemDecoration = new DividerDecoration(mContext, 1, 40, -1);
        mRvVideo.addItemDecoration(itemDecoration);
        // The adapter must exist before refreshData runs, because the response callbacks add to it
        // and notify it.
        mAdapter = new NewVideoAdapter(mVideoList,getActivity());
        mRvVideo.setAdapter(mAdapter);

        // One helper and one option builder are shared by every row through setVideoHelper, so
        // only one video plays inline at a time.
        smallVideoHelper = new GSYVideoHelper(mContext, new BjnewGSYVideoPlayer(mContext));
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder.setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("Duration " + smallVideoHelper.getGsyVideoPlayer().getDuration() + " CurrentPosition " + smallVideoHelper.getGsyVideoPlayer().getCurrentPositionWhenPlaying());
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于0说明有播放,//对应的播放列表TAG
                        if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("NewVideoAdapter")) {
                            //当前播放的位置
                            int position = smallVideoHelper.getPlayPosition();
                            //不可视的时候
                            if ((position < firstVisibleItem || position > lastVisibleItem)) {
                                //释放掉视频
                                smallVideoHelper.releaseVideoPlayer();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        mAdapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);
        mRvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                MyLogger.e("---newState--","------"+newState);
                // Scroll state changes are passed to ScrollCalculatorHelper along with the play
                // band set up above.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                MyLogger.e("-----","------");
                // These positions come from the layout manager on every scroll and feed both
                // checks here and the small-window callback.
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                //大于0说明有播放,//对应的播放列表TAG
                if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("NewVideoAdapter")) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    //不可视的时候
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        //如果是小窗口就不需要处理
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            //小窗口
                            int size = CommonUtil.dip2px(mContext, 150);
                            smallVideoHelper.showSmallVideo(new Point(size, size), true, true);
                        }
                    } else {
                        // Once the playing row scrolls back into view, the floating window is
                        // returned to the row.
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }

                    }
                }
            }
        });
        // Runs last, so the listeners and adapter already exist when the first refresh fires.
        refreshData();

        //统计（新闻视频）
        HttpManager.getInstance().createReq(ApiStore.class)
                .pv("bjnews", "pv", "video_list","android","")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {

                    @Override
                    public void onSuccess(Response response, String msg) {
                    }
                });
    }

    @Override
    protected void onVisibleToUser() {
        MyLogger.e("---","1onVisibleToUser");
        // When the page becomes visible again, a row still holding the global player under this
        // adapter's tag has its player UI reset, unless the activity is in full screen.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            //当前播放的位置
            int position = GSYVideoManager.instance().getPlayPosition();
            //对应的播放列表TAG
            if (GSYVideoManager.instance().getPlayTag().equals("NewVideoAdapter")
                    && !GSYVideoManager.isFullState(getActivity())) {
                View itemView =  manager.findViewByPosition(position);
                // The row's view is null when that position is not laid out, in which case nothing
                // is reset.
                if (itemView != null) {
                    BjnewGSYVideoPlayer itemBjnewGSYVideo = itemView.findViewById(R.id.video_view);
                    itemBjnewGSYVideo.initUIState();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁所有的播放视频
        GSYVideoManager.releaseAllVideos();
    }
}
