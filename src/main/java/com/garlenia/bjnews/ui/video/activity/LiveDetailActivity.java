/*
 * Shows the detail page of one live broadcast. It fetches the article by uuid and type, and
 * bindDataOnView then picks one of several layouts. Status "3" gets a cover image with a
 * reservation button. Other statuses get the video player, an optional row of camera lenses, and a
 * live panel. That panel is picture-and-text only, comments only, or both in tabs, and
 * addWebsocket keeps it current from socket messages. The rest of the page lists hot and latest
 * comments, recommendations and related news, with like, share and subscribe actions that all read
 * the newsTempDetailBean held by the last successful fetch. The isNeedCloseVideo and
 * releaseAllVideos flags decide whether onPause pauses the player and whether onDestroy releases
 * the shared GSYVideoManager, so every exit path sets them before finishing.
 */
package com.garlenia.bjnews.ui.video.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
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
import com.garlenia.bjnews.event.NopasueVideoEvent;
import com.garlenia.bjnews.model.ResultSocketModel;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CameralensListBean;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.DelGraphTextBean;
import com.garlenia.bjnews.model.bean.HandleCommentBean;
import com.garlenia.bjnews.model.bean.NewsDetailBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.PicAndWordLiveBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.myinterface.MessageHandlelistener;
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
import com.garlenia.bjnews.ui.home.adapter.LiveDetailTabIndicatorAdapter;
import com.garlenia.bjnews.ui.home.adapter.LivingAllShowPagerAdapter;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.video.adapter.CommenListAdaper;
import com.garlenia.bjnews.ui.video.adapter.CommentAreaLiveAdaper;
import com.garlenia.bjnews.ui.video.adapter.LivingCameralensListAdaper;
import com.garlenia.bjnews.ui.video.adapter.MoreRecommendVideoListAdaper;
import com.garlenia.bjnews.ui.video.adapter.PicAndWordLiveAdapter;
import com.garlenia.bjnews.ui.video.fragment.CommentAreaLiveFragment;
import com.garlenia.bjnews.ui.video.fragment.PicAndWordLiveFragment;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.utils.ShareHelper;
import com.garlenia.bjnews.utils.SwitchUtil;
import com.garlenia.bjnews.utils.WebSocketUtils;
import com.garlenia.bjnews.widget.ScaleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailActivity extends BaseActivity {
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.image_view)
    ImageView iv_headiamge;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.ly_order)
    LinearLayout ly_order;
    @BindView(R.id.tv_orderinfo)
    TextView tv_orderinfo;
    @BindView(R.id.iv_exband)
    ImageView iv_exband;
    @BindView(R.id.video_player_sl)
    ScaleLayout sl_layout;
    @BindView(R.id.video_ad_container)
    ImageView iv_ad;
    /**
     * Set in init from the "isFromDeepReading" extra; when true the page also takes a
     * DeepReadingBean from the extras and shows iv_deepreading_share, whose click forwards that
     * bean to the share screen.
     */
    private boolean isFromDeepReading = false;
    @BindView(R.id.iv_deepreading_share)
    ImageView iv_deepreading_share;
    /**
     * Starts as an empty bean, so the deep-reading share click has an object before init runs. If
     * the flag is set but no "mDeepReadingBean" extra is present, the cast in init stores null,
     * which is why the click handler checks for null.
     */
    private DeepReadingBean mDeepReadingBean = new DeepReadingBean();
    private HomeNewslistAdapter mHomeNewslistAdapter;
    /**
     * Backing list of mHomeNewslistAdapter. bindDataOnView fills it only in the status "3" branch,
     * from boutique_list. The click handler indexes it by adapter position and casts entries to
     * NewsListInfoBean, so items added here must be of that class.
     */
    private List<MultiItemEntity> allIsLookNewsListBeans = new ArrayList<>();
    @BindView(R.id.rl_allislook)
    RelativeLayout rl_allislook;
    @BindView(R.id.rv_allislook)
    RecyclerView rv_allislook;
    private MoreRecommendVideoListAdaper mMoreRecommendListAdaper;
    /**
     * Backing list of mMoreRecommendListAdaper. bindDataOnView fills it through the adapter's
     * addData. The item click reads recommendListBeans.get(position), which assumes the adapter
     * works on this same list instance.
     */
    private List<NewsListInfoBean> recommendListBeans = new ArrayList<>();
    @BindView(R.id.rv_more_recommend)
    RecyclerView rv_more_recommend;
    @BindView(R.id.rl_more_recommend)
    LinearLayout rl_more_recommend;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    /**
     * Shared share payload. Each share path refills desc, title and url from newsTempDetailBean
     * just before use, and the live comment area receives it when the live panels are built.
     */
    private ShareModel mShareModel = new ShareModel();
    private ShareHelper mShareHelper = new ShareHelper();
    @BindView(R.id.video_player_new)
    BjnewGSYVideoPlayer mVideoPlayer;
    /**
     * Starts as an empty bean, so the null checks in onClick pass before the detail request
     * returns. getVideoDetailInfo replaces it with the server result, and every later share, like,
     * subscribe and navigation action reads from the replacement.
     */
    private NewsDetailBean newsTempDetailBean = new NewsDetailBean();
    /**
     * Receiver created and registered in init; onDestroy unregisters it and tolerates the case
     * where it was never registered.
     */
    private NetworkConnectChangedReceiver mNetworkChangeListener;
    @BindView(R.id.tv_popular_column_name)
    TextView tv_popular_column_name;
    @BindView(R.id.tv_issub)
    TextView tv_issub;
    //type    文章类型（1新闻2视频3专题4图文6直播）
    private String type = "2";
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    TextView tvShare;
    TextView tvTime;
    @BindView(R.id.tv_hotcomment)
    TextView tvHotcomment;
    @BindView(R.id.rv_comment_hot)
    RecyclerView rvCommentHot;
    /**
     * Hot comments and latest comments each use a CommenListAdaper over their own list. Each
     * adapter's like callback updates the matching rows in the other list, so a comment shown in
     * both places shows the same like state.
     */
    private CommenListAdaper commenListAdaperHot;
    private List<CommentListBean> commentListHot = new ArrayList<>();
    @BindView(R.id.rv_comment_last)
    RecyclerView rv_comment_last;
    private CommenListAdaper commenListAdaperLast;
    private List<CommentListBean> commentListLast = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_person_info)
    TextView mTvPersonInfo;
    @BindView(R.id.tv_all_comments)
    TextView mTvAllComments;
    @BindView(R.id.tv_lastcomment)
    TextView tv_lastcomment;
    /**
     * True when the caller hands over a player that is already playing. init then clones the saved
     * play state into this player, and bindDataOnView only restarts it instead of calling setUp
     * with a new URL.
     */
    private boolean isSurfaceToPaly = false;
    private String uuid;
    /**
     * Public flag read by onDestroy. When true, destruction clears the GSYVideoManager listener,
     * releases all videos and calls SwitchUtil.release. Navigation to another video or live detail
     * page sets it to false so that release is skipped; finishMyActivity sets it again according
     * to whether playback is handed back.
     */
    public boolean releaseAllVideos = true;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.expand_text_view)
    TextView expand_text_view;
    @BindView(R.id.ly_gotocolumn)
    LinearLayout ly_gotocolumn;

    @BindView(R.id.srl_refresh_open_comment_area)
    SmartRefreshLayout srl_refresh_open_comment_area;
    @BindView(R.id.srl_refresh_open_graph_text)
    SmartRefreshLayout srl_refresh_open_graph_text;
    @BindView(R.id.rv_open_graph_text)
    RecyclerView rv_open_graph_text;
    @BindView(R.id.rv_open_comment_area)
    RecyclerView rv_open_comment_area;
    @BindView(R.id.ly_needshow)
    LinearLayout ly_needshow;

    /**
     * Adapter and list for the inline picture-and-text feed. They are built only by
     * initPicAndWordLive, which bindDataOnView calls only when graph text alone is open. Socket
     * mode 1 edits picAndWordLiveBeans in place.
     */
    private PicAndWordLiveAdapter mPicAndWordLiveAdapter;
    private List<PicAndWordLiveBean> picAndWordLiveBeans = new ArrayList<>();
    /**
     * Backing list for the inline live comment area. It is paged by getHotCommentList and edited
     * by socket mode 2.
     */
    private List<CommentListBean> commentListBeans = new ArrayList<>();
    private CommentAreaLiveAdaper mCommentAreaLiveAdaper;
    @BindView(R.id.ly_liveing_cameralens)
    LinearLayout ly_liveing_cameralens;
    @BindView(R.id.rv_liveing_cameralens)
    RecyclerView rv_liveing_cameralens;
    /**
     * Adapter and list for the horizontal lens switcher. cameralensListBeans holds only the lenses
     * not currently playing.
     */
    private LivingCameralensListAdaper mLivingCameralensListAdaper;
    private List<CameralensListBean> cameralensListBeans = new ArrayList<>();
    /**
     * The lens currently shown in the main player area. bindDataOnView turns it into the main
     * stream with type "4", and a lens tap swaps it with the tapped entry. It never sits in
     * cameralensListBeans at the same time as it plays.
     */
    private CameralensListBean mCameralensListBean = new CameralensListBean();
    /**
     * Cover address from the "COVER_URL" extra. It is passed to VideoLoadingView when that view is
     * first created.
     */
    private String coverUrl = "";

    @BindView(R.id.vp_liveingaction)
    ViewPager vp_liveingaction;
    @BindView(R.id.ly_bottom_normal)
    LinearLayout ly_bottom_normal;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.ly_bottom_living)
    LinearLayout ly_bottom_living;

    @BindView(R.id.ly_open_comment_area)
    LinearLayout ly_open_comment_area;
    @BindView(R.id.ly_open_graph_text)
    LinearLayout ly_open_graph_text;
    @BindView(R.id.ly_all_show_liveingaction)
    LinearLayout ly_all_show_liveingaction;
    @BindView(R.id.ly_comment)
    LinearLayout ly_comment;
    /**
     * Set only by initAllShowLivingAction. Until then socket mode 3 messages find them null and
     * are dropped.
     */
    private CommentAreaLiveFragment mCommentAreaLiveFragment;
    private PicAndWordLiveFragment mPicAndWordLiveFragment;
    private LivingAllShowPagerAdapter mLivingAllShowPagerAdapter;
    /**
     * The current socket connection. addWebsocket replaces it, and onDestroy disconnects whichever
     * instance is held.
     */
    private WebSocketUtils mWebSocketUtils;
    /**
     * Tracks whether the description under ly_needshow is open. Each tap flips it, together with
     * the indicator icon.
     */
    private boolean isExpanded = false;

    @BindView(R.id.ly_data_neterr)
    LinearLayout ly_data_neterr;
    @BindView(R.id.ly_data_err)
    LinearLayout ly_data_err;
    /**
     * Created lazily by showVideoLoading and dropped by dismissVideoLoading, so each new loading
     * phase builds a fresh view with the current coverUrl.
     */
    VideoLoadingView mVideoLoadingView;

    /**
     * Creates the loading view on first use. It skips show() when the view is already visible, so
     * a retry tap while a request is still pending does not stack a second display.
     */
    public void showVideoLoading() {
        if (mVideoLoadingView == null) {
            mVideoLoadingView = new VideoLoadingView(this,coverUrl);
        }
        if (!mVideoLoadingView.isShowing()) {
            mVideoLoadingView.show();
        }
    }

    /**
     * Dismisses and drops the reference only when the view is showing. A second call, or a call
     * before any show, does nothing.
     */
    public void dismissVideoLoading() {
        if (mVideoLoadingView != null && mVideoLoadingView.isShowing()) {
            mVideoLoadingView.dismiss();
            mVideoLoadingView = null;
        }
    }

    /**
     * Runs window setup and reads the launch extras besides returning the layout. The
     * content-transition feature is requested here because Android only accepts requestFeature
     * before the content view is set. Only Lollipop and later get the Explode enter and exit
     * transitions.
     */
    @Override
    protected int getContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        // Precondition: the launching intent must carry extras. getExtras() returning null would
        // make the next call throw.
        Bundle extra = getIntent().getExtras();
        uuid = extra.getString("uuid");
        // A missing "type" extra makes the page request itself as type "6". A missing "COVER_URL"
        // leaves the loading view without a cover.
        type = extra.getString("type", "6");
        coverUrl = extra.getString("COVER_URL", "");
        isSurfaceToPaly = extra.getBoolean("isSurfaceToPaly", false);
        // True when opened from a list. finishMyActivity hands playback back only in that case.
        fromlist = extra.getBoolean("fromlist", false);

        return R.layout.activity_live_detail;
    }


    /**
     * Wires the player, the network receiver and all list adapters, then starts the detail request
     * and a page-view log. The adapters are built before getVideoDetailInfo is called because
     * bindDataOnView adds data straight into them.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered so onNopasueVideoEvent can keep the video running across the next pause;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mVideoPlayer.setShowFullAnimation(false);
        mVideoPlayer.setAutoFullWithSize(true);
        // Replaces the player's default fullscreen handling, so the button goes straight to
        // landscape fullscreen through startWindowFullscreen.
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromDeepReading = bundle.getBoolean("isFromDeepReading", false);
            if (isFromDeepReading) {
                Serializable data = bundle.getSerializable("mDeepReadingBean");
                // If the flag is set but the extra is missing, this stores null, which the share
                // click later checks for.
                mDeepReadingBean = (DeepReadingBean) data;
                iv_deepreading_share.setVisibility(View.VISIBLE);

            }
        }
        // When the network changes while a video is playing, the player is paused and
        // NetworkConnectChangedActivity opens with request code 345. onActivityResult then resumes
        // on RESULT_OK (-1) or pauses again on result 345. Nothing happens if the player is not in
        // the playing state.
        mNetworkChangeListener = new NetworkConnectChangedReceiver(new WifiChangelistener() {
            @Override
            public void callback() {
                if (mVideoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                    mVideoPlayer.getCurrentPlayer().onVideoPause();
                    readyGoForResult(NetworkConnectChangedActivity.class, 345);
                }
            }
        });
        // These three actions cover general connectivity and Wi-Fi changes. The receiver stays
        // registered until onDestroy.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        mFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(mNetworkChangeListener, mFilter);
        //直播与回看逻辑（恢复surface类型的播放）
        if (isSurfaceToPaly) {
            // Copies the play state saved by the previous screen into this player, switches it to
            // surface rendering and starts it. bindDataOnView later sees the same flag and skips
            // setUp, so the handed-over source is kept.
            SwitchUtil.clonePlayState(mVideoPlayer);
            mVideoPlayer.setSurfaceToPlay();
            mVideoPlayer.setVisibility(View.VISIBLE);
            mVideoPlayer.clickStartIconBjnews();
        }

        // These three set up the related-news list, the recommendation row and the lens row, each
        // with its own adapter and click routing.
        initAllIsLook();
        initMoreRecommend();
        initLivingCameralens();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvCommentHot.setLayoutManager(mLinearLayoutManager);
        // One divider decoration object is shared by the hot and latest comment lists.
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration
                .Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new)
                .size(1)
                .build();
        rvCommentHot.addItemDecoration(build);
        commenListAdaperHot = new CommenListAdaper(commentListHot);

        // Change animations are turned off so that the notifyItemChanged calls from like updates
        // redraw the row in place instead of cross-fading it.
        RecyclerView.ItemAnimator hotItemAnimator = rvCommentHot.getItemAnimator();
        if (hotItemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) hotItemAnimator).setSupportsChangeAnimations(false);
        }
        // A like in the hot list is copied to every latest-list row with the same comm_uuid; the
        // loop has no break, so duplicates all update. For example, liking comment "c1" with
        // zanNum 8 sets is_zan and zan "8" on the matching latest row and refreshes just that row.
        // An empty uuid or an empty latest list ends the callback at once.
        commenListAdaperHot.setZancallbackOnlistener(new ZancallbackOnlistener() {
            @Override
            public void onclik(String uuid, int iszan, int zanNum) {
                //收到了点赞回调
                //这里要把上面的也变更掉
                if (TextUtils.isEmpty(uuid) || commentListLast == null || commentListLast.size() == 0) {
                    return;
                }
                for (int i = 0; i < commentListLast.size(); i++) {
                    String uuid2 = commentListLast.get(i).getComm_uuid();
                    if (uuid.equals(uuid2)) {
                        commentListLast.get(i).setIs_zan(iszan);
                        commentListLast.get(i).setZan("" + zanNum);
                        commenListAdaperLast.notifyItemChanged(i);
                    }
                }
            }
        });
        rvCommentHot.setAdapter(commenListAdaperHot);


        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(mContext);
        rv_comment_last.setLayoutManager(mLinearLayoutManager2);
        rv_comment_last.addItemDecoration(build);
        commenListAdaperLast = new CommenListAdaper(commentListLast);
        RecyclerView.ItemAnimator lastItemAnimator = rv_comment_last.getItemAnimator();
        if (lastItemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) lastItemAnimator).setSupportsChangeAnimations(false);
        }
        // The mirror of the hot-list callback: a like in the latest list updates all hot-list rows
        // with the same comm_uuid.
        commenListAdaperLast.setZancallbackOnlistener(new ZancallbackOnlistener() {
            @Override
            public void onclik(String uuid, int iszan, int zanNum) {
                //收到了点赞回调
                //这里要把上面的也变更掉
                if (TextUtils.isEmpty(uuid) || commentListHot == null || commentListHot.size() == 0) {
                    return;
                }
                for (int i = 0; i < commentListHot.size(); i++) {
                    String uuid2 = commentListHot.get(i).getComm_uuid();
                    if (uuid.equals(uuid2)) {
                        commentListHot.get(i).setIs_zan(iszan);
                        commentListHot.get(i).setZan("" + zanNum);
                        commenListAdaperHot.notifyItemChanged(i);
                    }
                }
            }
        });
        rv_comment_last.setAdapter(commenListAdaperLast);


        // When offline, the error layout is shown and a tap on it retries getVideoDetailInfo. The
        // detail request below is still issued, and a success hides rl_nodata again.
        if (!NetworkUtils.isConnected(App.getAppContext())) {
            ToastUtils.showToast("当前网络不可用，请检查网络情况");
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


        // The page-view log runs and is observed on io threads, ignores its result, and is not
        // added to the disposables.
        getVideoDetailInfo();
        HttpManager.getInstance().createReq(ApiStore.class).pv("bjnews", "pv", "article_detail", "android", "" + uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String message) {

                    }
                });


        // Each tap flips isExpanded and shows or hides expand_text_view, swapping the indicator
        // icon to match.
        ly_needshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    iv_exband.setImageResource(R.mipmap.icon_expandableindicator);
                    isExpanded = false;
                    expand_text_view.setVisibility(View.GONE);
                } else {
                    iv_exband.setImageResource(R.mipmap.icon_collapseindicator);
                    isExpanded = true;
                    expand_text_view.setVisibility(View.VISIBLE);

                }
            }
        });

    }


    /**
     * onPause pauses the player only while this is true, and onResume sets it back to true, so
     * clearing it spares the video from exactly one pause. It is cleared before opening the
     * comment composer, on NopasueVideoEvent, and in finishMyActivity.
     */
    private boolean isNeedCloseVideo = true;


    /**
     * Filled from the "fromlist" extra in getContentViewId.
     */
    private boolean fromlist = false;

    /**
     * Any NopasueVideoEvent posted while this page is registered keeps the video playing through
     * the next onPause. The handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNopasueVideoEvent(NopasueVideoEvent event) {
        isNeedCloseVideo = false;
    }




    /**
     * Dark status-bar icons, and content that does not reserve space for the system bars.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * directionType chooses where socket updates go. 1 edits the inline picture-and-text list, 2
     * edits the inline comment list, and 3 forwards to the two tab fragments. Graph-text codes are
     * ignored in mode 2 and comment codes in mode 1. Each call disconnects and replaces
     * mWebSocketUtils, and onDestroy disconnects whichever instance it holds then.
     */
    private void addWebsocket(int directionType) {
        if (mWebSocketUtils != null) {
            mWebSocketUtils.disconnectWebSocket();
        }
        mWebSocketUtils = new WebSocketUtils();
        // The socket is opened for this page's uuid. Each message gives a code, which picks the
        // payload type, and a JSON content that Gson parses into a ResultSocketModel wrapping a
        // list. Codes not handled in the switch are ignored.
        mWebSocketUtils.initWebSocket(uuid, new MessageHandlelistener() {
            @Override
            public void message(String code, String content) {
                switch (code) {
                    case "topGraphText":
                        // A TypeToken subclass keeps the full generic type at run time, so Gson
                        // builds PicAndWordLiveBean elements instead of generic maps.
                        Type resultSocketModelTopGraphTextModel = new TypeToken<ResultSocketModel<List<PicAndWordLiveBean>>>() {
                        }.getType();
                        ResultSocketModel<List<PicAndWordLiveBean>> topGraphTextResultSocketModel = new Gson().fromJson(content, resultSocketModelTopGraphTextModel);
                        switch (directionType) {
                            case 1:
                                // Each pinned item is first removed if the list already holds an
                                // equal bean (contains and remove use the bean's equals), then
                                // inserted at the head. Inserting in payload order reverses the
                                // batch: payload [A, B] into [X, Y] gives [B, A, X, Y] before
                                // sorting.
                                if (topGraphTextResultSocketModel.getData() != null && topGraphTextResultSocketModel.getData().size() != 0) {
                                    for (int i = 0; i < topGraphTextResultSocketModel.getData().size(); i++) {
                                        if (picAndWordLiveBeans.contains(topGraphTextResultSocketModel.getData().get(i))) {
                                            picAndWordLiveBeans.remove(topGraphTextResultSocketModel.getData().get(i));
                                        }
                                        picAndWordLiveBeans.add(0,topGraphTextResultSocketModel.getData().get(i));
                                    }
                                    // Collections.sort is stable, so this only moves is_top "1"
                                    // entries ahead of "0" entries and keeps each group in its
                                    // existing order. Null entries go to the end, and any other
                                    // is_top value compares as equal.
                                    Collections.sort(picAndWordLiveBeans, new Comparator<PicAndWordLiveBean>() {
                                        @Override
                                        public int compare(PicAndWordLiveBean o1, PicAndWordLiveBean o2) {
                                            if (o1 == null) return 1;
                                            if (o2 == null) return -1;
                                            if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                                                return -1;
                                            } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                                                return 1;
                                            } else {
                                                return 0;
                                            }
                                        }
                                    });
                                    // A full refresh, because removal, insertion and sorting can
                                    // move any position.
                                    mPicAndWordLiveAdapter.notifyDataSetChanged();
                                }
                                break;
                            // Mode 3 hands the batch to the picture-and-text tab. Messages
                            // arriving before initAllShowLivingAction has created the fragment are
                            // skipped.
                            case 3:
                                if (topGraphTextResultSocketModel.getData() != null && topGraphTextResultSocketModel.getData().size() != 0) {
                                    if (mPicAndWordLiveFragment != null) {
                                        mPicAndWordLiveFragment.doTop(topGraphTextResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                    case "unTopGraphText":
                        Type resultSocketModelUnTopGraphTextModel = new TypeToken<ResultSocketModel<List<PicAndWordLiveBean>>>() {
                        }.getType();
                        ResultSocketModel<List<PicAndWordLiveBean>> unTopGraphTextResultSocketModel = new Gson().fromJson(content, resultSocketModelUnTopGraphTextModel);
                        switch (directionType) {
                            case 1:
                                if (unTopGraphTextResultSocketModel.getData() != null && unTopGraphTextResultSocketModel.getData().size() != 0) {
                                    // Unpinning matches by id and clears is_top on the first match
                                    // only. Ids that are not loaded are ignored.
                                    for (int i = 0; i < unTopGraphTextResultSocketModel.getData().size(); i++) {
                                        for (int j = 0; j < picAndWordLiveBeans.size(); j++) {
                                            if (unTopGraphTextResultSocketModel.getData().get(i).getId().equals(picAndWordLiveBeans.get(j).getId())) {
                                                picAndWordLiveBeans.get(j).setIs_top("0");
                                                break;
                                            }
                                        }
                                    }
                                }
                                // This sort and refresh run even when the payload is empty.
                                // Because the sort is stable, an unpinned item lands right after
                                // the remaining pinned ones: [P1(1), P2(1 to 0), X(0)] stays [P1,
                                // P2, X].
                                Collections.sort(picAndWordLiveBeans, new Comparator<PicAndWordLiveBean>() {
                                    @Override
                                    public int compare(PicAndWordLiveBean o1, PicAndWordLiveBean o2) {
                                        if (o1 == null) return 1;
                                        if (o2 == null) return -1;
                                        if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                                            return -1;
                                        } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }
                                });
                                mPicAndWordLiveAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                if (unTopGraphTextResultSocketModel.getData() != null && unTopGraphTextResultSocketModel.getData().size() != 0) {
                                    if (mPicAndWordLiveFragment != null) {
                                        mPicAndWordLiveFragment.undoTop(unTopGraphTextResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                    case "addGraphText":
                        Type resultSocketModelAddGraphTextModel = new TypeToken<ResultSocketModel<List<PicAndWordLiveBean>>>() {
                        }.getType();
                        ResultSocketModel<List<PicAndWordLiveBean>> addGraphTextResultSocketModel = new Gson().fromJson(content, resultSocketModelAddGraphTextModel);
                        switch (directionType) {
                            case 1:
                                if (addGraphTextResultSocketModel.getData() != null && addGraphTextResultSocketModel.getData().size() != 0) {
                                    // The whole batch is inserted at index 0 in payload order, and
                                    // addData notifies the adapter of the inserted range itself.
                                    mPicAndWordLiveAdapter.addData(0, addGraphTextResultSocketModel.getData());
                                }
                                break;
                            case 3:
                                if (addGraphTextResultSocketModel.getData() != null && addGraphTextResultSocketModel.getData().size() != 0) {
                                    if (mPicAndWordLiveFragment != null) {
                                        mPicAndWordLiveFragment.addData(addGraphTextResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                    case "updateGraphText":
                        Type resultSocketModelUpdateGraphTextModel = new TypeToken<ResultSocketModel<List<PicAndWordLiveBean>>>() {
                        }.getType();
                        ResultSocketModel<List<PicAndWordLiveBean>> updateGraphTextResultSocketModel = new Gson().fromJson(content, resultSocketModelUpdateGraphTextModel);
                        switch (directionType) {
                            case 1:
                                if (updateGraphTextResultSocketModel.getData() != null && updateGraphTextResultSocketModel.getData().size() != 0) {
                                    // Each updated item replaces the first row with the same id
                                    // through setData, which refreshes that row. Unknown ids are
                                    // ignored.
                                    for (int i = 0; i < updateGraphTextResultSocketModel.getData().size(); i++) {
                                        for (int j = 0; j < picAndWordLiveBeans.size(); j++) {
                                            if (updateGraphTextResultSocketModel.getData().get(i).getId().equals(picAndWordLiveBeans.get(j).getId())) {
                                                mPicAndWordLiveAdapter.setData(j, updateGraphTextResultSocketModel.getData().get(i));
                                                break;
                                            }
                                        }
                                    }

                                }
                                break;
                            case 3:
                                if (updateGraphTextResultSocketModel.getData() != null && updateGraphTextResultSocketModel.getData().size() != 0) {
                                    if (mPicAndWordLiveFragment != null) {
                                        mPicAndWordLiveFragment.replaceData(updateGraphTextResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                    case "delGraphText":
                        // Deletions carry DelGraphTextBean entries, which are matched to loaded
                        // rows by id.
                        Type resultSocketModelDelGraphTextModel = new TypeToken<ResultSocketModel<List<DelGraphTextBean>>>() {
                        }.getType();
                        ResultSocketModel<List<DelGraphTextBean>> delGraphTextResultSocketModel = new Gson().fromJson(content, resultSocketModelDelGraphTextModel);
                        switch (directionType) {
                            case 1:
                                if (delGraphTextResultSocketModel.getData() != null && delGraphTextResultSocketModel.getData().size() != 0) {
                                    // remove(j) deletes the first row with a matching id from the
                                    // adapter data and animates its removal. The inner loop
                                    // restarts for each deleted id, so indices stay valid.
                                    for (int i = 0; i < delGraphTextResultSocketModel.getData().size(); i++) {
                                        for (int j = 0; j < picAndWordLiveBeans.size(); j++) {
                                            if (delGraphTextResultSocketModel.getData().get(i).getId().equals(picAndWordLiveBeans.get(j).getId())) {
                                                mPicAndWordLiveAdapter.remove(j);
                                                break;
                                            }
                                        }

                                    }

                                }
                                break;
                            case 3:
                                if (delGraphTextResultSocketModel.getData() != null && delGraphTextResultSocketModel.getData().size() != 0) {
                                    if (mPicAndWordLiveFragment != null) {
                                        mPicAndWordLiveFragment.removeALL(delGraphTextResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                    case "add_comment":
                        Type resultSocketModelAddCommentModel = new TypeToken<ResultSocketModel<List<CommentListBean>>>() {
                        }.getType();
                        // New comments are parsed as full CommentListBean entries, so replies can
                        // be nested directly into their parent.
                        ResultSocketModel<List<CommentListBean>> addCommentlistResultSocketModel = new Gson().fromJson(content, resultSocketModelAddCommentModel);
                        switch (directionType) {
                            case 2:
                                if (addCommentlistResultSocketModel.getData() != null && addCommentlistResultSocketModel.getData().size() != 0) {
                                    for (int i = 0; i < addCommentlistResultSocketModel.getData().size(); i++) {
                                        // An empty root_uuid or "0" marks a top-level comment,
                                        // which the else branch prepends. Any other value is the
                                        // comm_uuid of the parent, searched only among the loaded
                                        // top-level comments; a reply whose parent is not loaded
                                        // is dropped.
                                        if (!TextUtils.isEmpty(addCommentlistResultSocketModel.getData().get(i).getRoot_uuid()) && !"0".equals(addCommentlistResultSocketModel.getData().get(i).getRoot_uuid())) {
                                            for (int j = 0; j < commentListBeans.size(); j++) {
                                                if (commentListBeans.get(j).getComm_uuid().equals(addCommentlistResultSocketModel.getData().get(i).getRoot_uuid())) {
                                                    if (commentListBeans.get(j).getReply_list() != null && commentListBeans.get(j).getReply_list().size() != 0) {
                                                        // The reply counter is kept as text. An empty count
                                                        // becomes "1" and otherwise it is parsed and
                                                        // increased, so "4" becomes "5". The reply is then
                                                        // prepended to the parent's reply list.
                                                        if (TextUtils.isEmpty(commentListBeans.get(j).getRe_num())) {
                                                            commentListBeans.get(j).setRe_num("1");
                                                        } else {
                                                            int re_num = Integer.parseInt(commentListBeans.get(j).getRe_num());
                                                            re_num = re_num + 1;
                                                            commentListBeans.get(j).setRe_num("" + re_num);
                                                        }
                                                        commentListBeans.get(j).getReply_list().add(0, addCommentlistResultSocketModel.getData().get(i));
                                                    } else {
                                                        if (TextUtils.isEmpty(commentListBeans.get(j).getRe_num())) {
                                                            commentListBeans.get(j).setRe_num("1");
                                                        } else {
                                                            int re_num = Integer.parseInt(commentListBeans.get(j).getRe_num());
                                                            re_num = re_num + 1;
                                                            commentListBeans.get(j).setRe_num("" + re_num);
                                                        }
                                                        // When the parent has no reply list, or an empty
                                                        // one, a new list holding just this reply is set.
                                                        List<CommentListBean> reply_list = new ArrayList<>();
                                                        reply_list.add(addCommentlistResultSocketModel.getData().get(i));
                                                        commentListBeans.get(j).setReply_list(reply_list);
                                                    }
                                                    break;
                                                }
                                            }

                                        } else {
                                            commentListBeans.add(0, addCommentlistResultSocketModel.getData().get(i));
                                        }
                                    }

                                    // The same stable pinned-first ordering as the
                                    // picture-and-text list, applied after the batch so new
                                    // top-level comments stay below pinned ones.
                                    Collections.sort(commentListBeans, new Comparator<CommentListBean>() {
                                        @Override
                                        public int compare(CommentListBean o1, CommentListBean o2) {
                                            if (o1 == null) return 1;
                                            if (o2 == null) return -1;
                                            if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                                                return -1;
                                            } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                                                return 1;
                                            } else {
                                                return 0;
                                            }
                                        }
                                    });
                                    mCommentAreaLiveAdaper.notifyDataSetChanged();
                                }
                                break;
                            case 3:
                                if (addCommentlistResultSocketModel.getData() != null && addCommentlistResultSocketModel.getData().size() != 0) {
                                    if (mCommentAreaLiveFragment != null) {
                                        mCommentAreaLiveFragment.addData(addCommentlistResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                    case "top_comment":
                        Type resultSocketModelTopCommentModel = new TypeToken<ResultSocketModel<List<CommentListBean>>>() {
                        }.getType();
                        ResultSocketModel<List<CommentListBean>> topCommentResultSocketModel = new Gson().fromJson(content, resultSocketModelTopCommentModel);
                        switch (directionType) {
                            case 2:
                                if (topCommentResultSocketModel.getData() != null && topCommentResultSocketModel.getData().size() != 0) {
                                    for (int i = 0; i < topCommentResultSocketModel.getData().size(); i++) {
                                        // Pinning a comment removes any equal bean and re-inserts
                                        // it at the head, then sorts pinned entries first. As with
                                        // pinned picture-and-text items, a batch lands in reverse
                                        // payload order.
                                        if (commentListBeans.contains(topCommentResultSocketModel.getData().get(i))) {
                                            commentListBeans.remove(topCommentResultSocketModel.getData().get(i));
                                        }
                                        commentListBeans.add(0, topCommentResultSocketModel.getData().get(i));
                                    }
                                    Collections.sort(commentListBeans, new Comparator<CommentListBean>() {
                                        @Override
                                        public int compare(CommentListBean o1, CommentListBean o2) {
                                            if (o1 == null) return 1;
                                            if (o2 == null) return -1;
                                            if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                                                return -1;
                                            } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                                                return 1;
                                            } else {
                                                return 0;
                                            }
                                        }
                                    });
                                    mCommentAreaLiveAdaper.notifyDataSetChanged();
                                }
                                break;
                            case 3:
                                if (topCommentResultSocketModel.getData() != null && topCommentResultSocketModel.getData().size() != 0) {
                                    if (mCommentAreaLiveFragment != null) {
                                        mCommentAreaLiveFragment.doTop(topCommentResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                    case "un_top_comment":
                        // Unpin and delete messages for comments carry HandleCommentBean entries,
                        // which are matched to loaded comments by comm_uuid.
                        Type resultSocketModelUnTopCommentModel = new TypeToken<ResultSocketModel<List<HandleCommentBean>>>() {
                        }.getType();
                        ResultSocketModel<List<HandleCommentBean>> unTopCommentResultSocketModel = new Gson().fromJson(content, resultSocketModelUnTopCommentModel);
                        switch (directionType) {
                            case 2:
                                if (unTopCommentResultSocketModel.getData() != null && unTopCommentResultSocketModel.getData().size() != 0) {
                                    for (int i = 0; i < unTopCommentResultSocketModel.getData().size(); i++) {
                                        for (int j = 0; j < commentListBeans.size(); j++) {
                                            // Clears is_top on the first loaded comment with the
                                            // same comm_uuid. The sort and refresh that follow run
                                            // even when the payload is empty.
                                            if (unTopCommentResultSocketModel.getData().get(i).getComm_uuid().equals(commentListBeans.get(j).getComm_uuid())) {
                                                commentListBeans.get(j).setIs_top("0");
                                                break;
                                            }
                                        }
                                    }
                                }
                                Collections.sort(commentListBeans, new Comparator<CommentListBean>() {
                                    @Override
                                    public int compare(CommentListBean o1, CommentListBean o2) {
                                        if (o1 == null) return 1;
                                        if (o2 == null) return -1;
                                        if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                                            return -1;
                                        } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }
                                });
                                mCommentAreaLiveAdaper.notifyDataSetChanged();
                                break;
                            case 3:
                                if (unTopCommentResultSocketModel.getData() != null && unTopCommentResultSocketModel.getData().size() != 0) {
                                    if (mCommentAreaLiveFragment != null) {
                                        mCommentAreaLiveFragment.undoTop(unTopCommentResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                    case "del_comment":
                        Type resultSocketModelDelCommentModel = new TypeToken<ResultSocketModel<List<HandleCommentBean>>>() {
                        }.getType();
                        ResultSocketModel<List<HandleCommentBean>> delCommentResultSocketModel = new Gson().fromJson(content, resultSocketModelDelCommentModel);
                        switch (directionType) {
                            case 2:
                                if (delCommentResultSocketModel.getData() != null && delCommentResultSocketModel.getData().size() != 0) {
                                    for (int i = 0; i < delCommentResultSocketModel.getData().size(); i++) {
                                        for (int j = 0; j < commentListBeans.size(); j++) {
                                            // remove(j) drops the first top-level comment with
                                            // that comm_uuid from the adapter. Replies nested
                                            // inside other comments are not searched.
                                            if (delCommentResultSocketModel.getData().get(i).getComm_uuid().equals(commentListBeans.get(j).getComm_uuid())) {
                                                mCommentAreaLiveAdaper.remove(j);
                                                break;
                                            }
                                        }
                                    }

                                }
                                break;
                            case 3:
                                if (delCommentResultSocketModel.getData() != null && delCommentResultSocketModel.getData().size() != 0) {
                                    if (mCommentAreaLiveFragment != null) {
                                        mCommentAreaLiveFragment.delAll(delCommentResultSocketModel.getData());
                                    }
                                }
                                break;
                        }
                        break;
                }

            }
        });
    }

    /**
     * Builds the two-tab live panel used when both the comment area and graph text are open. The
     * share model is filled first because the comment fragment receives it at creation. The
     * fragment list and the titles list are in the same order, which the pager adapter and the
     * indicator rely on.
     */
    private void initAllShowLivingAction() {
        mShareModel.setDesc("" + newsTempDetailBean.getDesc());
        mShareModel.setTitle("" + newsTempDetailBean.getTitle());
        mShareModel.setUrl("" + newsTempDetailBean.getShare_url());

        List<Fragment> mFragments = new ArrayList<>();
        mPicAndWordLiveFragment = PicAndWordLiveFragment.newInstance(uuid);
        mCommentAreaLiveFragment = CommentAreaLiveFragment.newInstance(uuid, mShareModel);

        mFragments.add(mPicAndWordLiveFragment);
        mFragments.add(mCommentAreaLiveFragment);
        List<String> titles = new ArrayList<>();
        titles.add("图文直播");
        titles.add("直播留言");

        mLivingAllShowPagerAdapter = new LivingAllShowPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        vp_liveingaction.setAdapter(mLivingAllShowPagerAdapter);
        initMagicIndicator(titles);

    }

    /**
     * Connects a CommonNavigator to the pager. ViewPagerHelper.bind keeps the indicator's
     * selection and scroll in step with vp_liveingaction.
     */
    private void initMagicIndicator(List<String> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        LiveDetailTabIndicatorAdapter adapter = new LiveDetailTabIndicatorAdapter(mDataList, vp_liveingaction);
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // The divider is a ColorDrawable with no colour set, so it is invisible and only its 50dp
        // intrinsic width adds space between the tab titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(mContext, 50);
            }
        });
        ViewPagerHelper.bind(mMagicIndicator, vp_liveingaction);


    }

    /**
     * Builds the inline live comment list used when only the comment area is open. The share model
     * is refreshed first because the adapter takes it at construction.
     */
    private void initCommentAreaLive() {
        mShareModel.setDesc("" + newsTempDetailBean.getDesc());
        mShareModel.setTitle("" + newsTempDetailBean.getTitle());
        mShareModel.setUrl("" + newsTempDetailBean.getShare_url());
        mCommentAreaLiveAdaper = new CommentAreaLiveAdaper(commentListBeans, uuid, mShareModel);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);

        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration
                .Builder(App.getAppContext())
                .colorResId(R.color.color_E7E7E7)
                .size(1).margin(DensityUtils.dip2px(mContext, 55), 0)
                .build();
        rv_open_comment_area.addItemDecoration(build);
        rv_open_comment_area.setLayoutManager(mLinearLayoutManager);
        rv_open_comment_area.setAdapter(mCommentAreaLiveAdaper);

        // Tapping a comment opens the composer as a reply, passing this article's uuid plus the
        // tapped comment's comm_uuid and user name. isNeedCloseVideo is cleared after readyGo,
        // which is still in time because the new activity starts, and this one pauses, only after
        // the handler returns.
        mCommentAreaLiveAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mbBundle = new Bundle();
                mbBundle.putString("uuid", uuid);
                mbBundle.putString("parentuuid", "" + commentListBeans.get(position).getComm_uuid());
                mbBundle.putString("username", "" + commentListBeans.get(position).getUser_name());
                readyGo(SendCommentActivity.class, mbBundle);
                isNeedCloseVideo = false;

            }
        });
        // Load-more moves to the next page before fetching. getHotCommentList steps the counter
        // back if that page comes back empty.
        srl_refresh_open_comment_area.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mLiveCommentPage += 1;
                getHotCommentList();
            }
        });

    }

    /**
     * Builds the inline picture-and-text list used when only graph text is open. Load-more pages
     * through mLiveGroupPage the same way the comment area pages through mLiveCommentPage.
     */
    private void initPicAndWordLive() {
        mPicAndWordLiveAdapter = new PicAndWordLiveAdapter(picAndWordLiveBeans);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);

        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration
                .Builder(App.getAppContext())
                .colorResId(R.color.color_f4f4f4)
                .size(1)
                .build();
        rv_open_graph_text.addItemDecoration(build);
        rv_open_graph_text.setLayoutManager(mLinearLayoutManager);
        rv_open_graph_text.setAdapter(mPicAndWordLiveAdapter);
        srl_refresh_open_graph_text.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mLiveGroupPage += 1;
                getLiveGroupTextListData();
            }
        });

    }

    /**
     * A horizontal row of alternative lenses with 6dp white spacers. Nested scrolling and focus
     * are disabled so the row does not take scroll or focus from the page around it.
     */
    private void initLivingCameralens() {
        VerticalDividerItemDecoration dividerItem = new VerticalDividerItemDecoration.Builder(App.getAppContext()).colorResId(R.color.white).size(DensityUtils.dip2px(mContext, 6)).build();
        rv_liveing_cameralens.addItemDecoration(dividerItem);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);

        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLivingCameralensListAdaper = new LivingCameralensListAdaper(cameralensListBeans);
        rv_liveing_cameralens.setLayoutManager(mLinearLayoutManager);
        rv_liveing_cameralens.setAdapter(mLivingCameralensListAdaper);
        rv_liveing_cameralens.setFocusable(false);
        rv_liveing_cameralens.setNestedScrollingEnabled(false);
        mLivingCameralensListAdaper.setOnItemClickListener((adapter, view, position) -> {
            //换参数让他播
            if ("4".equals(mCameralensListBean.getType())) {
                cameralensListBeans.add(0, mCameralensListBean);
                mCameralensListBean = cameralensListBeans.remove(position + 1);
                mLivingCameralensListAdaper.notifyDataSetChanged();
            } else {
                // For any other current lens the two simply trade places: the tapped position now
                // holds the lens that was playing, and the tapped lens becomes the main one.
                CameralensListBean tempCameralensListBean = new CameralensListBean();
                tempCameralensListBean = cameralensListBeans.get(position);
                cameralensListBeans.set(position, mCameralensListBean);
                mLivingCameralensListAdaper.notifyItemChanged(position);
                mCameralensListBean = tempCameralensListBean;
            }

            // Configures the main area for the new main lens. Types "1", "2" and "4" load its
            // video with its size, thumbnail and description, show the data-usage dialog, and
            // differ only in whether live time is shown ("2" shows it). Type "3" releases all
            // video playback and shows the lens image instead. Any other type leaves the view as
            // it was.
            switch (mCameralensListBean.getType()) {
                case "1":
                    iv_headiamge.setVisibility(View.GONE);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    sl_layout.setScale(0.56f);
                    mVideoPlayer.setMuchflow("" + mCameralensListBean.getSize());
                    mVideoPlayer.setThumbUrl("" + mCameralensListBean.getImage_url());
                    mVideoPlayer.setUp(mCameralensListBean.getVideo_url(), false, mCameralensListBean.getDesc());
                    mVideoPlayer.nowShowWifiDialog();
                    mVideoPlayer.setNeedShowLiveTime(false);
                    break;
                case "2":
                    iv_headiamge.setVisibility(View.GONE);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    sl_layout.setScale(0.56f);
                    mVideoPlayer.setMuchflow("" + mCameralensListBean.getSize());
                    mVideoPlayer.setThumbUrl("" + mCameralensListBean.getImage_url());
                    mVideoPlayer.setUp(mCameralensListBean.getVideo_url(), false, mCameralensListBean.getDesc());
                    mVideoPlayer.nowShowWifiDialog();
                    mVideoPlayer.setNeedShowLiveTime(true);
                    break;
                case "3":
                    GSYVideoManager.instance().setLastListener(null);
                    GSYVideoManager.releaseAllVideos();
                    sl_layout.setScale(-1f);
                    mVideoPlayer.setVisibility(View.GONE);
                    iv_headiamge.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(mContext, "" + mCameralensListBean.getImage_url(), iv_headiamge, new RequestOptions().placeholder(R.mipmap.defult_big));
                    break;
                case "4":
                    sl_layout.setScale(0.56f);
                    iv_headiamge.setVisibility(View.GONE);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    mVideoPlayer.setMuchflow("" + mCameralensListBean.getSize());
                    mVideoPlayer.setThumbUrl("" + mCameralensListBean.getImage_url());
                    mVideoPlayer.setUp(mCameralensListBean.getVideo_url(), false, mCameralensListBean.getDesc());
                    mVideoPlayer.nowShowWifiDialog();
                    mVideoPlayer.setNeedShowLiveTime(false);
                    break;
            }

        });
    }

    /**
     * Reserves the upcoming broadcast for this uuid. On success the server's message is shown and
     * the button switches to its disabled reserved look. Every terminal callback dismisses the
     * loading view, and the disposable is registered through addDisposable.
     */
    private void liveReservation() {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class).liveReservation(""+uuid).compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Response result, String message) {
                        dismissLoading();
                        ToastUtils.showToast(message);
                        iv_order.setImageResource(R.mipmap.live_icon_reservation_normal);
                        iv_order.setEnabled(false);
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

    //更多推荐
    private void initMoreRecommend() {
        // The same horizontal setup as the lens row, with 6dp white spacers and nested scrolling
        // off.
        VerticalDividerItemDecoration dividerItem = new VerticalDividerItemDecoration.Builder(App.getAppContext()).colorResId(R.color.white).size(DensityUtils.dip2px(mContext, 6)).build();
        rv_more_recommend.addItemDecoration(dividerItem);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);

        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMoreRecommendListAdaper = new MoreRecommendVideoListAdaper(recommendListBeans);
        rv_more_recommend.setLayoutManager(mLinearLayoutManager);
        rv_more_recommend.setAdapter(mMoreRecommendListAdaper);
        rv_more_recommend.setFocusable(false);
        rv_more_recommend.setNestedScrollingEnabled(false);
        // Releases every player and the SwitchUtil state before routing, so the next page starts
        // from a clean player. Result 544 is set for the caller, the same code finishMyActivity
        // uses when it does not hand playback back.
        mMoreRecommendListAdaper.setOnItemClickListener((adapter, view, position) -> {
            //回到初始状态
            GSYVideoManager.releaseAllVideos();
            GSYVideoManager.instance().setLastListener(null);
            SwitchUtil.release();
            setResult(544);
            Bundle mbBundle = new Bundle();
            NewsListInfoBean newsListInfoBean = recommendListBeans.get(position);
            // The item's type selects the target page. Types 1, 2, 3, 4 and 6 open their detail
            // page and finish this one; for 2 and 6 releaseAllVideos is cleared, and the first
            // cover, when present, is passed as COVER_URL. Web types 50 and 101 open
            // WebShowActivity only when ext_data exists and leave this page open.
            if (newsListInfoBean.getType().equals("1")) {
                //跳全屏到新闻详情页
                mbBundle.putString("uuid", newsListInfoBean.getRow().getUuid());
                readyGo(NewsDetailActivity.class, mbBundle);
                finish();

            } else if (newsListInfoBean.getType().equals("2")) {
                //跳视频到视频详情页
                mbBundle.putString("uuid", newsListInfoBean.getRow().getUuid());
                if (newsListInfoBean.getRow().getCover_list() != null && newsListInfoBean.getRow().getCover_list().size() != 0) {
                    mbBundle.putString("COVER_URL", newsListInfoBean.getRow().getCover_list().get(0).getUrl());
                }
                readyGo(VideoDetailActivity.class, mbBundle);
                releaseAllVideos = false;
                finish();
            } else if (newsListInfoBean.getType().equals("4")) {
                //跳图文到图文详情页
                mbBundle.putString("uuid", newsListInfoBean.getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class, mbBundle);
                finish();
            }  else if (newsListInfoBean.getType().equals("6")) {
                //跳直播详情页
                mbBundle.putString("uuid", newsListInfoBean.getRow().getUuid());
                if (newsListInfoBean.getRow().getCover_list() != null && newsListInfoBean.getRow().getCover_list().size() != 0) {
                    mbBundle.putString("COVER_URL", newsListInfoBean.getRow().getCover_list().get(0).getUrl());

                }
                mbBundle.putString("type", "6");
                readyGo(LiveDetailActivity.class, mbBundle);
                releaseAllVideos = false;
                finish();
            } else if (newsListInfoBean.getType().equals("3")) {
                //专题跳转，这里要先判断是单品牌还是多品牌
                //调专题到专题详情页
                if ("3".equals(newsListInfoBean.getRow().getSpecial_type())) {
                    mbBundle.putString("uuid", newsListInfoBean.getRow().getUuid());
                    readyGo(SpecialDetailThirdActivity.class, mbBundle);
                } else {
                    mbBundle.putString("uuid", newsListInfoBean.getRow().getUuid());
                    mbBundle.putString("special_type", newsListInfoBean.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, mbBundle);
                }

                finish();
            } else if (newsListInfoBean.getType().equals("50")) {
                //网页跳转
                if (newsListInfoBean.getRow().getExt_data() != null) {
                    // The web view gets a ShareModel built from the item's title, uuid and
                    // article_url plus a fixed description, with sharing enabled through
                    // ShareAble.
                    ShareModel mWebShowModel = new ShareModel();
                    mWebShowModel.setTitle(newsListInfoBean.getRow().getTitle());
                    mWebShowModel.setDesc("来自内蒙古头条");
                    mWebShowModel.setUuid("" + newsListInfoBean.getRow().getUuid());
                    mWebShowModel.setUrl("" + newsListInfoBean.getRow().getExt_data().getArticle_url());
                    mbBundle.putBoolean("ShareAble", true);
                    mbBundle.putSerializable("mShareModel", mWebShowModel);
                    mbBundle.putString("url", newsListInfoBean.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbBundle);
                }
            } else if (newsListInfoBean.getType().equals("101")) {
                //网页跳转
                if (newsListInfoBean.getRow().getExt_data() != null) {
                    ShareModel mWebShowModel = new ShareModel();
                    mWebShowModel.setTitle(newsListInfoBean.getRow().getTitle());
                    mWebShowModel.setDesc("来自内蒙古头条");
                    mWebShowModel.setUuid("" + newsListInfoBean.getRow().getUuid());
                    mWebShowModel.setUrl("" + newsListInfoBean.getRow().getExt_data().getArticle_url());
                    mbBundle.putBoolean("ShareAble", true);
                    mbBundle.putSerializable("mShareModel", mWebShowModel);
                    mbBundle.putString("url", newsListInfoBean.getRow().getExt_data().getArticle_url());


                    readyGo(WebShowActivity.class, mbBundle);
                }
            }
            // The click is logged for every tapped item, including types that matched no branch.
            clickLogUuid(newsListInfoBean.getRow().getUuid());

        });


    }


    /**
     * Fire-and-forget click log for a uuid. Its result is ignored, it runs and is observed on io
     * threads, and it is not registered with addDisposable.
     */
    private void clickLogUuid(String uuid) {
        HttpManager.getInstance().createReq(ApiStore.class).clickLog("app", "" + uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String message) {

                    }
                });


    }

    /**
     * Page counters for the two inline live lists. Page 1 replaces the list and later pages
     * append, and both start at 1 because load-more only ever increments them.
     */
    private int mLiveCommentPage = 1;
    private int mLiveGroupPage = 1;

    /**
     * Loads the article detail and hands it to bindDataOnView. The video loading view is shown
     * first and dismissed on success or failure, and the disposable is registered so the base
     * activity can cancel the request.
     */
    private void getVideoDetailInfo() {
        showVideoLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .getVideoDetailInfo(uuid, "" + type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<NewsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResultCode(int resultCode) {

                        super.onResultCode(resultCode);
                        // A 404 result code switches the no-data overlay to its content-error
                        // variant instead of the network-error one.
                        if (resultCode == 404) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            ly_data_err.setVisibility(View.VISIBLE);
                            ly_data_neterr.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onSuccess(NewsDetailBean result, String message) {
                        if (rl_nodata != null) {
                            rl_nodata.setVisibility(View.GONE);
                        }
                        dismissVideoLoading();
                        // A null body hides the overlay but binds nothing. Binding again after a
                        // retry appends to lists that already hold data.
                        if (result != null) {
                            newsTempDetailBean = result;
                            bindDataOnView(newsTempDetailBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissVideoLoading();
                        super.onFailure(e);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Lays out the page from one detail bean. The status decides between the upcoming layout and
     * the player layout. Inside the player layout, the two is_open flags decide which live panel
     * appears and which socket mode runs. Then the status-independent parts are filled: like
     * state, title, author line, column, recommendations and comments.
     */
    @SuppressLint("CheckResult")
    private void bindDataOnView(NewsDetailBean newsTempDetailBean) {
        // Only status "1" hides the player's live-time display; every other status shows it.
        if ("1".equals(newsTempDetailBean.getLive_status())) {
            mVideoPlayer.setNeedShowLiveTime(false);
        } else {
            mVideoPlayer.setNeedShowLiveTime(true);
        }

        // Status "3" uses the cover image instead of the player, shows the normal bottom bar and
        // comment block, and hides every live panel, the tab indicator included.
        if ("3".equals(newsTempDetailBean.getLive_status())) {
            sl_layout.setScale(-1f);
            mVideoPlayer.setVisibility(View.GONE);
            iv_headiamge.setVisibility(View.VISIBLE);
            ly_bottom_normal.setVisibility(View.VISIBLE);
            ly_bottom_living.setVisibility(View.GONE);
            ly_comment.setVisibility(View.VISIBLE);
            ly_open_graph_text.setVisibility(View.GONE);
            ly_open_comment_area.setVisibility(View.GONE);
            ly_all_show_liveingaction.setVisibility(View.GONE);
            rv_open_graph_text.setVisibility(View.GONE);
            rv_open_comment_area.setVisibility(View.GONE);
            mMagicIndicator.setVisibility(View.GONE);
            //如果是待开始，则需要用额外的视图，在视图上爆出数据来
            if (newsTempDetailBean.getTrailer() != null) {
                GlideImageLoader.loadImage(mContext, "" + newsTempDetailBean.getTrailer().getCover(), iv_headiamge, new RequestOptions().placeholder(R.mipmap.defult_big));
                iv_order.setVisibility(View.VISIBLE);
                ly_order.setVisibility(View.VISIBLE);
                tv_orderinfo.setText(""+newsTempDetailBean.getTitle()+"\n"+TimeUtil.formatLiveDate(newsTempDetailBean.getTrailer().getStart_time())+"开始");
                if ("1".equals(newsTempDetailBean.getIs_trailer())) {
                    iv_order.setImageResource(R.mipmap.live_icon_reservation_normal);
                    iv_order.setEnabled(false);
                } else {
                    iv_order.setEnabled(true);
                    iv_order.setImageResource(R.mipmap.live_icon_reservation_highlight);
                }

            } else {
                ly_order.setVisibility(View.GONE);
                GlideImageLoader.loadImage(mContext, "", iv_headiamge, new RequestOptions().placeholder(R.mipmap.defult_big));
            }

            // The related-news list exists only in this branch. It is appended to and shown when
            // boutique_list has entries.
            if (newsTempDetailBean.getBoutique_list() != null && newsTempDetailBean.getBoutique_list().size() != 0) {
                rl_allislook.setVisibility(View.VISIBLE);
                mHomeNewslistAdapter.addData(newsTempDetailBean.getBoutique_list());
            } else {
                rl_allislook.setVisibility(View.GONE);
            }
            mVideoPlayer.setUp("", false, newsTempDetailBean.getTitle());
        } else {
            //直播中或直播回看
            sl_layout.setScale(0.56f);
            iv_headiamge.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.VISIBLE);
            ly_order.setVisibility(View.GONE);
            if (isSurfaceToPaly) {
                mVideoPlayer.clickStartIconBjnews();
            } else {
                if (newsTempDetailBean.getExt_data() != null) {
                    mVideoPlayer.setMuchflow(""+newsTempDetailBean.getExt_data().getSize());
                    mVideoPlayer.setThumbUrl(newsTempDetailBean.getCover());
                    mVideoPlayer.setUp(newsTempDetailBean.getExt_data().getVideo_url(), false, newsTempDetailBean.getTitle());
                    mVideoPlayer.nowShowWifiDialog();
                }

            }
            // The main stream is recorded as the current main lens with type "4". Lens taps can
            // therefore swap it back into the row, and finishMyActivity can tell whether the main
            // stream is the one playing.
            if (newsTempDetailBean.getExt_data() != null) {
                mCameralensListBean.setVideo_url(newsTempDetailBean.getExt_data().getVideo_url());
            }
            mCameralensListBean.setType("4");
            mCameralensListBean.setImage_url(newsTempDetailBean.getCover());
            mCameralensListBean.setDesc(newsTempDetailBean.getTitle());
            mCameralensListBean.setSmallTitle("直播");
            // Lenses of type "1" get a title with a running number that counts only type "1"
            // entries: types [1, 2, 1] give the first entry 1 and the third 2, and leave the
            // second untitled. The list is cleared without a notification because addData notifies
            // right after.
            if (newsTempDetailBean.getCamera_lens() != null && newsTempDetailBean.getCamera_lens().size() != 0) {
                ly_liveing_cameralens.setVisibility(View.VISIBLE);
                cameralensListBeans.clear();
                int k = 1;
                for (int i = 0; i < newsTempDetailBean.getCamera_lens().size(); i++) {
                    if ("1".equals(newsTempDetailBean.getCamera_lens().get(i).getType())) {
                        newsTempDetailBean.getCamera_lens().get(i).setSmallTitle("镜头" + k);
                        k++;
                    }
                }
                mLivingCameralensListAdaper.addData(newsTempDetailBean.getCamera_lens());
            } else {
                ly_liveing_cameralens.setVisibility(View.GONE);
            }
            // If either live feature is open, the regular comment block is hidden. Both open leads
            // to the tabbed panel with socket mode 3. Otherwise exactly one of the two inner
            // branches runs: graph text alone uses mode 1, comments alone use mode 2.
            if ("1".equals(newsTempDetailBean.getIs_open_comment_area()) || "1".equals(newsTempDetailBean.getIs_open_graph_text())) {
                ly_comment.setVisibility(View.GONE);
                if ("1".equals(newsTempDetailBean.getIs_open_comment_area()) && "1".equals(newsTempDetailBean.getIs_open_graph_text())) {
                    ly_bottom_living.setVisibility(View.VISIBLE);
                    ly_bottom_normal.setVisibility(View.GONE);
                    ly_open_graph_text.setVisibility(View.GONE);
                    ly_open_comment_area.setVisibility(View.GONE);
                    rv_open_graph_text.setVisibility(View.GONE);
                    rv_open_comment_area.setVisibility(View.GONE);

                    ly_all_show_liveingaction.setVisibility(View.VISIBLE);
                    mMagicIndicator.setVisibility(View.VISIBLE);
                    // The socket opens before the fragments exist, so mode 3 messages that arrive
                    // in between are dropped by the fragment null checks.
                    addWebsocket(3);
                    initAllShowLivingAction();

                } else {
                    if ("1".equals(newsTempDetailBean.getIs_open_graph_text())) {
                        initPicAndWordLive();
                        ly_bottom_living.setVisibility(View.GONE);
                        ly_bottom_normal.setVisibility(View.VISIBLE);
                        ly_open_graph_text.setVisibility(View.VISIBLE);
                        ly_open_comment_area.setVisibility(View.GONE);
                        rv_open_graph_text.setVisibility(View.VISIBLE);
                        rv_open_comment_area.setVisibility(View.GONE);

                        ly_all_show_liveingaction.setVisibility(View.GONE);
                        mMagicIndicator.setVisibility(View.GONE);
                        // The socket opens before the first page request. Page 1 clears the list
                        // when it returns, so items the socket added before then are replaced by
                        // the server page.
                        addWebsocket(1);
                        getLiveGroupTextListData();
                    }
                    if ("1".equals(newsTempDetailBean.getIs_open_comment_area())) {
                        initCommentAreaLive();
                        ly_bottom_living.setVisibility(View.VISIBLE);
                        ly_bottom_normal.setVisibility(View.GONE);
                        ly_open_graph_text.setVisibility(View.GONE);
                        ly_open_comment_area.setVisibility(View.VISIBLE);
                        rv_open_graph_text.setVisibility(View.GONE);
                        rv_open_comment_area.setVisibility(View.VISIBLE);

                        ly_all_show_liveingaction.setVisibility(View.GONE);
                        mMagicIndicator.setVisibility(View.GONE);
                        // The same order as graph text: the socket opens, then page 1 of the
                        // comment area is loaded and replaces whatever the socket added.
                        addWebsocket(2);
                        getHotCommentList();
                    }
                }
            } else {
                // Neither live feature is open: the layout matches the upcoming state apart from
                // the player.
                ly_bottom_normal.setVisibility(View.VISIBLE);
                ly_bottom_living.setVisibility(View.GONE);
                ly_comment.setVisibility(View.VISIBLE);
                ly_open_graph_text.setVisibility(View.GONE);
                ly_open_comment_area.setVisibility(View.GONE);
                rv_open_graph_text.setVisibility(View.GONE);
                rv_open_comment_area.setVisibility(View.GONE);
                ly_all_show_liveingaction.setVisibility(View.GONE);
                mMagicIndicator.setVisibility(View.GONE);
            }
        }

        if ("1".equals(newsTempDetailBean.getIs_praise())) {
            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_highlight, 0, 0, 0);
        } else {
            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_icon_like, 0, 0, 0);
        }

        // The counts are written only when present. gotoZan later parses the like count back from
        // tvZan's text.
        if (!TextUtils.isEmpty(newsTempDetailBean.getZan_num())) {
            tvZan.setText(newsTempDetailBean.getZan_num());
        }
        if (!TextUtils.isEmpty(newsTempDetailBean.getComment_num())) {
            tvComment.setText(newsTempDetailBean.getComment_num());
        }
        mTvTitle.setText(newsTempDetailBean.getTitle());

        expand_text_view.setText(newsTempDetailBean.getDesc());
        // publish_timestamp is read as seconds and multiplied by 1000 for the formatter, so "120"
        // becomes 120000 ms. A null or non-numeric value throws, and the catch falls back to the
        // raw publish_time text.
        try {
            mTvPersonInfo.setText(newsTempDetailBean.getHead_author() + "　　　" + TimeUtil.millis2String2(Long.parseLong(newsTempDetailBean.getPublish_timestamp()) * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            mTvPersonInfo.setText(newsTempDetailBean.getHead_author() + "　　　" + newsTempDetailBean.getPublish_time());
        }
        // Only the first column entry is used. The column click handler and gotosub index the same
        // entry, and they can only be reached while this block is visible.
        if (newsTempDetailBean.getColumn_info() != null && newsTempDetailBean.getColumn_info().size() != 0) {
            ly_gotocolumn.setVisibility(View.VISIBLE);
            tv_popular_column_name.setText("" + newsTempDetailBean.getColumn_info().get(0).getColumn_name());
            if ("1".equals(newsTempDetailBean.getColumn_info().get(0).getIs_subscribe())) {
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
        // The advertisement row is always hidden here, whatever advertisement_list holds.
        rl_ad.setVisibility(View.GONE);
        if (newsTempDetailBean.getRecommend_list() != null && newsTempDetailBean.getRecommend_list().size() != 0) {
            rl_more_recommend.setVisibility(View.VISIBLE);
            mMoreRecommendListAdaper.addData(newsTempDetailBean.getRecommend_list());
        } else {
            rl_more_recommend.setVisibility(View.GONE);
        }

        // Hot comments are appended to their adapter only when the list is non-empty; otherwise
        // the heading and the list are hidden.
        if (newsTempDetailBean.getComment_list() != null && newsTempDetailBean.getComment_list().getHot_comment() != null && newsTempDetailBean.getComment_list().getHot_comment().size() != 0) {
            tvHotcomment.setVisibility(View.VISIBLE);
            rvCommentHot.setVisibility(View.VISIBLE);
            commenListAdaperHot.addData(newsTempDetailBean.getComment_list().getHot_comment());
        } else {
            tvHotcomment.setVisibility(View.GONE);
            rvCommentHot.setVisibility(View.GONE);
        }
        // The "see all" link appears only when three or more latest comments came back, and its
        // text uses the server's total, not the shown count. With no latest comments the list gets
        // the empty view that opens the composer, and the section heading is hidden.
        if (newsTempDetailBean.getComment_list() != null && newsTempDetailBean.getComment_list().getLast_comment() != null
                && newsTempDetailBean.getComment_list().getLast_comment().getData() != null && newsTempDetailBean.getComment_list().getLast_comment().getData().size() != 0) {
            commenListAdaperLast.addData(newsTempDetailBean.getComment_list().getLast_comment().getData());
            if (newsTempDetailBean.getComment_list().getLast_comment().getData().size() >= 3) {
                mTvAllComments.setVisibility(View.VISIBLE);
                mTvAllComments.setText("查看全部" + newsTempDetailBean.getComment_list().getLast_comment().getTotal() + "条评论>>");
            } else {
                mTvAllComments.setVisibility(View.GONE);
            }
        } else {
            showBJNewsEmpty(commenListAdaperLast);
            mTvAllComments.setVisibility(View.GONE);
            tv_lastcomment.setVisibility(View.GONE);
        }

    }

    /**
     * Loads page mLiveCommentPage of this article's comments for the inline live comment area. A
     * non-empty page 1 replaces the list and later pages append. An empty page 1 clears the list
     * and shows the "no messages" empty view. An empty later page steps the counter back, so page
     * 3 empty leaves it at 2. Either empty case marks load-more finished, which stops further
     * loads.
     */
    private void getHotCommentList() {
        HttpManager.getInstance().createReq(ApiStore.class).getCommentList(mLiveCommentPage, uuid, "1")
                .compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<List<CommentListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<CommentListBean> result, String message) {
                if (result != null && result.size() != 0) {
                    if (mLiveCommentPage == 1) {
                        commentListBeans.clear();
                    }
                    commentListBeans.addAll(result);
                    mCommentAreaLiveAdaper.notifyDataSetChanged();

                } else {
                    if (mLiveCommentPage == 1) {
                        //暂无更多内容
                        commentListBeans.clear();
                        showBJNewsNews(mCommentAreaLiveAdaper, R.mipmap.video_icon_nocomment, "暂无直播留言");
                        mCommentAreaLiveAdaper.notifyDataSetChanged();
                    } else {
                        mLiveCommentPage -= 1;
                    }

                    if (srl_refresh_open_comment_area != null) {
                        srl_refresh_open_comment_area.setLoadmoreFinished(true);
                        srl_refresh_open_comment_area.finishLoadmore();
                    }
                }
            }

            // A failure only stops the refresh and load-more spinners. The page counter keeps its
            // increment.
            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                if (srl_refresh_open_comment_area != null) {
                    srl_refresh_open_comment_area.finishRefresh();
                    srl_refresh_open_comment_area.finishLoadmore();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (srl_refresh_open_comment_area != null) {
                    srl_refresh_open_comment_area.finishRefresh();
                    srl_refresh_open_comment_area.finishLoadmore();
                }
            }
        });

    }

    /**
     * Pages the inline picture-and-text feed using the uuid of the loaded detail bean and
     * mLiveGroupPage. The paging, empty-view and rollback rules match getHotCommentList, with "no
     * picture-and-text live" as the empty message.
     */
    private void getLiveGroupTextListData() {
        HttpManager.getInstance().createReq(ApiStore.class).getLiveGroupTextList(newsTempDetailBean.getUuid(), mLiveGroupPage)
                .compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<List<PicAndWordLiveBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<PicAndWordLiveBean> result, String message) {
                if (result != null && result.size() != 0) {
                    if (mLiveGroupPage == 1) {
                        picAndWordLiveBeans.clear();
                    }
                    picAndWordLiveBeans.addAll(result);
                    mPicAndWordLiveAdapter.notifyDataSetChanged();
                } else {
                    if (mLiveGroupPage == 1) {
                        //暂无更多内容
                        picAndWordLiveBeans.clear();
                        showBJNewsNews(mPicAndWordLiveAdapter, R.mipmap.video_icon_nocomment, "暂无图文直播");
                        mPicAndWordLiveAdapter.notifyDataSetChanged();
                    } else {
                        mLiveGroupPage -= 1;
                    }

                    if (srl_refresh_open_graph_text != null) {
                        srl_refresh_open_graph_text.setLoadmoreFinished(true);
                        srl_refresh_open_graph_text.finishLoadmore();
                    }
                }
            }

            // These overrides do not call the BaseObserver versions; they only stop the spinners.
            @Override
            public void onComplete() {
                if (srl_refresh_open_graph_text != null) {
                    srl_refresh_open_graph_text.finishRefresh();
                    srl_refresh_open_graph_text.finishLoadmore();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (srl_refresh_open_graph_text != null) {
                    srl_refresh_open_graph_text.finishRefresh();
                    srl_refresh_open_graph_text.finishLoadmore();
                }
            }
        });
    }


    /**
     * Empty view for the latest-comment list. Tapping it opens the comment composer for this
     * article and spares the video from the coming pause.
     */
    protected void showBJNewsEmpty(BaseQuickAdapter mAdapter) {
        View mView;

        mView = View.inflate(mContext, R.layout.layout_empty_no_data_comment, null);

        mView.findViewById(R.id.ll_empty_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNeedCloseVideo = false;
                Bundle mbBundle = new Bundle();
                mbBundle.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, mbBundle);
            }
        });
        mAdapter.setEmptyView(mView);

    }

    /**
     * Generic empty view with a caller-chosen image and title and a fixed hint line. Unlike
     * showBJNewsEmpty it has no click action, and both the view and its root are painted white.
     */
    protected void showBJNewsNews(BaseQuickAdapter mAdapter,int ximageid, String titletext) {
        View mView;

        mView = View.inflate(mContext, R.layout.layout_empty_no_data_comment, null);
        mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ImageView iv_empty_image = mView.findViewById(R.id.iv_empty_image);
        TextView tv_empty_text = mView.findViewById(R.id.tv_empty_text);
        TextView tv_gotocomment = mView.findViewById(R.id.tv_gotocomment);
        RelativeLayout rl_nodata_root = mView.findViewById(R.id.rl_nodata_root);
        rl_nodata_root.setBackgroundColor(Color.WHITE);

        iv_empty_image.setImageResource(ximageid);
        tv_empty_text.setText(titletext);
        tv_gotocomment.setText("稍后再来看看吧~");
        mAdapter.setEmptyView(mView);

    }


    /**
     * Vertical related-news list with 15dp side margins on its dividers. Nested scrolling is off
     * so it scrolls along with the page.
     */
    private void initAllIsLook() {
        mHomeNewslistAdapter = new HomeNewslistAdapter(allIsLookNewsListBeans);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new)
                .marginResId(R.dimen.dp_15, R.dimen.dp_15)
                .size(1).build();
        rv_allislook.addItemDecoration(build);
        rv_allislook.setLayoutManager(mLinearLayoutManager);
        rv_allislook.setAdapter(mHomeNewslistAdapter);
        rv_allislook.setFocusable(false);
        rv_allislook.setNestedScrollingEnabled(false);

        // For item types 1, 2, 3, 7, 9 and 11 to 15 the row is marked as clicked and redrawn
        // before routing. Other types, such as 6, 8 and 10, are routed without being marked. Every
        // tap then goes through onNewsClick, which finishes this page.
        mHomeNewslistAdapter.setOnItemClickListener((adapter, view, position) -> {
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
                case 7:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 9:
                    ((NewsListInfoBean) allIsLookNewsListBeans.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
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
     * 根据不同类型新闻选择不同的操作
     *
     * @param mMultiItemEntity 新闻的实体
     */
    private void onNewsClick(MultiItemEntity mMultiItemEntity) {

        //回到初始状态
        GSYVideoManager.releaseAllVideos();
        GSYVideoManager.instance().setLastListener(null);
        SwitchUtil.release();
        // One bundle is reused by whichever branch matches. Each branch puts at least the target's
        // uuid, or the web url and share model.
        Bundle mbBundle = new Bundle();
        // The item type, which sets the card layout, chooses the case, and within a case getType()
        // chooses the target. Types 1, 11 and 13 accept the widest range of targets. Types 2, 12
        // and 15 only route video (2) and live (6). Types 7, 8 and 9 only open web pages, and they
        // skip the click log that the other cases send.
        switch (mMultiItemEntity.getItemType()) {
            case 1: {
                NewsListInfoBean newsThreeImgBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsThreeImgBean.getType().equals("1")) {
                    //跳新闻全屏新闻详情页
                    mbBundle.putString("uuid", newsThreeImgBean.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, mbBundle);

                } else if (newsThreeImgBean.getType().equals("2")) {
                    //跳新闻全屏视频详情页
                    mbBundle.putString("uuid", newsThreeImgBean.getRow().getUuid());
                    if (newsThreeImgBean.getRow().getCover_list() != null && newsThreeImgBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsThreeImgBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsThreeImgBean.getType().equals("4")) {
                    //图文
                    mbBundle.putString("uuid", newsThreeImgBean.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, mbBundle);
                } else if (newsThreeImgBean.getType().equals("6")) {
                    //直播
                    mbBundle.putString("uuid", newsThreeImgBean.getRow().getUuid());
                    mbBundle.putString("type", "6");
                    if (newsThreeImgBean.getRow().getCover_list() != null && newsThreeImgBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsThreeImgBean.getRow().getCover_list().get(0).getUrl());
                    }

                    readyGo(LiveDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsThreeImgBean.getType().equals("3")) {
                    //专题跳转，这里要先判断是单品牌还是多品牌
                    //调专题到专题详情页
                    if ("3".equals(newsThreeImgBean.getRow().getSpecial_type())) {
                        mbBundle.putString("uuid", newsThreeImgBean.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, mbBundle);
                    } else {
                        mbBundle.putString("uuid", newsThreeImgBean.getRow().getUuid());
                        mbBundle.putString("special_type", newsThreeImgBean.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, mbBundle);
                    }

                } else if (newsThreeImgBean.getType().equals("50")) {
                    //网页跳转
                    if (newsThreeImgBean.getRow().getExt_data() != null) {
                        ShareModel mWebShowModel = new ShareModel();
                        mWebShowModel.setTitle(newsThreeImgBean.getRow().getTitle());
                        mWebShowModel.setDesc("来自内蒙古头条");
                        mWebShowModel.setUuid("" + newsThreeImgBean.getRow().getUuid());
                        mWebShowModel.setUrl("" + newsThreeImgBean.getRow().getExt_data().getArticle_url());
                        mbBundle.putBoolean("ShareAble", true);
                        mbBundle.putSerializable("mShareModel", mWebShowModel);
                        mbBundle.putString("url", newsThreeImgBean.getRow().getExt_data().getArticle_url());

                        readyGo(WebShowActivity.class, mbBundle);
                    }
                } else if (newsThreeImgBean.getType().equals("101")) {
                    //网页跳转
                    if (newsThreeImgBean.getRow().getExt_data() != null) {
                        ShareModel mWebShowModel = new ShareModel();
                        mWebShowModel.setTitle(newsThreeImgBean.getRow().getTitle());
                        mWebShowModel.setDesc("来自内蒙古头条");
                        mWebShowModel.setUuid("" + newsThreeImgBean.getRow().getUuid());
                        mWebShowModel.setUrl("" + newsThreeImgBean.getRow().getExt_data().getArticle_url());
                        mbBundle.putBoolean("ShareAble", true);
                        mbBundle.putSerializable("mShareModel", mWebShowModel);
                        mbBundle.putString("url", newsThreeImgBean.getRow().getExt_data().getArticle_url());


                        readyGo(WebShowActivity.class, mbBundle);
                    }
                }
                clickLogUuid(newsThreeImgBean.getRow().getUuid());
                break;
            }
            case 2: {
                NewsListInfoBean newsVideo3ImgBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsVideo3ImgBean.getType().equals("2")) {
                    //跳新闻全屏视频详情页
                    mbBundle.putString("uuid", newsVideo3ImgBean.getRow().getUuid());
                    if (newsVideo3ImgBean.getRow().getCover_list() != null && newsVideo3ImgBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsVideo3ImgBean.getRow().getCover_list().get(0).getUrl());

                    }
                    readyGo(VideoDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsVideo3ImgBean.getType().equals("6")) {
                    //直播
                    mbBundle.putString("uuid", newsVideo3ImgBean.getRow().getUuid());
                    if (newsVideo3ImgBean.getRow().getCover_list() != null && newsVideo3ImgBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsVideo3ImgBean.getRow().getCover_list().get(0).getUrl());

                    }
                    mbBundle.putString("type", "6");
                    readyGo(LiveDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                }
                clickLogUuid(newsVideo3ImgBean.getRow().getUuid());
                break;
            }
            case 3: {
                NewsListInfoBean newsThreeImgSpecialBean = (NewsListInfoBean) mMultiItemEntity;
                if ("3".equals(newsThreeImgSpecialBean.getRow().getSpecial_type())) {
                    mbBundle.putString("uuid", newsThreeImgSpecialBean.getRow().getUuid());
                    readyGo(SpecialDetailThirdActivity.class, mbBundle);
                } else {
                    mbBundle.putString("uuid", newsThreeImgSpecialBean.getRow().getUuid());
                    mbBundle.putString("special_type", newsThreeImgSpecialBean.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, mbBundle);
                }
                clickLogUuid(newsThreeImgSpecialBean.getRow().getUuid());
                break;
            }
            case 6: {
                NewsListInfoBean newsTXTBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsTXTBean.getType().equals("1")) {
                    //跳新闻全屏新闻详情页
                    mbBundle.putString("uuid", newsTXTBean.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, mbBundle);

                } else if (newsTXTBean.getType().equals("101")) {
                    //网页跳转
                    if (newsTXTBean.getRow().getExt_data() != null) {
                        ShareModel mWebShowModel = new ShareModel();
                        mWebShowModel.setTitle(newsTXTBean.getRow().getTitle());
                        mWebShowModel.setDesc("来自内蒙古头条");
                        mWebShowModel.setUuid("" + newsTXTBean.getRow().getUuid());
                        mWebShowModel.setUrl("" + newsTXTBean.getRow().getExt_data().getArticle_url());
                        mbBundle.putBoolean("ShareAble", true);
                        mbBundle.putSerializable("mShareModel", mWebShowModel);
                        mbBundle.putString("url", newsTXTBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbBundle);
                    }
                }
                clickLogUuid(newsTXTBean.getRow().getUuid());
                break;
            }
            case 7: {
                NewsListInfoBean newsLeftImgBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsLeftImgBean.getRow().getExt_data() != null) {
                    ShareModel mWebShowModel = new ShareModel();
                    mWebShowModel.setTitle(newsLeftImgBean.getRow().getTitle());
                    mWebShowModel.setDesc("来自内蒙古头条");
                    mWebShowModel.setUuid("" + newsLeftImgBean.getRow().getUuid());
                    mWebShowModel.setUrl("" + newsLeftImgBean.getRow().getExt_data().getArticle_url());
                    mbBundle.putBoolean("ShareAble", true);
                    mbBundle.putSerializable("mShareModel", mWebShowModel);
                    mbBundle.putString("url", newsLeftImgBean.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbBundle);
                }
                break;
            }
            case 8: {
                NewsListInfoBean newsThreeImgTopicBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsThreeImgTopicBean.getRow().getExt_data() != null) {
                    ShareModel mWebShowModel = new ShareModel();
                    mWebShowModel.setTitle(newsThreeImgTopicBean.getRow().getTitle());
                    mWebShowModel.setDesc("来自内蒙古头条");
                    mWebShowModel.setUuid("" + newsThreeImgTopicBean.getRow().getUuid());
                    mWebShowModel.setUrl("" + newsThreeImgTopicBean.getRow().getExt_data().getArticle_url());
                    mbBundle.putBoolean("ShareAble", true);
                    mbBundle.putSerializable("mShareModel", mWebShowModel);
                    mbBundle.putString("url", newsThreeImgTopicBean.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbBundle);
                }
                break;
            }
            case 9: {
                NewsListInfoBean newsRightImgBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsRightImgBean.getRow().getExt_data() != null) {
                    ShareModel mWebShowModel = new ShareModel();
                    mWebShowModel.setTitle(newsRightImgBean.getRow().getTitle());
                    mWebShowModel.setDesc("来自内蒙古头条");
                    mWebShowModel.setUuid("" + newsRightImgBean.getRow().getUuid());
                    mWebShowModel.setUrl("" + newsRightImgBean.getRow().getExt_data().getArticle_url());

                    mbBundle.putBoolean("ShareAble", true);
                    mbBundle.putSerializable("mShareModel", mWebShowModel);
                    mbBundle.putString("url", newsRightImgBean.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbBundle);
                }
                break;
            }
            case 10: {
                //图文混排的逻辑
                NewsListInfoBean newGraphicArticleBean = (NewsListInfoBean) mMultiItemEntity;
                mbBundle.putString("uuid", newGraphicArticleBean.getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class, mbBundle);
                clickLogUuid(newGraphicArticleBean.getRow().getUuid());
                break;
            }
            case 11: {
                NewsListInfoBean newsItemBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsItemBean.getType().equals("1")) {
                    mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, mbBundle);
                } else if (newsItemBean.getType().equals("2")) {
                    mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                    if (newsItemBean.getRow().getCover_list() != null && newsItemBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsItemBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsItemBean.getType().equals("4")) {
                    mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, mbBundle);
                } else if (newsItemBean.getType().equals("6")) {
                    mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                    mbBundle.putString("type", "6");
                    if (newsItemBean.getRow().getCover_list() != null && newsItemBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsItemBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsItemBean.getType().equals("3")) {
                    if ("3".equals(newsItemBean.getRow().getSpecial_type())) {
                        mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, mbBundle);
                    } else {
                        mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                        mbBundle.putString("special_type", newsItemBean.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, mbBundle);
                    }
                } else if (newsItemBean.getType().equals("50")) {
                    if (newsItemBean.getRow().getExt_data() != null) {
                        ShareModel mWebShowModel = new ShareModel();
                        mWebShowModel.setTitle(newsItemBean.getRow().getTitle());
                        mWebShowModel.setDesc("来自内蒙古头条");
                        mWebShowModel.setUuid("" + newsItemBean.getRow().getUuid());
                        mWebShowModel.setUrl("" + newsItemBean.getRow().getExt_data().getArticle_url());
                        mbBundle.putBoolean("ShareAble", true);
                        mbBundle.putSerializable("mShareModel", mWebShowModel);
                        mbBundle.putString("url", newsItemBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbBundle);
                    }
                } else if (newsItemBean.getType().equals("101")) {
                    if (newsItemBean.getRow().getExt_data() != null) {
                        ShareModel mWebShowModel = new ShareModel();
                        mWebShowModel.setTitle(newsItemBean.getRow().getTitle());
                        mWebShowModel.setDesc("来自内蒙古头条");
                        mWebShowModel.setUuid("" + newsItemBean.getRow().getUuid());
                        mWebShowModel.setUrl("" + newsItemBean.getRow().getExt_data().getArticle_url());
                        mbBundle.putBoolean("ShareAble", true);
                        mbBundle.putSerializable("mShareModel", mWebShowModel);
                        mbBundle.putString("url", newsItemBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbBundle);
                    }
                }
                clickLogUuid(newsItemBean.getRow().getUuid());
                break;
            }
            case 12: {
                NewsListInfoBean newsVideoBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsVideoBean.getType().equals("2")) {
                    mbBundle.putString("uuid", newsVideoBean.getRow().getUuid());
                    if (newsVideoBean.getRow().getCover_list() != null && newsVideoBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsVideoBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsVideoBean.getType().equals("6")) {
                    mbBundle.putString("uuid", newsVideoBean.getRow().getUuid());
                    mbBundle.putString("type", "6");
                    if (newsVideoBean.getRow().getCover_list() != null && newsVideoBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsVideoBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                }
                clickLogUuid(newsVideoBean.getRow().getUuid());
                break;
            }
            case 13: {
                NewsListInfoBean newsItemBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsItemBean.getType().equals("1")) {
                    mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, mbBundle);
                } else if (newsItemBean.getType().equals("2")) {
                    mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                    if (newsItemBean.getRow().getCover_list() != null && newsItemBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsItemBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsItemBean.getType().equals("4")) {
                    mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, mbBundle);
                } else if (newsItemBean.getType().equals("6")) {
                    mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                    mbBundle.putString("type", "6");
                    if (newsItemBean.getRow().getCover_list() != null && newsItemBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsItemBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsItemBean.getType().equals("3")) {
                    if ("3".equals(newsItemBean.getRow().getSpecial_type())) {
                        mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, mbBundle);
                    } else {
                        mbBundle.putString("uuid", newsItemBean.getRow().getUuid());
                        mbBundle.putString("special_type", newsItemBean.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, mbBundle);
                    }
                } else if (newsItemBean.getType().equals("50")) {
                    if (newsItemBean.getRow().getExt_data() != null) {
                        ShareModel mWebShowModel = new ShareModel();
                        mWebShowModel.setTitle(newsItemBean.getRow().getTitle());
                        mWebShowModel.setDesc("来自内蒙古头条");
                        mWebShowModel.setUuid("" + newsItemBean.getRow().getUuid());
                        mWebShowModel.setUrl("" + newsItemBean.getRow().getExt_data().getArticle_url());
                        mbBundle.putBoolean("ShareAble", true);
                        mbBundle.putSerializable("mShareModel", mWebShowModel);
                        mbBundle.putString("url", newsItemBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbBundle);
                    }
                } else if (newsItemBean.getType().equals("101")) {
                    if (newsItemBean.getRow().getExt_data() != null) {
                        ShareModel mWebShowModel = new ShareModel();
                        mWebShowModel.setTitle(newsItemBean.getRow().getTitle());
                        mWebShowModel.setDesc("来自内蒙古头条");
                        mWebShowModel.setUuid("" + newsItemBean.getRow().getUuid());
                        mWebShowModel.setUrl("" + newsItemBean.getRow().getExt_data().getArticle_url());
                        mbBundle.putBoolean("ShareAble", true);
                        mbBundle.putSerializable("mShareModel", mWebShowModel);
                        mbBundle.putString("url", newsItemBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbBundle);
                    }
                }
                clickLogUuid(newsItemBean.getRow().getUuid());
                break;
            }
            case 14: {
                NewsListInfoBean newsWebBean = (NewsListInfoBean) mMultiItemEntity;
                // Type 14 needs both web type "50" and ext_data before it opens a page, but it
                // logs the click either way.
                if (newsWebBean.getType().equals("50") && newsWebBean.getRow().getExt_data() != null) {
                    ShareModel mWebShowModel = new ShareModel();
                    mWebShowModel.setTitle(newsWebBean.getRow().getTitle());
                    mWebShowModel.setDesc("来自内蒙古头条");
                    mWebShowModel.setUuid("" + newsWebBean.getRow().getUuid());
                    mWebShowModel.setUrl("" + newsWebBean.getRow().getExt_data().getArticle_url());
                    mbBundle.putBoolean("ShareAble", true);
                    mbBundle.putSerializable("mShareModel", mWebShowModel);
                    mbBundle.putString("url", newsWebBean.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, mbBundle);
                }
                clickLogUuid(newsWebBean.getRow().getUuid());
                break;
            }
            case 15: {
                NewsListInfoBean newsVideoBean = (NewsListInfoBean) mMultiItemEntity;
                if (newsVideoBean.getType().equals("2")) {
                    mbBundle.putString("uuid", newsVideoBean.getRow().getUuid());
                    if (newsVideoBean.getRow().getCover_list() != null && newsVideoBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsVideoBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                } else if (newsVideoBean.getType().equals("6")) {
                    mbBundle.putString("uuid", newsVideoBean.getRow().getUuid());
                    mbBundle.putString("type", "6");
                    if (newsVideoBean.getRow().getCover_list() != null && newsVideoBean.getRow().getCover_list().size() != 0) {
                        mbBundle.putString("COVER_URL", newsVideoBean.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, mbBundle);
                    releaseAllVideos = false;
                }
                clickLogUuid(newsVideoBean.getRow().getUuid());
                break;
            }
        }
        // The page finishes after every tap, including web targets and types that matched nothing.
        // The recommendation row differs here: it keeps the page open for web targets.
        finish();
    }

    /**
     * ButterKnife sends taps on every listed id here. Both bottom bars (normal and live) have
     * their own share and write-comment ids, which lead to the same actions.
     */
    @OnClick({R.id.tv_zan, R.id.tv_comment, R.id.tv_share, R.id.tv_write_comment, R.id.tv_popular_column_name, R.id.tv_all_comments,
            R.id.iv_share_qq, R.id.iv_share_wechat, R.id.iv_share_wechat_circle, R.id.iv_ad, R.id.tv_issub, R.id.iv_back, R.id.iv_deepreading_share,
            R.id.tv_writecomment_living, R.id.tv_share_living, R.id.iv_share_sina, R.id.iv_nodata_left, R.id.iv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back buttons, the one on the no-data overlay and the one in the header, use the
            // same exit path as the system back key.
            case R.id.iv_nodata_left:
                finishMyActivity();
                break;
            case R.id.iv_back:
                finishMyActivity();
                break;
            case R.id.iv_ad:
                if (newsTempDetailBean != null) {
                    // Only the first advertisement is used, and only when it has a row and
                    // ext_data. bindDataOnView keeps rl_ad hidden.
                    if (newsTempDetailBean.getAdvertisement_list() != null && newsTempDetailBean.getAdvertisement_list().size() != 0 && newsTempDetailBean.getAdvertisement_list().get(0).getRow() != null
                            && newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data() != null) {
                        //网页跳转
                        Bundle mbBundle = new Bundle();
                        ShareModel mWebShowModel = new ShareModel();
                        mWebShowModel.setTitle(newsTempDetailBean.getAdvertisement_list().get(0).getRow().getTitle());
                        mWebShowModel.setDesc("来自内蒙古头条");
                        mWebShowModel.setUuid("" + newsTempDetailBean.getAdvertisement_list().get(0).getRow().getUuid());
                        mWebShowModel.setUrl("" + newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data().getArticle_url());
                        mbBundle.putBoolean("ShareAble", true);
                        mbBundle.putSerializable("mShareModel", mWebShowModel);
                        mbBundle.putString("url", newsTempDetailBean.getAdvertisement_list().get(0).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, mbBundle);
                    }
                }
                break;
            case R.id.iv_deepreading_share:
                if (mDeepReadingBean != null) {
                    Bundle mbBundle = new Bundle();
                    mbBundle.putSerializable("mDeepReadingBean", mDeepReadingBean);
                    readyGo(DeepReadingShareActivity.class, mbBundle);

                }
                break;
            // QQ sharing checks that the app is installed, refreshes the share model, then asks
            // for storage permission before sharing. The other platforms below share without a
            // permission request. A null share model field becomes the text "null" through the
            // string concatenation.
            case R.id.iv_share_qq: {
                if (!UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.QQ)) {
                    ToastUtils.showToast("尚未安装QQ,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                mShareModel.setUrl("" + newsTempDetailBean.getShare_url());

                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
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
            }

            case R.id.iv_share_sina:
                if (!UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.SINA)) {
                    ToastUtils.showToast("尚未安装微博,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                mShareModel.setUrl("" + newsTempDetailBean.getShare_url());

                if (isShareContentCompleted()) {
                    share(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showToast("分享内容不能为空");
                }
                break;
            // Both WeChat targets check the same WEIXIN install state. Only the platform passed to
            // share differs.
            case R.id.iv_share_wechat:
                if (!UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                mShareModel.setUrl("" + newsTempDetailBean.getShare_url());

                if (isShareContentCompleted()) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.showToast("分享内容不能为空");
                }
                break;
            case R.id.iv_share_wechat_circle:
                if (!UMShareAPI.get(App.getAppContext()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }
                if (newsTempDetailBean == null) {
                    return;
                }
                mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                mShareModel.setUrl("" + newsTempDetailBean.getShare_url());

                if (isShareContentCompleted()) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.showToast("分享内容不能为空");
                }
                break;
            // A like is sent only while is_praise is not "1". gotoZan sets it to "1" on success,
            // so repeat taps only show the toast.
            case R.id.tv_zan:
                if (newsTempDetailBean != null) {
                    if("1".equals(newsTempDetailBean.getIs_praise())){
                        ToastUtils.showToast("您已经点过赞了！");
                    }else{
                        gotoZan();
                    }
                }
                break;
            case R.id.tv_issub:
                gotosub();
                break;
            // Both share buttons log a "share" page event and then open the ShareHelper popup with
            // the refreshed share model, provided storage permission is granted.
            case R.id.tv_share:
                if (newsTempDetailBean != null) {
                    RxPermissions mRxPermissions = new RxPermissions(this);
                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    HttpManager.getInstance().createReq(ApiStore.class).pv("bjnews", "share", "article_detail", "android", "" + uuid)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new BaseNoUIObserver<Response>() {
                                                @Override
                                                public void onSuccess(Response response, String message) {

                                                }
                                            });
                                    mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                                    mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                                    mShareModel.setUrl("" + newsTempDetailBean.getShare_url());
                                    mShareHelper.showPopupWindow(mContext, mShareModel);
                                } else {
                                    showToast("您暂无存储权限~");
                                }
                            });

                }
                break;
            case R.id.tv_share_living:
                if (newsTempDetailBean != null) {
                    RxPermissions mRxPermissions = new RxPermissions(this);
                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    HttpManager.getInstance().createReq(ApiStore.class).pv("bjnews", "share", "article_detail", "android", "" + uuid)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new BaseNoUIObserver<Response>() {
                                                @Override
                                                public void onSuccess(Response response, String message) {

                                                }
                                            });
                                    mShareModel.setDesc("" + newsTempDetailBean.getDesc());
                                    mShareModel.setTitle("" + newsTempDetailBean.getTitle());
                                    mShareModel.setUrl("" + newsTempDetailBean.getShare_url());
                                    mShareHelper.showPopupWindow(mContext, mShareModel);
                                } else {
                                    showToast("您暂无存储权限~");
                                }
                            });

                }
                break;
            case R.id.tv_comment:
                Bundle mbBundle = new Bundle();
                mbBundle.putString("uuid", uuid);
                readyGo(CommentListActivity.class, mbBundle);
                break;
            // Both write-comment buttons clear isNeedCloseVideo so the video keeps playing while
            // the composer covers this page.
            case R.id.tv_write_comment:
                isNeedCloseVideo = false;
                Bundle mbBundle2 = new Bundle();
                mbBundle2.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, mbBundle2);
                break;
            case R.id.tv_writecomment_living:
                isNeedCloseVideo = false;
                Bundle mbBundle32 = new Bundle();
                mbBundle32.putString("uuid", uuid);
                readyGo(SendCommentActivity.class, mbBundle32);
                break;
            case R.id.tv_all_comments:
                Bundle mbBundle4 = new Bundle();
                mbBundle4.putString("uuid", uuid);
                readyGo(CommentListActivity.class, mbBundle4);
                break;
            // Assumes column_info has a first entry, which holds whenever ly_gotocolumn is
            // visible. The entry is passed to the column page as a Serializable.
            case R.id.tv_popular_column_name:
                Bundle mbBundle45 = new Bundle();

                mbBundle45.putSerializable("mHotcolumBean", (Serializable) newsTempDetailBean.getColumn_info().get(0));
                readyGo(AllPopularColumnActivity.class, mbBundle45);
                break;
            case R.id.iv_order:
                liveReservation();
                break;
        }
    }

    /***
     * 在视频播放界面根据back键判断应该退回到哪里（分发back键）
     */
    private void finishMyActivity() {
        // When the player is in window fullscreen, back only leaves fullscreen and the page stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // The player state is saved through SwitchUtil before deciding. Playback is handed back
        // (result -1, RESULT_OK, with both flags left false) only when the page came from a list,
        // the player is playing, and the main stream (type "4") is the current lens. Any other
        // case sets both flags so onPause and onDestroy stop and release the video, and returns
        // 544.
        releaseAllVideos = false;
        isNeedCloseVideo = false;
        SwitchUtil.savePlayState(mVideoPlayer);

        //如果是来自列表，并且是正在播放则带回
        if (fromlist && mVideoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING
                && mCameralensListBean != null && "4".equals(mCameralensListBean.getType())
        ) {
            setResult(-1);
        } else {
            releaseAllVideos = true;
            isNeedCloseVideo = true;
            setResult(544);
        }

        // The player's child views are removed before finishing.
        mVideoPlayer.removeAllViews();
        finish();
    }

    /**
     * Shares a web link built from the current share model, with the app launcher icon as
     * thumbnail, to the chosen platform. Results arrive at mShareListener, and onActivityResult
     * forwards share callbacks to UMShareAPI.
     */
    private void share(SHARE_MEDIA share_media) {
        //图片
        UMImage thumb = new UMImage(mContext, R.mipmap.ic_launcher_icon);
        //标题
        UMWeb web = new UMWeb(mShareModel.getUrl());
        web.setTitle(mShareModel.getTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(mShareModel.getDesc());//描述
        new ShareAction(this)
                .setPlatform(share_media)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Every end state (result, error, cancel) dismisses the loading view; only an error also shows
     * a toast.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoading();
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissLoading();
        }
    };

    /**
     * Fills a default description and title when either is empty, so after that only an empty url
     * can make this return false. The later title and description checks therefore always pass
     * once the model is non-null.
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


    /**
     * Toggles the subscription of the first column. Without the "islogined" flag it sends the user
     * to the login page instead. A column whose is_subscribe is not "1" is subscribed with action
     * "1", otherwise unsubscribed with "2". Success updates the button's text and colours; the
     * loading view is dismissed in onComplete or onFailure.
     */
    private void gotosub() {
        if (!SPUtils.getBoolean("islogined", false)) {
            showToast("请先登录！");
            readyGo(PwdLoginActivity.class);
            return;
        }
        if (!"1".equals(newsTempDetailBean.getColumn_info().get(0).getIs_subscribe())) {
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class).subscribe("" + newsTempDetailBean.getColumn_info().get(0).getColumn_id(), "1")
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new BaseObserver<Response>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Response result, String message) {

                            showToast("" + message);
                            newsTempDetailBean.getColumn_info().get(0).setChecked(true);
                            tv_issub.setText("已订阅");
                            tv_issub.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_9e9e));
                            tv_issub.setBackgroundResource(R.drawable.bg_f4f4f4_round_5dp);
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
        } else {
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class).subscribe("" + newsTempDetailBean.getColumn_info().get(0).getColumn_id(), "2")
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new BaseObserver<Response>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Response result, String message) {

                            showToast("" + message);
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

    /**
     * Share results are passed to UMShareAPI first. Request 345 comes from the network-change
     * screen: RESULT_OK (-1) resumes the player and result 345 pauses it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 345 && resultCode == -1) {
            mVideoPlayer.getCurrentPlayer().onVideoResume();
        }
        if (requestCode == 345 && resultCode == 345) {
            mVideoPlayer.getCurrentPlayer().onVideoPause();
        }
    }


    /**
     * Sends a like for this type and uuid. On success is_praise becomes "1", the icon is
     * highlighted, and the shown count is parsed and increased, so "12" becomes "13". If the text
     * does not parse, the exception is caught after the icon and flag have already changed, so the
     * count stays as it was.
     */
    private void gotoZan() {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class).detailPraise(type, uuid).compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response result, String message) {

                try {
                    newsTempDetailBean.setIs_praise("1");
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_highlight, 0, 0, 0);
                    int curZangNum = Integer.parseInt(tvZan.getText().toString().trim()) + 1;
                    tvZan.setText("" + curZangNum);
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


    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the header back button, which includes the
        // fullscreen check and the choice of result.
        finishMyActivity();
    }

    @Override
    protected void onPause() {
        // Pausing is skipped only when isNeedCloseVideo was cleared since the last resume.
        if (isNeedCloseVideo) {
            mVideoPlayer.getCurrentPlayer().onVideoPause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resetting here limits a cleared flag to one pause, so the next time the page is covered
        // the video pauses again.
        isNeedCloseVideo = true;
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Teardown unregisters from EventBus and disconnects any socket. It releases the shared
        // video manager and SwitchUtil only when releaseAllVideos is set, then unregisters the
        // network receiver.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mWebSocketUtils != null) {
            mWebSocketUtils.disconnectWebSocket();
        }
        if (releaseAllVideos) {
            GSYVideoManager.instance().setLastListener(null);
            GSYVideoManager.releaseAllVideos();
            SwitchUtil.release();
        }
        try {
            if (mNetworkChangeListener != null) {
                unregisterReceiver(mNetworkChangeListener);
            }
        } catch (IllegalArgumentException ex) {
            // An IllegalArgumentException that says the receiver was not registered is ignored.
            // Any other IllegalArgumentException is thrown again.
            if (ex.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw ex;
            }
        }

    }
}
