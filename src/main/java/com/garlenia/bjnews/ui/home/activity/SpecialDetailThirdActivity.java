/*
 * Shows a topic detail screen. The uuid comes from the intent extras, and the screen is a
 * RecyclerView whose header holds a cover image, an optional video player, an expandable
 * description and a two-column grid of module names. init builds the list and header first, then
 * requests the detail data; the success callback fills mSpecialList with the modules that have
 * content, picks a video, chooses the NPC styling and then calls loadInitUI. loadInitUI wires the
 * tab strip and the scroll callback, which fades the header in, shows the tabs, keeps the selected
 * tab in step with the list and pauses or resumes the video. Tapping a tab or a grid cell scrolls
 * the outer nested scroll view to the matching list child, whose index is the module index plus
 * one because the header is child 0.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.NetworkUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.SpecialDetailBean;
import com.garlenia.bjnews.model.bean.SpecialListBean;
import com.garlenia.bjnews.myinterface.PostionOnlistener;
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.ui.home.adapter.SpecialDetailTimeLineNewAdapter;
import com.garlenia.bjnews.ui.home.adapter.SpecialModelGridAdapter;
import com.garlenia.bjnews.ui.home.adapter.SpecialTabIndicatorAdapter;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.utils.ScreenUtils;
import com.garlenia.bjnews.utils.ShareHelper;
import com.garlenia.bjnews.widget.BjnewsNestedScrollView;
import com.garlenia.bjnews.widget.ExpandableTextView;
import com.garlenia.bjnews.widget.ScaleLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.umeng.socialize.UMShareAPI;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * desc:专题详情第三版
 */

public class SpecialDetailThirdActivity extends BaseActivity {

    BjnewsNestedScrollView mBjnewsNestedScrollView;
    LinearLayout ly_data_neterr;
    LinearLayout ly_data_err;
    LinearLayout ly_header;
    LinearLayout ly_middle;
    RelativeLayout rl_title;
    ScaleLayout sl_layout;
    RelativeLayout rl_nodata;
    RelativeLayout rl_rootview;
    ImageView iv_headiamge;
    MagicIndicator mMagicIndicator;
    ImageView iv_right;
    ImageView iv_left;
    ImageView iv_deepreading_share;
    BjnewGSYVideoPlayer mVideoPlayer;
    ExpandableTextView expandableTextView;
    TextView tv_closetext;
    RecyclerView rv_special_model;
    RecyclerView rv_special_new;
    TextView tv_title;
    View view_line;
    TextView expand_collapse;
    ImageView iv_npcc_banner;
    /**
     * True once the header has become fully opaque during scrolling. While it is true, onResume
     * does not restart the video.
     */
    private boolean isSmall;

    private boolean isFromDeepReading = false;//是否是深度读报来的，如果是就要显示分享
    private DeepReadingBean mDeepReadingBean = new DeepReadingBean();

    /**
     * Holds only the modules that have content. The same list instance is handed to both adapters
     * and the tab indicator, and onSuccess fills it after the adapters have been built.
     */
    private List<SpecialListBean> mSpecialList = new ArrayList<>();
    private String uuid = "";//专题uuid
    private SpecialDetailBean specialTempDetailBean = new SpecialDetailBean();
    private NewsListInfoRowBean mSpecialListBean = new NewsListInfoRowBean();
    View headerView;
    /**
     * Saved-state bundle, taken from init and refreshed on every onSaveInstanceState; other code
     * can read it through getTempBundle.
     */
    private Bundle tempBundle = new Bundle();
    private ShareModel mShareModel = new ShareModel();
    private ShareHelper mShareHelper = new ShareHelper();

    //video小屏尺寸
    private int smallVideoW;
    private int smallVideoH;
    /**
     * Set while parsing the response when a module of type "4" has a video url in its first
     * manuscript; it decides whether the player is shown.
     */
    private boolean isShowVideo = false;
    public boolean releaseAllVideos = true;//销毁时是否释放所有视频
    /**
     * Gates the scroll-driven tab sync. A tab tap sets it to false so that its own scrollTo does
     * not reselect a tab, and the next ACTION_MOVE touch sets it back to true.
     */
    private boolean isScroll = true;
    /**
     * Index of the tab last pushed to mMagicIndicator; setScrollPos compares against it to skip
     * repeat selections.
     */
    private int lastPos = -1;
    private SpecialDetailTimeLineNewAdapter specialDetailTimeLineNewAdapter;
    private SpecialModelGridAdapter specialModelGridAdapter;
    View view_line_8;

