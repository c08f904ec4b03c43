/*
 * Shows one video article. It reads the article id and launch flags from the intent, fetches the
 * detail with getVideoDetailInfo, then fills the player, title, author line, column subscribe bar,
 * ad banner, two article lists and the hot and latest comment lists from that one response. The
 * fetched NewsDetailBean is kept in newsTempDetailBean and feeds the later share, like, subscribe
 * and ad taps handled in onClick. Taps on either article list release the GSYVideoManager player,
 * set result 533 and open the matching detail screen. Two flags, releaseAllVideos and
 * isNeedCloseVideo, decide whether onPause pauses and onDestroy releases the player, so each
 * leaving path sets them before it goes.
 */
package com.garlenia.bjnews.ui.video.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.NetworkUtils;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;
import com.norrovan.library.utils.ToastUtils;
import com.norrovan.library.view.VideoLoadingView;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.NewsDetailBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.myinterface.WifiChangelistener;
import com.garlenia.bjnews.myinterface.ZancallbackOnlistener;
import com.garlenia.bjnews.service.NetworkConnectChangedReceiver;
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.ui.home.activity.AllPopularColumnActivity;
import com.garlenia.bjnews.ui.home.activity.CommentListActivity;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.home.adapter.HomeNewslistAdapter;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.video.adapter.CommenListAdaper;
import com.garlenia.bjnews.ui.video.adapter.MoreRecommendVideoListAdaper;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.utils.ShareHelper;
import com.garlenia.bjnews.utils.SwitchUtil;
import com.garlenia.bjnews.widget.ExpandableTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends BaseActivity {
    /**
     * Player view. init configures it, getVideoDetailInfo sets it up with the video URL, and
     * onPause, onActivityResult and finishMyActivity read or change its state; getCurrentState()
     * == 2 is treated as playing throughout.
     */
    BjnewGSYVideoPlayer mVideoPlayer;
    /**
     * Set from the "isFromDeepReading" extra in init. When true, the deep-reading share icon is
     * shown and mDeepReadingBean is replaced by the serialized extra.
     */
    private boolean isFromDeepReading = false;
    /**
     * Starts as an empty bean so the deep-reading share tap has something to pass. init may
     * replace it with the extra, which is null when that extra is absent, so onClick checks it
     * before use.
     */
    private DeepReadingBean mDeepReadingBean = new DeepReadingBean();
    /**
     * Handed to HomeNewslistAdapter and indexed by adapter position in the boutique click
     * listener; holds mixed item types, told apart by getItemType.
     */
    private List<MultiItemEntity> allIsLookNewsListBeans = new ArrayList<>();
    private HomeNewslistAdapter mHomeNewslistAdapter;
    /**
     * Handed to the horizontal recommendation adapter and indexed by click position in
     * initMoreRecommend.
     */
    private List<NewsListInfoBean> recommendListBeans = new ArrayList<>();
    private ShareModel mShareModel = new ShareModel();
    private ShareHelper mShareHelper = new ShareHelper();
    /**
     * Detail from the last non-null successful response. It starts as an empty bean, so the null
     * checks in onClick pass before the fetch; the like, share, ad, column and subscribe actions
     * all read it.
     */
    private NewsDetailBean newsTempDetailBean = new NewsDetailBean();
    /**
     * Article id from the "uuid" extra; sent with the detail request, the view and share pv, the
     * like request, and passed to the comment screens.
     */
    private String uuid;
    /**
     * Content type sent with the detail and like requests; getContentViewId overwrites it from the
     * "type" extra, using "2" when the key is missing.
     */
    private String type = "2";
    /**
     * Hot and latest comment lists, each behind its own CommenListAdaper; the like callbacks in
     * init search the other list by comment id to keep both in step.
     */
    private List<CommentListBean> commentListHot = new ArrayList<>();
    private List<CommentListBean> commentListLast = new ArrayList<>();
    private CommenListAdaper commenListAdaperHot;
    private CommenListAdaper commenListAdaperLast;
    /**
     * From the "isSurfaceToPaly" extra. When true, init clones the play state through SwitchUtil
     * and starts playback, and getVideoDetailInfo then skips setUp and only presses start again.
     */
    private boolean isSurfaceToPaly = false;
    /**
     * From the "fromlist" extra; finishMyActivity hands playback back with RESULT_OK only when
     * this is true and the player is playing.
     */
    private boolean fromlist = false;
    /**
     * Read by onDestroy: when true it clears the GSYVideoManager last listener and releases all
     * videos. Paths that open another video or live screen, and the hand-back in finishMyActivity,
     * set it false so this screen's destroy does not release the player the next screen or the
     * caller uses.
     */
    public boolean releaseAllVideos = true;
    /**
     * Read by onPause to decide whether to pause the video. onResume sets it back to true each
     * time, so a false value covers only the next pause, such as while the comment composer is on
     * top.
     */
    private boolean isNeedCloseVideo = true;
    private MoreRecommendVideoListAdaper mMoreRecommendListAdaper;

    ExpandableTextView expand_text_view;
    TextView tv_closetext;
    TextView tv_lastcomment;
    TextView mTvTitle, mTvPersonInfo;
    ImageView iv_back;
    ImageView iv_deepreading_share;
    RecyclerView rv_more_recommend;
    LinearLayout rl_more_recommend;
    RelativeLayout rl_allislook;
    RecyclerView rv_allislook;
    RelativeLayout rl_nodata;
    LinearLayout ly_gotocolumn;
    TextView tv_popular_column_name;
    TextView tv_issub;
    TextView tvTime;
    TextView tvComment;
    TextView tvZan;
    TextView mTvAllComments;
    RecyclerView rvCommentHot;
    RecyclerView rv_comment_last;
    TextView tvHotcomment;
    LinearLayout ly_data_neterr;
    LinearLayout ly_data_err;
    //广告部分
    RelativeLayout rl_ad;
    ImageView iv_ad;
    //video加载动画
    VideoLoadingView mVideoLoadingView;

    /**
     * Builds the loading view lazily with the current coverUrl and shows it only if it is not
     * already showing, so repeated calls open one view.
     */
    public void showVideoLoading() {
        if (mVideoLoadingView == null) {
            mVideoLoadingView = new VideoLoadingView(VideoDetailActivity.this, coverUrl);
        }
        if (!mVideoLoadingView.isShowing()) {
            mVideoLoadingView.show();
        }
    }

    /**
     * Dismisses and drops the view, so the next showVideoLoading builds a fresh one; a null or
     * hidden view is left untouched.
     */
    public void dismissVideoLoading() {
        if (mVideoLoadingView != null && mVideoLoadingView.isShowing()) {
            mVideoLoadingView.dismiss();
            mVideoLoadingView = null;
        }
    }

    TextView tvShare;
    /**
     * Registered in init and unregistered in onDestroy.
     */
    private NetworkConnectChangedReceiver mNetworkChangeListener;
    /**
     * Extra key for the cover image URL; this screen reads it at launch and writes it when opening
     * another video or live screen.
     */
    public static final String COVER_URL = "COVER_URL";
    /**
     * Cover shown by the loading view; empty when the extra is missing.
     */
    private String coverUrl = "";

    /**
     * Success, failure and cancel all dismiss the loading indicator; only failure also shows a
     * toast, and the start callback does nothing.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoading();
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoading();
            ToastUtils.showToast("分享失败");
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissLoading();
        }
    };

    @Override
    protected int getContentViewId() {
        // Launch extras are copied into fields here, while the layout id is requested, and init
        // and getVideoDetailInfo read them. This method needs the intent to carry extras; unlike
        // init, it does not check the bundle for null.
        Bundle mBundle = getIntent().getExtras();
        uuid = mBundle.getString("uuid");
        type = mBundle.getString("type", "2");
        coverUrl = mBundle.getString(COVER_URL, "");
        isSurfaceToPaly = mBundle.getBoolean("isSurfaceToPaly", false);
        fromlist = mBundle.getBoolean("fromlist", false);

        return R.layout.activity_video_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // No full-screen transition animation, and the player is told to choose full-screen
        // handling from the video size.
        mVideoPlayer.setShowFullAnimation(false);
        mVideoPlayer.setAutoFullWithSize(true);
        // The full-screen button is rebound so it calls startWindowFullscreen directly with this
        // activity's context.
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
        // Second read of the extras, guarded against null, for the deep-reading values that
        // getContentViewId does not read.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            isFromDeepReading = mBundle.getBoolean("isFromDeepReading", false);
            if (isFromDeepReading) {
                mDeepReadingBean = (DeepReadingBean) mBundle.getSerializable("mDeepReadingBean");
                iv_deepreading_share.setVisibility(View.VISIBLE);
            }
        }
        //网络变化监听
        mNetworkChangeListener = new NetworkConnectChangedReceiver(new WifiChangelistener() {
            // Runs when the receiver reports a network change. Only while the player is playing
            // does it pause the current player and open NetworkConnectChangedActivity with request
            // code 345, whose answer onActivityResult handles.
            @Override
            public void callback() {
                //2 = 正在播放
                if (mVideoPlayer.getCurrentState() == 2) {
                    mVideoPlayer.getCurrentPlayer().onVideoPause();
                    readyGoForResult(NetworkConnectChangedActivity.class, 345);
                }

            }
        });

        // Three actions are registered so the receiver hears connectivity, Wi-Fi state and network
        // state changes.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(mNetworkChangeListener, mFilter);
        // Both article lists get their adapters here, before the detail request, so addData in
        // getVideoDetailInfo finds them in place.
        initAllIsLook();
        initMoreRecommend();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommentHot.setLayoutManager(manager);
        // One 1-pixel divider instance is built here and added to both comment lists.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new)
                .size(1)
                .build();
        rvCommentHot.addItemDecoration(divider);
        commenListAdaperHot = new CommenListAdaper(commentListHot);
        //条目数据更新时 去除闪烁的动画
        RecyclerView.ItemAnimator animator = rvCommentHot.getItemAnimator();
        if (null != animator) {
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        }
        // When a hot comment is liked, each latest comment with the same comm_uuid takes the same
        // is_zan flag and count, stored as text, and its row is redrawn. Example: liking hot
        // comment "a1" with zan 5 sets every latest entry with id "a1" to zan "5"; the loop does
        // not break, so all matches update. An empty id or an empty latest list ends the callback
        // early.
        commenListAdaperHot.setZancallbackOnlistener(new ZancallbackOnlistener() {
            @Override
            public void onclik(String commuuid, int iszan, int zan) {
                if (TextUtils.isEmpty(commuuid)) {
                    return;
                }
                if (commentListLast == null || commentListLast.size() == 0) {
                    return;
                }
                for (int i = 0; i < commentListLast.size(); i++) {
                    if (commuuid.equals(commentListLast.get(i).getComm_uuid())) {
                        commentListLast.get(i).setIs_zan(iszan);
                        commentListLast.get(i).setZan(zan + "");
                        commenListAdaperLast.notifyItemChanged(i);
                    }
                }
            }
        });
        rvCommentHot.setAdapter(commenListAdaperHot);
        // Focus and nested scrolling are turned off on each inner list, so the list does not grab
        // focus and the enclosing page does the scrolling.
        rvCommentHot.setFocusable(false);
        rvCommentHot.setNestedScrollingEnabled(false);
        LinearLayoutManager manager_last = new LinearLayoutManager(mContext);
        rv_comment_last.setLayoutManager(manager_last);
        rv_comment_last.addItemDecoration(divider);
        commenListAdaperLast = new CommenListAdaper(commentListLast);
        //条目数据更新时 去除闪烁的动画
        RecyclerView.ItemAnimator animator_last = rv_comment_last.getItemAnimator();
        if (null != animator_last) {
            if (animator_last instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator_last).setSupportsChangeAnimations(false);
            }
        }
        // Mirror of the hot-list callback: a like on a latest comment is copied by comm_uuid onto
        // matching hot comments, which are then redrawn.
        commenListAdaperLast.setZancallbackOnlistener(new ZancallbackOnlistener() {
            @Override
            public void onclik(String commuuid, int iszan, int zan) {
                if (TextUtils.isEmpty(commuuid)) {
                    return;
                }
                if (commentListHot == null || commentListHot.size() == 0) {
                    return;
                }
                for (int i = 0; i < commentListHot.size(); i++) {
                    if (commuuid.equals(commentListHot.get(i).getComm_uuid())) {
                        commentListHot.get(i).setIs_zan(iszan);
                        commentListHot.get(i).setZan(zan + "");
                        commenListAdaperHot.notifyItemChanged(i);
                    }
                }
            }
        });
        rv_comment_last.setAdapter(commenListAdaperLast);
        rv_comment_last.setFocusable(false);
        rv_comment_last.setNestedScrollingEnabled(false);
        // Surface hand-off: the play state is cloned into this player and playback is started
        // before any detail data arrives. getVideoDetailInfo then skips setUp for this case.
        if (isSurfaceToPaly) {
            SwitchUtil.clonePlayState(mVideoPlayer);
            mVideoPlayer.setSurfaceToPlay();
            mVideoPlayer.clickStartIconBjnews();
        }
        // The connected branch is empty. Offline, a toast appears and the no-data panel shows the
        // network-error view, made a retry button; the detail request below is sent either way.
        if (NetworkUtils.isConnected(App.getAppContext())) {
        } else {
            ToastUtils.showToast("当前网络不可用，请检查网络情况");
            // Retry re-runs the whole detail request; the panel is hidden again only by a
            // successful response.
            ly_data_neterr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVideoDetailInfo();
                }
            });
            rl_nodata.setVisibility(View.VISIBLE);

            ly_data_err.setVisibility(View.GONE);
            ly_data_neterr.setVisibility(View.VISIBLE);
        }
        // Starts the detail load; its callbacks fill the rest of the screen.
        getVideoDetailInfo();
        // Fire-and-forget view count for this article, subscribed and observed on the io scheduler
        // because nothing on screen changes; the empty onSuccess ignores the response.
        HttpManager.getInstance().createReq(ApiStore.class)
                .pv("bjnews", "pv", "article_detail", "android", uuid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response mData, String msg) {
                    }
                });
        //详情展开收缩
        expand_text_view.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if (isExpanded) {
                    tv_closetext.setVisibility(View.VISIBLE);
                } else {
                    tv_closetext.setVisibility(View.GONE);
                }
            }

        });
        tv_closetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close text forwards its click to the expandable description, as if the
                // description itself were tapped; the state listener above then shows or hides the
                // close text.
                expand_text_view.onClick(view);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar icons, with the layout not fitting system windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * Horizontal recommendation strip with a 6 dp white gap between items, converted to pixels
     * with dip2px.
     */
    private void initMoreRecommend() {
        VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.white)
                .size(DensityUtils.dip2px(mContext, 6))
                .build();
        rv_more_recommend.addItemDecoration(divider);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMoreRecommendListAdaper = new MoreRecommendVideoListAdaper(recommendListBeans);
        rv_more_recommend.setLayoutManager(manager);
        rv_more_recommend.setAdapter(mMoreRecommendListAdaper);

        rv_more_recommend.setFocusable(false);
        rv_more_recommend.setNestedScrollingEnabled(false);

        // Each click releases the global player, clears its last listener, releases SwitchUtil
        // state and sets result 533 before routing by the row's type string. Types 1, 2, 3, 4 and
        // 6 open their screen and finish this one; types 50 and 101 open a web page only when
        // ext_data is present and leave this screen open; any other type opens nothing. The click
        // is logged in every case.
        mMoreRecommendListAdaper.setOnItemClickListener((adapter, view, position) -> {
            //这里记一下 数据顺序问题  需要注意
            //1-图文 2-视频 3-头条专题 50广告文章 6直播 7-广告 11热点 9热点专题 12热点视频
            GSYVideoManager.releaseAllVideos();
            GSYVideoManager.instance().setLastListener(null);
            SwitchUtil.release();
            setResult(533);
            Bundle mbundle = new Bundle();
            // The position indexes recommendListBeans, the list this adapter was given.
            NewsListInfoBean mTvNewsListUnitBean = recommendListBeans.get(position);
            if (mTvNewsListUnitBean.getType().equals("1")) {//图文
                mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                readyGo(NewsDetailActivity.class, mbundle);
                finish();
            } else if (mTvNewsListUnitBean.getType().equals("2")) {//视频
                mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                if (mTvNewsListUnitBean.getRow().getCover_list() != null && mTvNewsListUnitBean.getRow().getCover_list().size() != 0) {
                    mbundle.putString(COVER_URL, mTvNewsListUnitBean.getRow().getCover_list().get(0).getUrl());
                }
                readyGo(VideoDetailActivity.class, mbundle);
                releaseAllVideos = false;
                finish();
            } else if (mTvNewsListUnitBean.getType().equals("4")) {//图文长图
                mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class, mbundle);
                finish();
            } else if (mTvNewsListUnitBean.getType().equals("6")) {//直播
                mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                mbundle.putString("type", "6");
                if (mTvNewsListUnitBean.getRow().getCover_list() != null && mTvNewsListUnitBean.getRow().getCover_list().size() != 0) {
                    mbundle.putString(COVER_URL, mTvNewsListUnitBean.getRow().getCover_list().get(0).getUrl());
                }
                readyGo(LiveDetailActivity.class, mbundle);
                releaseAllVideos = false;
                finish();
            } else if (mTvNewsListUnitBean.getType().equals("3")) {//头条专题
                // special_type "3" goes to SpecialDetailThirdActivity with only the uuid; any
                // other value, null included, goes to SpecialDetailActivity with special_type
                // passed along.
                if ("3".equals(mTvNewsListUnitBean.getRow().getSpecial_type())) {
                    mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                    readyGo(SpecialDetailThirdActivity.class, mbundle);
                } else {
                    mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                    mbundle.putString("special_type", mTvNewsListUnitBean.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, mbundle);
                }
                finish();
            } else if (mTvNewsListUnitBean.getType().equals("50")) {//头条广告文章
                // Ad article: a local ShareModel, separate from the field, lets the web page be
                // shared, and the ext_data article URL serves both as the share URL and as the
                // page to load.
                if (mTvNewsListUnitBean.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mTvNewsListUnitBean.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid(mTvNewsListUnitBean.getRow().getUuid() + "");
                    mShareModel.setUrl(mTvNewsListUnitBean.getRow().getExt_data().getArticle_url() + "");
                    mbundle.putBoolean("ShareAble", true);
                    mbundle.putSerializable("mShareModel", mShareModel);
                    mbundle.putString("url", mTvNewsListUnitBean.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbundle);
                }
            } else if (mTvNewsListUnitBean.getType().equals("101")) {//post广告图文
                // Same web-page handling as the 50 type, keyed on 101.
                if (mTvNewsListUnitBean.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mTvNewsListUnitBean.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid(mTvNewsListUnitBean.getRow().getUuid() + "");
                    mShareModel.setUrl(mTvNewsListUnitBean.getRow().getExt_data().getArticle_url() + "");
                    mbundle.putBoolean("ShareAble", true);
                    mbundle.putSerializable("mShareModel", mShareModel);
                    mbundle.putString("url", mTvNewsListUnitBean.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbundle);
                }
            }

            // Logged for every row, including rows whose type opened nothing.
            clickLogUuid(mTvNewsListUnitBean.getRow().getUuid());
        });
    }

    /**
     * Fire-and-forget click log sent and observed on io threads; the response is ignored.
     */
    private void clickLogUuid(String mUuid) {

        HttpManager.getInstance().createReq(ApiStore.class)
                .clickLog("app", mUuid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response mData, String msg) {

                    }
                });
    }

    private void initAllIsLook() {
        // Vertical boutique list with a 1-pixel line inset 15 dp on each side between rows.
        mHomeNewslistAdapter = new HomeNewslistAdapter(allIsLookNewsListBeans);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new)
                .marginResId(R.dimen.dp_15, R.dimen.dp_15)
                .size(1)
                .build();
        rv_allislook.addItemDecoration(divider);
        rv_allislook.setLayoutManager(manager);
        rv_allislook.setAdapter(mHomeNewslistAdapter);

        rv_allislook.setFocusable(false);
        rv_allislook.setNestedScrollingEnabled(false);

        // Before routing, rows of item types 1, 2, 3, 7, 9 and 11 to 15 get their clicked flag set
        // and are redrawn; types 4, 8, 10 and any unlisted type are routed without that mark. The
        // marked types are cast to NewsListInfoBean, so those rows must be of that class. Every
        // row then goes to onNewsClick.
        mHomeNewslistAdapter.setOnItemClickListener((adapter, view, position) -> {
            //这里记一下 数据顺序问题  需要注意
            //1-图文 2-视频 3-头条专题 50广告文章 6直播 7-广告 11热点 9热点专题 12热点视频
            switch (allIsLookNewsListBeans.get(position).getItemType()) {
                case 1:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 2:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 3:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 4:
                    break;
                case 7:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 8:
                    break;
                case 9:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 10:
                    break;
                case 11:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 12:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 13:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 14:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 15:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;

            }
            onNewsClick(allIsLookNewsListBeans.get(position));
        });
    }

    /**
     * Routes a boutique row by item type, then by its type string within that item type. Player
     * release and result 533 come first, and finish() runs after the switch in every case,
     * including ad pages and unmatched types. Item types 1, 11 and 13 use the same full routing as
     * the recommendation strip; 2, 12 and 15 accept only video and live; 6 accepts articles and
     * 101 ads; 14 accepts only 50 ads; 7, 8 and 9 open ad pages.
     */
    private void onNewsClick(MultiItemEntity mTvNewsListUnitBean1) {
        GSYVideoManager.releaseAllVideos();
        GSYVideoManager.instance().setLastListener(null);
        SwitchUtil.release();
        setResult(533);
        Bundle mbundle = new Bundle();
        // Each case casts the row to NewsListInfoBean, so rows with these item types must be of
        // that class.
        switch (mTvNewsListUnitBean1.getItemType()) {
            case 1://图文
                NewsListInfoBean mTvNewsListUnitBean = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean.getType().equals("1")) {
                    mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, mbundle);
                } else if (mTvNewsListUnitBean.getType().equals("2")) {//视频
                    mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                    if (mTvNewsListUnitBean.getRow().getCover_list() != null && mTvNewsListUnitBean.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean.getType().equals("4")) {//图文长图
                    mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, mbundle);
                } else if (mTvNewsListUnitBean.getType().equals("6")) {//直播
                    mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                    mbundle.putString("type", "6");
                    if (mTvNewsListUnitBean.getRow().getCover_list() != null && mTvNewsListUnitBean.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean.getType().equals("3")) {//头条专题
                    if ("3".equals(mTvNewsListUnitBean.getRow().getSpecial_type())) {
                        mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, mbundle);
                    } else {
                        mbundle.putString("uuid", mTvNewsListUnitBean.getRow().getUuid());
                        mbundle.putString("special_type", mTvNewsListUnitBean.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, mbundle);
                    }
                } else if (mTvNewsListUnitBean.getType().equals("50")) {//头条广告文章
                    if (mTvNewsListUnitBean.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mTvNewsListUnitBean.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mTvNewsListUnitBean.getRow().getUuid() + "");
                        mShareModel.setUrl(mTvNewsListUnitBean.getRow().getExt_data().getArticle_url() + "");
                        mbundle.putBoolean("ShareAble", true);
                        mbundle.putSerializable("mShareModel", mShareModel);
                        mbundle.putString("url", mTvNewsListUnitBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbundle);
                    }
                } else if (mTvNewsListUnitBean.getType().equals("101")) {//post广告图文
                    if (mTvNewsListUnitBean.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mTvNewsListUnitBean.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mTvNewsListUnitBean.getRow().getUuid() + "");
                        mShareModel.setUrl(mTvNewsListUnitBean.getRow().getExt_data().getArticle_url() + "");
                        mbundle.putBoolean("ShareAble", true);
                        mbundle.putSerializable("mShareModel", mShareModel);
                        mbundle.putString("url", mTvNewsListUnitBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbundle);
                    }
                }
                // Logged whatever the type string, even when no branch matched.
                clickLogUuid(mTvNewsListUnitBean.getRow().getUuid());
                break;
            // Item type 2 accepts only "2" and "6" type strings; others open nothing but are still
            // logged.
            case 2://视频
                NewsListInfoBean mTvNewsListUnitBean3 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean3.getType().equals("2")) {
                    mbundle.putString("uuid", mTvNewsListUnitBean3.getRow().getUuid());
                    if (mTvNewsListUnitBean3.getRow().getCover_list() != null && mTvNewsListUnitBean3.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean3.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean3.getType().equals("6")) {//直播
                    mbundle.putString("uuid", mTvNewsListUnitBean3.getRow().getUuid());
                    mbundle.putString("type", "6");
                    if (mTvNewsListUnitBean3.getRow().getCover_list() != null && mTvNewsListUnitBean3.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean3.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                }
                clickLogUuid(mTvNewsListUnitBean3.getRow().getUuid());
                break;
            // Item type 3 ignores the type string and routes only on special_type.
            case 3://头条专题
                NewsListInfoBean mTvNewsListUnitBean2 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if ("3".equals(mTvNewsListUnitBean2.getRow().getSpecial_type())) {
                    mbundle.putString("uuid", mTvNewsListUnitBean2.getRow().getUuid());
                    readyGo(SpecialDetailThirdActivity.class, mbundle);
                } else {
                    mbundle.putString("uuid", mTvNewsListUnitBean2.getRow().getUuid());
                    mbundle.putString("special_type", mTvNewsListUnitBean2.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, mbundle);
                }
                clickLogUuid(mTvNewsListUnitBean2.getRow().getUuid());
                break;
            // Item type 6 handles only "1" articles and "101" ads; other type strings open nothing
            // but are still logged.
            case 6:
                NewsListInfoBean mTvNewsListUnitBean6 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean6.getType().equals("1")) {
                    mbundle.putString("uuid", mTvNewsListUnitBean6.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, mbundle);
                } else if (mTvNewsListUnitBean6.getType().equals("101")) {//post广告图文
                    if (mTvNewsListUnitBean6.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mTvNewsListUnitBean6.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mTvNewsListUnitBean6.getRow().getUuid() + "");
                        mShareModel.setUrl(mTvNewsListUnitBean6.getRow().getExt_data().getArticle_url() + "");
                        mbundle.putBoolean("ShareAble", true);
                        mbundle.putSerializable("mShareModel", mShareModel);
                        mbundle.putString("url", mTvNewsListUnitBean6.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbundle);
                    }
                }
                clickLogUuid(mTvNewsListUnitBean6.getRow().getUuid());
                break;

            // Item types 7, 8 and 9 behave alike: the ad web page opens only when ext_data exists,
            // and none of them logs the click.
            case 7://广告
                NewsListInfoBean mTvNewsListUnitBean7 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean7.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mTvNewsListUnitBean7.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid(mTvNewsListUnitBean7.getRow().getUuid() + "");
                    mShareModel.setUrl(mTvNewsListUnitBean7.getRow().getExt_data().getArticle_url() + "");
                    mbundle.putBoolean("ShareAble", true);
                    mbundle.putSerializable("mShareModel", mShareModel);
                    mbundle.putString("url", mTvNewsListUnitBean7.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbundle);
                }
                break;
            case 8://广告文章
                NewsListInfoBean mTvNewsListUnitBean8 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean8.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mTvNewsListUnitBean8.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid(mTvNewsListUnitBean8.getRow().getUuid() + "");
                    mShareModel.setUrl(mTvNewsListUnitBean8.getRow().getExt_data().getArticle_url() + "");
                    mbundle.putBoolean("ShareAble", true);
                    mbundle.putSerializable("mShareModel", mShareModel);
                    mbundle.putString("url", mTvNewsListUnitBean8.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbundle);
                }
                break;
            case 9://热点专题
                NewsListInfoBean mTvNewsListUnitBean9 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean9.getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mTvNewsListUnitBean9.getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid(mTvNewsListUnitBean9.getRow().getUuid() + "");
                    mShareModel.setUrl(mTvNewsListUnitBean9.getRow().getExt_data().getArticle_url() + "");
                    mbundle.putBoolean("ShareAble", true);
                    mbundle.putSerializable("mShareModel", mShareModel);
                    mbundle.putString("url", mTvNewsListUnitBean9.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbundle);
                }
                break;
            // Item type 10 always opens the long-image article page, whatever its type string, and
            // logs the click.
            case 10:
                NewsListInfoBean mTvNewsListUnitBean10 = (NewsListInfoBean) mTvNewsListUnitBean1;
                mbundle.putString("uuid", mTvNewsListUnitBean10.getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class, mbundle);
                clickLogUuid(mTvNewsListUnitBean10.getRow().getUuid());
                break;
            // Same routing as item type 1.
            case 11:
                NewsListInfoBean mTvNewsListUnitBean11 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean11.getType().equals("1")) {
                    mbundle.putString("uuid", mTvNewsListUnitBean11.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, mbundle);
                } else if (mTvNewsListUnitBean11.getType().equals("2")) {//视频
                    mbundle.putString("uuid", mTvNewsListUnitBean11.getRow().getUuid());
                    if (mTvNewsListUnitBean11.getRow().getCover_list() != null && mTvNewsListUnitBean11.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean11.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean11.getType().equals("4")) {//图文长图
                    mbundle.putString("uuid", mTvNewsListUnitBean11.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, mbundle);
                } else if (mTvNewsListUnitBean11.getType().equals("6")) {//直播
                    mbundle.putString("uuid", mTvNewsListUnitBean11.getRow().getUuid());
                    mbundle.putString("type", "6");
                    if (mTvNewsListUnitBean11.getRow().getCover_list() != null && mTvNewsListUnitBean11.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean11.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean11.getType().equals("3")) {//头条专题
                    if ("3".equals(mTvNewsListUnitBean11.getRow().getSpecial_type())) {
                        mbundle.putString("uuid", mTvNewsListUnitBean11.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, mbundle);
                    } else {
                        mbundle.putString("uuid", mTvNewsListUnitBean11.getRow().getUuid());
                        mbundle.putString("special_type", mTvNewsListUnitBean11.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, mbundle);
                    }
                } else if (mTvNewsListUnitBean11.getType().equals("50")) {//头条广告文章
                    if (mTvNewsListUnitBean11.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mTvNewsListUnitBean11.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mTvNewsListUnitBean11.getRow().getUuid() + "");
                        mShareModel.setUrl(mTvNewsListUnitBean11.getRow().getExt_data().getArticle_url() + "");
                        mbundle.putBoolean("ShareAble", true);
                        mbundle.putSerializable("mShareModel", mShareModel);
                        mbundle.putString("url", mTvNewsListUnitBean11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbundle);
                    }
                } else if (mTvNewsListUnitBean11.getType().equals("101")) {//post广告图文
                    if (mTvNewsListUnitBean11.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mTvNewsListUnitBean11.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mTvNewsListUnitBean11.getRow().getUuid() + "");
                        mShareModel.setUrl(mTvNewsListUnitBean11.getRow().getExt_data().getArticle_url() + "");
                        mbundle.putBoolean("ShareAble", true);
                        mbundle.putSerializable("mShareModel", mShareModel);
                        mbundle.putString("url", mTvNewsListUnitBean11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbundle);
                    }
                }
                clickLogUuid(mTvNewsListUnitBean11.getRow().getUuid());
                break;
            // Example: item type 12 with type "6" gets uuid, type "6" and the first cover URL,
            // opens LiveDetailActivity, keeps releaseAllVideos false, logs the click and finishes.
            // With type "1" it opens nothing, is still logged, and this screen still finishes.
            case 12:
                NewsListInfoBean mTvNewsListUnitBean12 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean12.getType().equals("2")) {
                    mbundle.putString("uuid", mTvNewsListUnitBean12.getRow().getUuid());
                    if (mTvNewsListUnitBean12.getRow().getCover_list() != null && mTvNewsListUnitBean12.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean12.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean12.getType().equals("6")) {//直播
                    mbundle.putString("uuid", mTvNewsListUnitBean12.getRow().getUuid());
                    mbundle.putString("type", "6");
                    if (mTvNewsListUnitBean12.getRow().getCover_list() != null && mTvNewsListUnitBean12.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean12.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                }
                clickLogUuid(mTvNewsListUnitBean12.getRow().getUuid());
                break;
            // Same routing as item type 1.
            case 13://热点图文
                NewsListInfoBean mTvNewsListUnitBean13 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean13.getType().equals("1")) {
                    mbundle.putString("uuid", mTvNewsListUnitBean13.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, mbundle);
                } else if (mTvNewsListUnitBean13.getType().equals("2")) {//视频
                    mbundle.putString("uuid", mTvNewsListUnitBean13.getRow().getUuid());
                    if (mTvNewsListUnitBean13.getRow().getCover_list() != null && mTvNewsListUnitBean13.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean13.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean13.getType().equals("4")) {//图文长图
                    mbundle.putString("uuid", mTvNewsListUnitBean13.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, mbundle);
                } else if (mTvNewsListUnitBean13.getType().equals("6")) {//直播
                    mbundle.putString("uuid", mTvNewsListUnitBean13.getRow().getUuid());
                    mbundle.putString("type", "6");
                    if (mTvNewsListUnitBean13.getRow().getCover_list() != null && mTvNewsListUnitBean13.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean13.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean13.getType().equals("3")) {//头条专题
                    if ("3".equals(mTvNewsListUnitBean13.getRow().getSpecial_type())) {
                        mbundle.putString("uuid", mTvNewsListUnitBean13.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, mbundle);
                    } else {
                        mbundle.putString("uuid", mTvNewsListUnitBean13.getRow().getUuid());
                        mbundle.putString("special_type", mTvNewsListUnitBean13.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, mbundle);
                    }
                } else if (mTvNewsListUnitBean13.getType().equals("50")) {//头条广告文章
                    if (mTvNewsListUnitBean13.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mTvNewsListUnitBean13.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mTvNewsListUnitBean13.getRow().getUuid() + "");
                        mShareModel.setUrl(mTvNewsListUnitBean13.getRow().getExt_data().getArticle_url() + "");
                        mbundle.putBoolean("ShareAble", true);
                        mbundle.putSerializable("mShareModel", mShareModel);
                        mbundle.putString("url", mTvNewsListUnitBean13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbundle);
                    }
                } else if (mTvNewsListUnitBean13.getType().equals("101")) {//post广告图文
                    if (mTvNewsListUnitBean13.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mTvNewsListUnitBean13.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mTvNewsListUnitBean13.getRow().getUuid() + "");
                        mShareModel.setUrl(mTvNewsListUnitBean13.getRow().getExt_data().getArticle_url() + "");
                        mbundle.putBoolean("ShareAble", true);
                        mbundle.putSerializable("mShareModel", mShareModel);
                        mbundle.putString("url", mTvNewsListUnitBean13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbundle);
                    }
                }
                clickLogUuid(mTvNewsListUnitBean13.getRow().getUuid());
                break;
            // Only "50" ads open a page; any other type string is just logged.
            case 14:
                NewsListInfoBean mTvNewsListUnitBean14 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean14.getType().equals("50")) {//头条广告文章
                    if (mTvNewsListUnitBean14.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mTvNewsListUnitBean14.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mTvNewsListUnitBean14.getRow().getUuid() + "");
                        mShareModel.setUrl(mTvNewsListUnitBean14.getRow().getExt_data().getArticle_url() + "");
                        mbundle.putBoolean("ShareAble", true);
                        mbundle.putSerializable("mShareModel", mShareModel);
                        mbundle.putString("url", mTvNewsListUnitBean14.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbundle);
                    }
                }
                clickLogUuid(mTvNewsListUnitBean14.getRow().getUuid());
                break;
            case 15:
                NewsListInfoBean mTvNewsListUnitBean15 = (NewsListInfoBean) mTvNewsListUnitBean1;
                if (mTvNewsListUnitBean15.getType().equals("2")) {
                    mbundle.putString("uuid", mTvNewsListUnitBean15.getRow().getUuid());
                    if (mTvNewsListUnitBean15.getRow().getCover_list() != null && mTvNewsListUnitBean15.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean15.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                } else if (mTvNewsListUnitBean15.getType().equals("6")) {//直播
                    mbundle.putString("uuid", mTvNewsListUnitBean15.getRow().getUuid());
                    mbundle.putString("type", "6");
                    if (mTvNewsListUnitBean15.getRow().getCover_list() != null && mTvNewsListUnitBean15.getRow().getCover_list().size() != 0) {
                        mbundle.putString(COVER_URL, mTvNewsListUnitBean15.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbundle);
                    releaseAllVideos = false;
                }
                clickLogUuid(mTvNewsListUnitBean15.getRow().getUuid());
                break;
            // Unlisted item types open nothing and are not logged, yet the screen still finishes
            // below.
            default:
                break;
        }
        // Runs after every branch, so this screen closes even when nothing was opened.
        finish();
    }

    /**
     * 空数据布局
     */
    protected void showBJNewsEmpty(BaseQuickAdapter mAdapter) {

        // Empty view for a comment list; tapping it opens the comment composer for this article.
        View emptyView = View.inflate(mContext, R.layout.layout_empty_no_data_comment, null);
        emptyView.findViewById(R.id.ll_empty_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the video playing through the pause that follows opening the composer;
                // onResume sets the flag back.
                isNeedCloseVideo = false;
                //去评论
                Bundle mBundle = new Bundle();
                mBundle.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, mBundle);
            }
        });

        // Used only for the latest-comments adapter, when the response holds no latest comments.
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Dispatches taps on the screen's views by id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Moments share: it checks for the same WEIXIN app as the chat share, copies desc,
            // title and share_url from the detail into mShareModel, then shares only if
            // isShareContentCompleted passes.
            case R.id.iv_share_wechat_circle:
                if (!UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                // Each value is concatenated with "" so the model gets a string from every getter.
                mShareModel.setDesc(newsTempDetailBean.getDesc() + "");
                mShareModel.setTitle(newsTempDetailBean.getTitle() + "");
                mShareModel.setUrl(newsTempDetailBean.getShare_url() + "");
                if (isShareContentCompleted()) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.showToast("分享内容不能为空");
                }
                break;
            // Shown only for deep-reading launches; passes the deep-reading bean to its share
            // screen.
            case R.id.iv_deepreading_share:
                if (mDeepReadingBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mDeepReadingBean", mDeepReadingBean);
                    readyGo(DeepReadingShareActivity.class, bundle);
                }
                break;
            case R.id.iv_share_wechat:
                if (!UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc(newsTempDetailBean.getDesc() + "");
                mShareModel.setTitle(newsTempDetailBean.getTitle() + "");
                mShareModel.setUrl(newsTempDetailBean.getShare_url() + "");
                if (isShareContentCompleted()) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.showToast("分享内容不能为空");
                }
                break;
            // Only the first ad is used, the same one whose cover getVideoDetailInfo loads into
            // the banner; nothing opens unless it has a row with ext_data.
            case R.id.iv_ad:
                //打开广告
                if (newsTempDetailBean != null && newsTempDetailBean.getAdvertisement_list() != null && newsTempDetailBean.getAdvertisement_list().size() != 0) {
                    if (newsTempDetailBean.getAdvertisement_list().get(0).getRow() != null && newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data() != null) {
                        Bundle mBundle = new Bundle();
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(newsTempDetailBean.getAdvertisement_list().get(0).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(newsTempDetailBean.getAdvertisement_list().get(0).getRow().getUuid() + "");
                        mShareModel.setUrl(newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data().getArticle_url() + "");
                        mBundle.putBoolean("ShareAble", true);
                        mBundle.putSerializable("mShareModel", mShareModel);
                        mBundle.putString("url", newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mBundle);
                    }
                }
                break;
            // QQ share fills mShareModel first, then asks for storage write permission; the
            // completeness check and the share run in the permission callback, and a denial shows
            // a toast instead.
            case R.id.iv_share_qq:
                //分享到qq
                if (!UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.QQ)) {
                    ToastUtils.showToast("尚未安装QQ,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc(newsTempDetailBean.getDesc() + "");
                mShareModel.setTitle(newsTempDetailBean.getTitle() + "");
                mShareModel.setUrl(newsTempDetailBean.getShare_url() + "");
                RxPermissions rxPermission2 = new RxPermissions(VideoDetailActivity.this);
                rxPermission2.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (isShareContentCompleted()) {
                                    share(SHARE_MEDIA.QQ);
                                } else {
                                    ToastUtils.showToast("分享内容不能为空");
                                }
                            } else {
                                showToast("您暂无存储权限~");
                            }
                        });
                break;
            // Weibo share follows the same steps as the two WEIXIN cases, checking for the SINA
            // app.
            case R.id.iv_share_sina:
                //分享到sina
                if (!UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.SINA)) {
                    ToastUtils.showToast("尚未安装微博,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc(newsTempDetailBean.getDesc() + "");
                mShareModel.setTitle(newsTempDetailBean.getTitle() + "");
                mShareModel.setUrl(newsTempDetailBean.getShare_url() + "");
                if (isShareContentCompleted()) {
                    share(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showToast("分享内容不能为空");
                }
                break;

            // Back arrow and no-data back button both go through finishMyActivity, like the system
            // back key.
            case R.id.iv_back:
                finishMyActivity();
                break;
            case R.id.iv_nodata_left:
                finishMyActivity();
                break;
            // getVideoDetailInfo shows ly_gotocolumn only for a non-empty column_info; this case
            // reads its first entry without a check and passes it as a Serializable.
            case R.id.tv_popular_column_name:
                //热点栏目详情
                Bundle mTvNewsListUnitBean1 = new Bundle();
                mTvNewsListUnitBean1.putSerializable("mHotcolumBean", (Serializable) newsTempDetailBean.getColumn_info().get(0));
                readyGo(AllPopularColumnActivity.class, mTvNewsListUnitBean1);
                break;
            // Uses the same first column entry as the column name tap.
            case R.id.tv_issub:
                //栏目订阅
                gotosub();
                break;
            // Both the comment count and the all-comments link open the full comment list for this
            // uuid.
            case R.id.tv_comment:
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("uuid", uuid);
                readyGo(CommentListActivity.class, mBundle2);
                break;
            case R.id.tv_all_comments:
                Bundle mBundle3 = new Bundle();
                mBundle3.putString("uuid", uuid);
                readyGo(CommentListActivity.class, mBundle3);
                break;
            // is_praise "1" means already liked, so no request is sent and a toast appears.
            case R.id.tv_zan:
                //点赞
                if (newsTempDetailBean == null) {
                    return;
                }
                if ("1".equals(newsTempDetailBean.getIs_praise())) {
                    ToastUtils.showToast("您已经点过赞了！");
                    return;
                }
                gotoZan();
                break;
            // Share popup needs storage permission. On grant it first sends a share pv on io
            // threads, then fills mShareModel from the detail and opens ShareHelper's popup; on
            // denial it shows a toast.
            case R.id.tv_share:
                //分享
                if (newsTempDetailBean == null) {
                    return;
                }
                RxPermissions rxPermission = new RxPermissions(VideoDetailActivity.this);
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                //增加分享pv
                                HttpManager.getInstance().createReq(ApiStore.class)
                                        .pv("bjnews", "share", "article_detail", "android", uuid + "")
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .subscribe(new BaseNoUIObserver<Response>() {
                                            @Override
                                            public void onSuccess(Response mData, String msg) {
                                            }
                                        });
                                mShareModel.setDesc(newsTempDetailBean.getDesc() + "");
                                mShareModel.setTitle(newsTempDetailBean.getTitle() + "");
                                mShareModel.setUrl(newsTempDetailBean.getShare_url() + "");
                                mShareHelper.showPopupWindow(mContext, mShareModel);
                            } else {
                                showToast("您暂无存储权限~");
                            }
                        });

                break;
            // Keeps playback running while the composer is on top, as the empty-view tap does.
            case R.id.tv_write_comment:
                //写评论
                isNeedCloseVideo = false;

                Bundle mBundle333 = new Bundle();
                mBundle333.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, mBundle333);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the back arrow, the no-data back button and the system back key. A press while in
     * window full screen only leaves full screen and keeps this screen open.
     */
    private void finishMyActivity() {
        if (GSYVideoManager.backFromWindowFull(VideoDetailActivity.this)) {
            return;
        }
        // Both flags go false and the play state is saved through SwitchUtil before the choice
        // below, so a caller can take over a playing video.
        releaseAllVideos = false;
        isNeedCloseVideo = false;
        SwitchUtil.savePlayState(mVideoPlayer);

        //2 = 正在播放
        if (fromlist && mVideoPlayer.getCurrentState() == 2) {
            // Hand-back case: opened from a list and still playing. The result is RESULT_OK and
            // both flags stay false, so onPause and onDestroy neither pause nor release the
            // player.
            setResult(RESULT_OK);
        } else {
            // Otherwise both flags are restored, so the video is paused and released as usual, and
            // the caller gets 533.
            releaseAllVideos = true;
            isNeedCloseVideo = true;
            setResult(533);
        }
        // Child views of the player are removed before finishing.
        mVideoPlayer.removeAllViews();
        finish();
    }

    /**
     * Shares a web link built from mShareModel, with the launcher icon as thumbnail;
     * mShareListener receives the outcome and closes the loading indicator.
     */
    private void share(SHARE_MEDIA platform) {
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher_icon);
        UMWeb web = new UMWeb(mShareModel.getUrl());
        web.setTitle(mShareModel.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(mShareModel.getDesc());//描述
        new ShareAction(this)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Fills a default desc and title when they are empty, then checks all three fields. Because
     * the defaults come first, false comes from a null model or an empty URL. Example: empty title
     * and desc with a non-empty URL returns true with both defaults filled in.
     */
    private boolean isShareContentCompleted() {
        if (mShareModel == null) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getDesc())) {
            mShareModel.setDesc("好新闻 无止境");
        }
        if (TextUtils.isEmpty(mShareModel.getTitle())) {
            mShareModel.setTitle("内蒙古头条客户端");
        }
        if (TextUtils.isEmpty(mShareModel.getUrl())) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getTitle())) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getDesc())) {
            return false;
        }
        return true;
    }

    //订阅栏目
    private void gotosub() {
        // Not logged in according to the "islogined" preference: toast and go to password login,
        // with no request sent.
        if (!SPUtils.getBoolean("islogined", false)) {
            showToast("请先登录！");
            readyGo(PwdLoginActivity.class);
            return;
        }
        // The branch follows is_subscribe as loaded with the detail. Anything but "1" sends action
        // "1"; "1" sends action "2"; both use the first column's id.
        if (!"1".equals(newsTempDetailBean.getColumn_info().get(0).getIs_subscribe())) {
            //没有订阅的情况下
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class)
                    .subscribe(newsTempDetailBean.getColumn_info().get(0).getColumn_id() + "",
                            "1")
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new BaseObserver<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // The request's disposable goes to addDisposable from the base
                            // activity.
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Response mData, String msg) {
                            showToast(msg + "");
                            // On success only the column's checked flag and the button's text,
                            // color and background change.
                            newsTempDetailBean.getColumn_info().get(0).setChecked(true);
                            tv_issub.setText("已订阅");
                            tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_9e9e));
                            tv_issub.setBackgroundResource(R.drawable.bg_f4f4f4_round_5dp);
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            // Loading is dismissed on failure as well as on completion, since
                            // either one ends the request.
                            dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        } else {
            //已订阅
            showLoading();
            // Same request shape with action "2"; on success the button returns to its
            // unsubscribed style.
            HttpManager.getInstance().createReq(ApiStore.class)
                    .subscribe(newsTempDetailBean.getColumn_info().get(0).getColumn_id() + "",
                            "2")
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new BaseObserver<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Response mData, String msg) {
                            showToast(msg + "");
                            newsTempDetailBean.getColumn_info().get(0).setChecked(false);
                            tv_issub.setText("+订阅");
                            tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.white));
                            tv_issub.setBackgroundResource(R.drawable.bg_theme_round_5dp);
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI receives results from share flows that return through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request 345 comes from the network receiver callback. RESULT_OK (-1) resumes the paused
        // video and result 345 pauses it; any other result leaves the player as it is.
        if (requestCode == 345 && resultCode == -1) {
            mVideoPlayer.getCurrentPlayer().onVideoResume();
        }
        if (requestCode == 345 && resultCode == 345) {
            mVideoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    /**
     * Likes the article through detailPraise with type and uuid; loading is shown until the
     * request completes or fails.
     */
    private void gotoZan() {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .detailPraise(type, uuid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Response mData, String msg) {
                        try {
                            // is_praise is set first, so a later tap on the like button is refused
                            // even if the count update below fails.
                            newsTempDetailBean.setIs_praise("1");
                            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_highlight, 0, 0, 0);
                            // The new count is read from the visible text and incremented, e.g.
                            // "12" becomes "13". Text that is not a number throws here, and the
                            // catch leaves the count unchanged while the icon is already
                            // highlighted.
                            int ppp = Integer.parseInt(tvZan.getText().toString().trim()) + 1;
                            tvZan.setText(ppp + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Loads the detail for uuid and type with the loading view shown, then fills every section of
     * the screen from the one response.
     */
    private void getVideoDetailInfo() {
        //拿数据
        showVideoLoading();

        HttpManager.getInstance().createReq(ApiStore.class)
                .getVideoDetailInfo(uuid, type + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<NewsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResultCode(int code) {
                        super.onResultCode(code);
                        // A 404 result code shows the no-data panel in data-error mode instead of
                        // network-error mode.
                        if (code == 404) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            ly_data_err.setVisibility(View.VISIBLE);
                            ly_data_neterr.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onSuccess(NewsDetailBean mData, String msg) {
                        // Success hides the loading view and the no-data panel even when mData is
                        // null; the rest needs a non-null body.
                        dismissVideoLoading();
                        if (rl_nodata != null) {
                            rl_nodata.setVisibility(View.GONE);
                        }
                        if (mData != null) {
                            newsTempDetailBean = mData;
                            // Normal launch: sets the traffic size text, thumbnail and video
                            // source, then calls nowShowWifiDialog. With the surface hand-off the
                            // player already has its source from init, so only start is pressed
                            // again.
                            if (!isSurfaceToPaly) {
                                mVideoPlayer.setMuchflow(mData.getExt_data().getSize() + "");
                                mVideoPlayer.setThumbUrl(mData.getCover());
                                mVideoPlayer.setUp(mData.getExt_data().getVideo_url(), false, mData.getTitle());
                                //先判断网络类型 是否流量
                                mVideoPlayer.nowShowWifiDialog();
                            } else {
                                mVideoPlayer.clickStartIconBjnews();
                            }

                            // is_praise "1" shows the highlighted like icon, matching what gotoZan
                            // sets after a successful like.
                            if ("1".equals(mData.getIs_praise())) {
                                tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_highlight, 0, 0, 0);
                            } else {
                                tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_icon_like, 0, 0, 0);
                            }

                            // Counts are replaced only when non-empty, otherwise the layout's text
                            // stays; gotoZan later parses this like text.
                            if (!TextUtils.isEmpty(mData.getZan_num())) {
                                tvZan.setText(mData.getZan_num());
                            }
                            if (!TextUtils.isEmpty(mData.getComment_num())) {
                                tvComment.setText(mData.getComment_num());
                            }
                            mTvTitle.setText(mData.getTitle());
                            expand_text_view.setText(mData.getDesc());
                            try {
                                // publish_timestamp is in seconds and is multiplied by 1000 for
                                // millis2String2, e.g. "1500" becomes 1500000 ms. A parse failure
                                // falls back to the raw publish_time text. Three full-width spaces
                                // separate author and time.
                                mTvPersonInfo.setText(mData.getHead_author() + "　　　" + TimeUtil.millis2String2(Long.parseLong(mData.getPublish_timestamp()) * 1000));
                            } catch (Exception e) {
                                e.printStackTrace();
                                mTvPersonInfo.setText(mData.getHead_author() + "　　　" + mData.getPublish_time());
                            }

                            //判断是否有热点栏目  有则显示
                            if (mData.getColumn_info() != null && mData.getColumn_info().size() != 0) {
                                //显示热点内容
                                ly_gotocolumn.setVisibility(View.VISIBLE);
                                // Only the first column is shown; the column name tap and gotosub
                                // also use that first entry.
                                tv_popular_column_name.setText(mData.getColumn_info().get(0).getColumn_name() + "");
                                // Same button styles gotosub applies after a successful request.
                                if ("1".equals(mData.getColumn_info().get(0).getIs_subscribe())) {
                                    tv_issub.setText("已订阅");
                                    tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_9e9e));
                                    tv_issub.setBackgroundResource(R.drawable.bg_f4f4f4_round_5dp);
                                } else {
                                    tv_issub.setText("+订阅");
                                    tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.white));
                                    tv_issub.setBackgroundResource(R.drawable.bg_theme_round_5dp);
                                }
                            } else {
                                ly_gotocolumn.setVisibility(View.GONE);
                            }

                            //广告内容
                            if (mData.getAdvertisement_list() == null || mData.getAdvertisement_list().size() == 0) {
                                rl_ad.setVisibility(View.GONE);
                            } else {
                                // The banner shows only when the first ad has a row with at least
                                // one cover; its first cover URL is loaded into iv_ad, whose tap
                                // onClick handles.
                                if (mData.getAdvertisement_list().get(0).getRow() == null ||
                                        mData.getAdvertisement_list().get(0).getRow().getCover_list() == null
                                        || mData.getAdvertisement_list().get(0).getRow().getCover_list().size() == 0) {
                                    rl_ad.setVisibility(View.GONE);
                                } else {
                                    rl_ad.setVisibility(View.VISIBLE);
                                    GlideImageLoader.loadImage(mContext, mData.getAdvertisement_list().get(0).
                                            getRow().getCover_list().get(0).getUrl() + "", iv_ad, true);
                                }
                            }
                            //显示所有精华文章

                            if (mData.getBoutique_list() == null || mData.getBoutique_list().size() == 0) {
                                rl_allislook.setVisibility(View.GONE);
                            } else {
                                rl_allislook.setVisibility(View.VISIBLE);
                                // addData appends, so each successful load adds to what the
                                // adapter already holds, the same for the recommendation and
                                // comment lists.
                                mHomeNewslistAdapter.addData(mData.getBoutique_list());
                            }
                            //推荐阅读
                            if (mData.getRecommend_list() == null || mData.getRecommend_list().size() == 0) {
                                rl_more_recommend.setVisibility(View.GONE);
                            } else {
                                rl_more_recommend.setVisibility(View.VISIBLE);
                                mMoreRecommendListAdaper.addData(mData.getRecommend_list());
                            }

                            //评论列表
                            if (mData.getComment_list() == null || mData.getComment_list().getHot_comment() == null
                                    || mData.getComment_list().getHot_comment().size() == 0) {
                                // No hot comments hides both the header and the list.
                                tvHotcomment.setVisibility(View.GONE);
                                rvCommentHot.setVisibility(View.GONE);
                            } else {
                                //一开始的评论列表状态
                                tvHotcomment.setVisibility(View.VISIBLE);
                                rvCommentHot.setVisibility(View.VISIBLE);
                                commenListAdaperHot.addData(mData.getComment_list().getHot_comment());
                            }
                            //最新评论
                            if (mData.getComment_list() == null || mData.getComment_list().getLast_comment() == null
                                    || mData.getComment_list().getLast_comment().getData() == null || mData.getComment_list().getLast_comment().getData().size() == 0) {
                                // No latest comments: the list gets the composer empty view, and
                                // the all-comments link and the latest header are hidden.
                                showBJNewsEmpty(commenListAdaperLast);
                                mTvAllComments.setVisibility(View.GONE);
                                tv_lastcomment.setVisibility(View.GONE);
                            } else {
                                commenListAdaperLast.addData(mData.getComment_list().getLast_comment().getData());
                                // The all-comments link appears only when at least 3 latest
                                // comments came back and shows the total, e.g. 3 returned with
                                // total 27 gives "查看全部27条评论>>".
                                if (mData.getComment_list().getLast_comment().getData().size() >= 3) {
                                    mTvAllComments.setVisibility(View.VISIBLE);
                                    mTvAllComments.setText("查看全部" + mData.getComment_list().getLast_comment().getTotal() + "条评论>>");
                                } else {
                                    mTvAllComments.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Failure hides the loading view and shows the no-data panel; the error
                        // view set earlier, by the offline check or a 404, stays as it was.
                        dismissVideoLoading();
                        rl_nodata.setVisibility(View.VISIBLE);
                        super.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Back goes through finishMyActivity, so full screen is left first and the result is set
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        finishMyActivity();
    }

    @Override
    protected void onPause() {
        // Pauses unless a composer launch or the hand-back in finishMyActivity turned pausing off.
        if (isNeedCloseVideo) {
            mVideoPlayer.getCurrentPlayer().onVideoPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Turns pausing back on for the next onPause.
        isNeedCloseVideo = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when a path handed the player to another screen or back to the caller.
        if (releaseAllVideos) {
            GSYVideoManager.instance().setLastListener(null);
            GSYVideoManager.releaseAllVideos();
            SwitchUtil.release();
        }
        try {
            //广播未注册时注销会抛异常，忽略这种情况
            if (mNetworkChangeListener != null) {
                unregisterReceiver(mNetworkChangeListener);
            }
        } catch (IllegalArgumentException e) {
            // Any other IllegalArgumentException is rethrown.
            if (!e.getMessage().contains("Receiver not registered")) {
                throw e;
            }

        }
    }
}