    /**
     * NPC styling flag. It is false when the adapters are built and is set from the response
     * before loadInitUI applies it.
     */
    private boolean isFromNPC = false;

    private LinearLayoutManager specialNewManager;

    /**
     * Status bar height. The immersion bar does not fit system windows, so this value is added as
     * header padding and subtracted in every scroll offset.
     */
    private int mStatusHeight = 0;

    @Override
    protected int getContentViewId() {
        // Runs before init and assumes the launching intent carries extras with a "uuid" entry,
        // because the bundle is used without a null check.
        Bundle bundle = getIntent().getExtras();
        uuid = bundle.getString("uuid");

        return R.layout.activity_special_detail_third;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        tempBundle = savedInstanceState;
    }

    /**
     * Lets other code stop onDestroy from releasing every GSY video player.
     */
    public void setReleaseAllVideos(boolean b){
        releaseAllVideos = b;
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons, and content drawn beneath the status bar, which is why
        // mStatusHeight is compensated for elsewhere.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromDeepReading = bundle.getBoolean("isFromDeepReading", false);//如果数没数据就默认为false
            if (isFromDeepReading) {
                // getSerializable may put null here; the share click checks for null before using
                // it.
                mDeepReadingBean = (DeepReadingBean) bundle.getSerializable("mDeepReadingBean");
                iv_deepreading_share.setVisibility(View.VISIBLE);
            }
        }
        tempBundle = savedInstanceState;

        mStatusHeight = ScreenUtils.getStatusHeight(this);
        // Must run before the request so that both adapters and the header views exist when
        // onSuccess and loadnpc use them.
        initListNewView();
        // When offline, the error view is shown with a retry click, but the request below is still
        // sent once right away.
        if (!NetworkUtils.isConnected(App.getAppContext())) {
            ToastUtils.showToast("当前网络不可用，请检查网络情况");
            ly_data_neterr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSpecialDetailInfo();
                }
            });
            rl_nodata.setVisibility(View.VISIBLE);
            ly_data_err.setVisibility(View.GONE);
            ly_data_neterr.setVisibility(View.VISIBLE);
        }
        getSpecialDetailInfo();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // A copy of the module list with an empty-named entry placed at index 0, so that tab i
        // lines up with child i of rv_special_new, where child 0 is the header.
        List<SpecialListBean> mList = new ArrayList<>();
        mList.addAll(mSpecialList);
        SpecialListBean headList = new SpecialListBean();
        headList.setModule_name("");
        mList.add(0,headList);
        commonNavigator.setAdapter(new SpecialTabIndicatorAdapter(isFromNPC, mList, new PostionOnlistener() {
            @Override
            public void onclik(int position) {
                // Stops the scroll callback from choosing a tab while this programmatic scroll
                // runs.
                isScroll = false;
                // Expects rv_special_new to have a laid-out child at this index.
                int top = rv_special_new.getChildAt(position).getTop();

                Log.e("***pos:","pos"+position);
                Log.e("***top:","top"+top);

                mMagicIndicator.onPageSelected(position);
                mMagicIndicator.onPageScrolled(position,0, 0);

                lastPos = position;
                // Scrolls so that the item's top sits just below the pinned title bar, tab strip
                // and status bar. For example, with top 1500, title 120, tabs 100 and status 60
                // the view scrolls to y = 1220.
                mBjnewsNestedScrollView.scrollTo(0, top - (rl_title.getHeight() + mMagicIndicator.getHeight()+mStatusHeight));
            }
        }));
        mMagicIndicator.setNavigator(commonNavigator);

    }

    /**
     * 加载初始化UI
     */
    private void loadInitUI() {

        // Applies the NPC styling chosen in onSuccess, then refreshes the grid now that
        // mSpecialList is filled, and builds the tabs from the same list.
        loadnpc();
        specialModelGridAdapter.notifyDataSetChanged();
        initMagicIndicator();

        mBjnewsNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                MyLogger.e("---isScroll:"+motionEvent.getAction());
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    isScroll = true;
                    MyLogger.e("---isScroll:"+"true");
                }
                // Returning false lets the scroll view still handle the touch; the listener only
                // re-arms the tab sync on drag.
                return false;
            }
        });
        mBjnewsNestedScrollView.setCallbacks(new BjnewsNestedScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {

                MyLogger.e("-Scroll-"+y);
                //0到255   255-0 255最黑 0最白
                MyLogger.e("-mScaleLyoutHight-" + sl_layout.getHeight());
                MyLogger.e("-mTitleViewHight-" + rl_title.getHeight());
                Log.e("---mTabLayoutHight:", "" + mMagicIndicator.getHeight());
                // Scroll distance over which the header fades in: the scale layout's height minus
                // the title bar and status bar.
                int mScrollHight = sl_layout.getHeight()
                        - rl_title.getHeight() - mStatusHeight;
                if(mScrollHight == 0) return;//避免除以0

                // Alpha grows linearly with scroll. For example, with sl_layout 600, title 100 and
                // status 50 the distance is 450, so y = 225 gives 255*225/450 = 127, and any y of
                // 450 or more reaches the opaque branch.
                int mAlpha = 255 * y / mScrollHight;
                MyLogger.e("-mAlpha-" + mAlpha);
                if (mAlpha < 255) {
                    iv_right.setImageResource(R.mipmap.read_icon_share);
                    iv_left.setImageResource(R.mipmap.video_back_white);
                    ly_header.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
                    view_line.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                } else {
                    iv_right.setImageResource(R.mipmap.home_icon_share);
                    iv_left.setImageResource(R.mipmap.icon_back);
                    ly_header.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    view_line.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                }


                if (mSpecialList.size() != 0) {
                    MyLogger.e("-666-"+rv_special_new.getChildAt(0).getHeight());
                    // The tab strip stays hidden until the header (child 0) has scrolled up
                    // beneath the pinned bar and tab strip.
                    if (y < rv_special_new.getChildAt(0).getHeight() - rl_title.getHeight() - mMagicIndicator.getHeight()-mStatusHeight) {
                        mMagicIndicator.setVisibility(View.GONE);
                    } else {
                        mMagicIndicator.setVisibility(View.VISIBLE);
                        // In NPC mode the bar and tabs become transparent and the header shows the
                        // title background image instead.
                        if (isFromNPC) {
                            rl_title.setBackgroundColor(0);
                            mMagicIndicator.setBackgroundColor(0);
                            ly_header.setBackgroundResource(R.mipmap.title_top_bg);
                        }
                    }

                    if (isScroll) {
                        int height = rl_title.getHeight() + mMagicIndicator.getHeight() + mStatusHeight;
                        int showItemPosition = 0;
                        // Starts at mSpecialList.size() because the list has that many items plus
                        // the header, and walks upward to find the lowest child whose top has
                        // passed the bottom of the pinned bar. For example, with height 200, y
                        // 1000 and tops 0, 900, 1300: child 2 fails (1200 > 1300 is false), and
                        // child 1 passes and is selected.
                        for (int i = mSpecialList.size(); i >= 0; i--) {
                            //遇到不存在的子项就停止
                            if (rv_special_new.getChildAt(i) == null) {
                                break;
                            }
                            if ((y + height) > rv_special_new.getChildAt(i).getTop()) {
                                showItemPosition = i;
                                MyLogger.e("-showItemPosition-" + showItemPosition);
                                setScrollPos(showItemPosition);
                                break;
                            }
                        }
                    }
                }

                // The same alpha threshold drives the video: a translucent header resumes a paused
                // player, and a fully opaque header pauses a playing one and records isSmall.
                if (mAlpha < 255) {
                    if (mVideoPlayer.getCurrentState() == 5) {//暂停中
                        mVideoPlayer.getCurrentPlayer().onVideoResume(false);
                    }
                    isSmall = false;
                } else {
                    if (mVideoPlayer.getCurrentState() == 2) {//播放中
                        mVideoPlayer.getCurrentPlayer().onVideoPause();
                    }
                    isSmall = true;
                }
            }
        });
    }

    /**
     * Both branches pad the header by the status bar height, because the content is drawn under
     * it. The NPC branch also switches both adapters into NPC mode, since they were built with
     * false.
     */
    private void loadnpc() {
        if (isFromNPC) {
            ly_header.setPadding(0, mStatusHeight, 0, 0);
            ly_middle.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.color_FFFBF1));
            rv_special_model.setBackgroundResource(R.mipmap.word_bg);
            iv_npcc_banner.setVisibility(View.VISIBLE);

            specialDetailTimeLineNewAdapter.setNPC(true);
            specialModelGridAdapter.setNPC(true);

            expand_collapse.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.color_FFFBF1));

        } else {

            ly_header.setPadding(0, mStatusHeight, 0, 0);
            rv_special_model.setBackgroundColor(Color.WHITE);
            ly_middle.setBackgroundColor(Color.WHITE);
            iv_npcc_banner.setVisibility(View.GONE);
            expand_collapse.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Notifies the indicator only when the position changes, so continuous scrolling does not
     * resend the same selection.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            mMagicIndicator.onPageSelected(pos);
            mMagicIndicator.onPageScrolled(pos, 0, 0);
        }
        lastPos = pos;
    }

    public Bundle getTempBundle() {
        return tempBundle;
    }


    /**
     * 九宫格模块
     */

    private void initGridNewModelView() {
        // Two columns with 10dp spacing. Nested scrolling is off so the outer scroll view does all
        // the scrolling.
        specialModelGridAdapter = new SpecialModelGridAdapter(mSpecialList, isFromNPC);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);


        rv_special_model.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(App.getAppContext(), 10), false));
        rv_special_model.setLayoutManager(gridLayoutManager);
        rv_special_model.setAdapter(specialModelGridAdapter);
        rv_special_model.setFocusable(false);
        rv_special_model.setNestedScrollingEnabled(false);

        // 点击滚动到对应模块
        specialModelGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid position p maps to list child p+1, because child 0 is the header.
                int temp = position + 1;//第0项是头部布局

                int top = rv_special_new.getChildAt(temp).getTop();

                MyLogger.e("***pos:","pos"+temp);
                MyLogger.e("***top:","top"+top);
                // Same offset as the tab tap but one pixel further down, so the scroll callback's
                // strict (y + height) > top test selects this module's tab when syncing is on.
                mBjnewsNestedScrollView.scrollTo(0,top - (mStatusHeight+rl_title.getHeight() + mMagicIndicator.getHeight()-1));
            }
        });
    }


    /**
     * 初始化列表及头部布局
     */
    private void initListNewView() {
        //初始化成透明色
        rl_title.setBackgroundColor(Color.argb(0, 255, 255, 255));

        //加载头部布局
        headerView = getLayoutInflater().inflate(R.layout.head_special_detail_new, null);

        iv_npcc_banner = headerView.findViewById(R.id.iv_npcc_banner);
        ly_middle = headerView.findViewById(R.id.ly_middle);
        sl_layout = headerView.findViewById(R.id.sl_layout);
        iv_headiamge = headerView.findViewById(R.id.iv_headiamge);
        mVideoPlayer = headerView.findViewById(R.id.video_view);
        mVideoPlayer.setShowFullAnimation(false);
        mVideoPlayer.setAutoFullWithSize(true);
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom fullscreen button opens the player's window fullscreen; onBackPressed
                // leaves it through GSYVideoManager.backFromWindowFull.
                mVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
        expandableTextView = headerView.findViewById(R.id.expand_text_view);
        tv_closetext = headerView.findViewById(R.id.tv_closetext);
        rv_special_model = headerView.findViewById(R.id.rv_special_model);
        expand_collapse = headerView.findViewById(R.id.expand_collapse);
        view_line_8 = headerView.findViewById(R.id.view_line_8);
        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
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
            public void onClick(View v) {
                // The close text forwards its click to the expandable view so that it toggles,
                // which collapses it because this text is only visible while expanded.
                expandableTextView.onClick(v);
            }
        });

        // The adapter is built with isFromNPC still false; loadnpc later calls setNPC(true) if the
        // response asks for it.
        specialDetailTimeLineNewAdapter = new SpecialDetailTimeLineNewAdapter(mSpecialList, isFromNPC);

        // Because the header is added to the adapter, it becomes child 0 of rv_special_new, which
        // is what every index offset in this class assumes.
        specialDetailTimeLineNewAdapter.addHeaderView(headerView);
        specialNewManager = new LinearLayoutManager(mContext);

        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.color_f4f4f4)
                .size(DensityUtils.dip2px(App.getAppContext(), 8))
                .build();

        rv_special_new.addItemDecoration(horizontalDividerItemDecoration);
        rv_special_new.setLayoutManager(specialNewManager);
        rv_special_new.setAdapter(specialDetailTimeLineNewAdapter);

        initGridNewModelView();

        rv_special_new.setFocusable(false);
        rv_special_new.setNestedScrollingEnabled(false);
        // Nested scrolling is disabled so that the outer BjnewsNestedScrollView scrolls the whole
        // page, and the scroll callback reads child tops in its coordinates.
        rv_special_new.setHasFixedSize(true);
    }

    /**
     * Click handler for the back, deep-reading share and share views. Each case acts only on its
     * own view id, and other ids fall through with nothing done.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_deepreading_share:
                // The bean is null only when the extras held no serializable under that key.
                if (mDeepReadingBean != null) {
                    Bundle mbundle = new Bundle();
                    mbundle.putSerializable("mDeepReadingBean", mDeepReadingBean);
                    readyGo(DeepReadingShareActivity.class, mbundle);
                }
                break;
            case R.id.iv_right:
                if (specialTempDetailBean != null) {
                    // Sharing needs storage permission first; if it is denied, only a toast is
                    // shown.
                    RxPermissions rxPermission = new RxPermissions(SpecialDetailThirdActivity.this);
                    rxPermission
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // Sends a share page-view event for this uuid on the io
                                    // scheduler and ignores its result; the share popup opens
                                    // without waiting for it.
                                    HttpManager.getInstance()
                                            .createReq(ApiStore.class)
                                            .pv("bjnews", "share", "article_detail", "android", "" + uuid)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new BaseNoUIObserver<Response>() {
                                                @Override
                                                public void onSuccess(Response response, String message) {
                                                }
                                            });

                                    // The share text comes from the last successful detail
                                    // response; before any success it comes from an empty
                                    // SpecialDetailBean.
                                    mShareModel.setDesc("" + specialTempDetailBean.getDesc());
                                    mShareModel.setTitle("" + specialTempDetailBean.getTitle());
                                    mShareModel.setUrl("" + specialTempDetailBean.getShare_url());

                                    mShareHelper.showPopupWindow(mContext, mShareModel);
                                } else {
                                    showToast("您暂无存储权限~");
                                }
                            });

                }


                break;
        }
    }

    private void getSpecialDetailInfo() {

        showFristSpecialLoading();
        // Requests the topic detail for uuid and delivers the result on the main thread through
        // RxSchedulersHelper.io_main.
        HttpManager.getInstance().createReq(ApiStore.class)
                .getSpecialInfo("desc", uuid)
                .compose(RxSchedulersHelper.<SpecialDetailBean>io_main())
                .subscribe(new BaseObserver<SpecialDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Registers the subscription with the activity through addDisposable.
                        SpecialDetailThirdActivity.this.addDisposable(disposable);
                    }

                    @Override
                    public void onResultCode(int resultCode){
                        super.onResultCode(resultCode);

                        // A 404 result code shows the data-error view instead of the network-error
                        // view.
                        if (resultCode == 404) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            ly_data_err.setVisibility(View.VISIBLE);
                            ly_data_neterr.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(SpecialDetailBean result, String message) {
                        if (rl_nodata != null)
                            rl_nodata.setVisibility(View.GONE);

                        dismissFristLoading();
                        if (result != null) {
                            specialTempDetailBean = result;
                            // The cover image loads only when ext data exists and has a non-empty
                            // inner cover.
                            if (result.getExt_data() != null && !TextUtils.isEmpty(result.getExt_data().getInner_cover())) {
                                GlideImageLoader.loadImage(mContext, result.getExt_data().getInner_cover(), iv_headiamge, new RequestOptions().placeholder(R.mipmap.defult_big));
                            }

                            // NPC styling is on only when the ext data's tow_session equals "1";
                            // it must be set before loadInitUI calls loadnpc.
                            if (result.getExt_data() != null && "1".equals(result.getExt_data().getTow_session())) {
                                isFromNPC = true;
                            } else {
                                isFromNPC = false;
                            }
                            //标题
                            if(!TextUtils.isEmpty(result.getTitle())) {
                                tv_title.setText("" + result.getTitle());
                            }
                            //专题简介
                            expandableTextView.setText(result.getDesc());

                            if (result.getList() != null && result.getList().size() != 0) {
                                for (int i = 0; i < result.getList().size(); i++) {
                                    // Type "4" modules are never added to mSpecialList. They only
                                    // supply the header video, and a later type "4" module with a
                                    // video url replaces an earlier one in mSpecialListBean.
                                    if ("4".equals(result.getList().get(i).getModule_type())) {
                                        MyLogger.e("---www1");
                                        if (result.getList().get(i).getManuscript_list() != null && result.getList().get(i).getManuscript_list().size() != 0) {
                                            if (result.getList().get(i).getManuscript_list().get(0).getRow() != null && result.getList().get(i).getManuscript_list().get(0).getRow().getExt_data() != null) {
                                                if (!TextUtils.isEmpty(result.getList().get(i).getManuscript_list().get(0).getRow().getExt_data().getVideo_url())) {
                                                    isShowVideo = true;
                                                    MyLogger.e("---www2");
                                                    mSpecialListBean = result.getList().get(i).getManuscript_list().get(0).getRow();//模块为视频的时候才有赋值
                                                }
                                            }
                                        }
                                    } else {
                                        // Any other module is kept if at least one of its
                                        // manuscript, event or person lists is non-empty, so empty
                                        // modules get neither a tab nor a grid cell.
                                        if ((result.getList().get(i).getManuscript_list() != null && result.getList().get(i).getManuscript_list().size() != 0)
                                                || (result.getList().get(i).getEvent_list() != null && result.getList().get(i).getEvent_list().size() != 0)
                                                || (result.getList().get(i).getPerson_list() != null && result.getList().get(i).getPerson_list().size() != 0)) {
                                            mSpecialList.add(result.getList().get(i));//有内容的模块才显示
                                        }
                                    }
                                }
                                //展示视频
                                if (isShowVideo) {
                                    // With a video, the scale layout is set to 0.56, which shrinks
                                    // the header height that the fade distance depends on.
                                    sl_layout.setScale((float) 0.56);
                                    MyLogger.e("---www3");
                                    smallVideoW = CommonUtil.dip2px(mContext, (float) 154);
                                    smallVideoH = CommonUtil.dip2px(mContext, (float) 86);

                                    mVideoPlayer.setVisibility(View.VISIBLE);
                                    mVideoPlayer.setThumbUrl(mSpecialListBean.getCover());
                                    mVideoPlayer.setUp(mSpecialListBean.getExt_data().getVideo_url(), false, mSpecialListBean.getTitle());
                                    // Shows the player's wifi prompt right after setUp.
                                    mVideoPlayer.nowShowWifiDialog();
                                } else {
                                    mVideoPlayer.setVisibility(View.GONE);
                                    sl_layout.setScale((float) -1);
                                    MyLogger.e("--fff-");
                                }
                                // The scroll UI is built only when the response has a non-empty
                                // module list; otherwise the tabs and scroll callback are never
                                // set up.
                                loadInitUI();

                            }

                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure the no-data view is shown along with the error message.
                        dismissFristLoading();
                        rl_nodata.setVisibility(View.VISIBLE);
                        showToast("" + e.getMsg());
                        e.printStackTrace();
                        super.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed here as well as in onSuccess and onFailure, so the
                        // indicator is cleared whichever callback runs last.
                        dismissFristLoading();
                        super.onComplete();
                    }
                });


    }


    @Override
    protected void onPause() {
        // Always pauses the player when the activity leaves the foreground; onResume restarts it
        // only if the header had not scrolled to fully opaque.
        mVideoPlayer.getCurrentPlayer().onVideoPause();

        super.onPause();

    }


    @Override
    protected void onResume() {
        if (!isSmall)
            mVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();

    }


    @Override
    public void onBackPressed() {
        // If the player is in window fullscreen, the back press only leaves fullscreen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the manager's last listener before releasing all players, unless
        // setReleaseAllVideos(false) was called.
        if (releaseAllVideos) {
            GSYVideoManager.instance().setLastListener(null);
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * 友盟回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share callbacks from the share popup reach the
        // SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
