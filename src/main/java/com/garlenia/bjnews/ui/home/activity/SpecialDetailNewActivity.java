/*
 * Shows one topic page, fetched from the API by the "uuid" extra: a header with cover image,
 * expandable description, optional video and a two-column grid of modules, followed by a list with
 * one entry per module. Both the grid adapter and the list adapter read the same mSpecialList, so
 * filling it once and notifying both refreshes the two views. Scrolling the list fades the title
 * bar from transparent to white, shows a sticky TabLayout once the header is passed, and pauses or
 * resumes the header video. getContentViewId reads uuid before init runs, and init builds the list
 * header before the grid because the grid lives inside that header. Only then does it start the
 * request.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.ui.home.adapter.SpecialDetailTimeLineNewAdapter;
import com.garlenia.bjnews.ui.home.adapter.SpecialModelGridAdapter;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.utils.OffsetLinearLayoutManager;
import com.garlenia.bjnews.utils.ShareHelper;
import com.garlenia.bjnews.widget.ExpandableTextView;
import com.garlenia.bjnews.widget.ScaleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.umeng.socialize.UMShareAPI;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import butterknife.BindView;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情页新版
 */
public class SpecialDetailNewActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.iv_deepreading_share)
    ImageView iv_deepreading_share;

    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    @BindView(R.id.rv_special_new)
    RecyclerView rv_special_new;

    //滚动部分
    @BindView(R.id.tl_model)
    TabLayout tl_model;

    @BindView(R.id.view_white)
    View view_white;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * True while the header has scrolled out of view; onResume reads it to avoid restarting a
     * video the scroll listener paused.
     */
    private boolean isSmall;
    private boolean isFromDeepReading = false;

    /**
     * Only replaced when the page is opened with isFromDeepReading; the share button that uses it
     * is shown only in that case.
     */
    private DeepReadingBean mDeepReadingBean = new DeepReadingBean();

    /**
     * Modules actually displayed; module at index i appears at list adapter position i + 1 (the
     * header is position 0) and under tab i + 1.
     */
    private List<SpecialListBean> mSpecialList = new ArrayList<>();

    private SpecialDetailTimeLineNewAdapter specialDetailTimeLineNewAdapter;
    private OffsetLinearLayoutManager specialNewManager;

    /**
     * Topic id from the launching intent; sent both in the detail request and in the share
     * page-view event.
     */
    private String uuid = "";

    /**
     * Last successful detail response; the share button does nothing while it is null.
     */
    private SpecialDetailBean specialTempDetailBean = null;

    //专题列表model
    private NewsListInfoRowBean mSpecialListBean = new NewsListInfoRowBean();

    /**
     * Holds the most recent state bundle, from init or onSaveInstanceState, and is handed out by
     * getTempBundle.
     */
    private Bundle tempBundle = new Bundle();

    private ShareModel mShareModel = new ShareModel();

    private ShareHelper mShareHelper = new ShareHelper();

    @Override
    protected int getContentViewId() {

        Bundle bundle = getIntent().getExtras();
        uuid = bundle.getString("uuid");

        return R.layout.activity_special_detail_new;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps a reference to the outgoing state so getTempBundle returns what was saved on the
        // latest save.
        tempBundle = outState;
    }

    private SpecialModelGridAdapter specialModelGridAdapter;

    private boolean isShowVideo = false;

    /**
     * Small-window video size in pixels, set from 154 x 86 dp only when a header video is found.
     */
    private int smallVideoW;
    private int smallVideoH;

    public boolean isReleaseAllVideos() {
        return releaseAllVideos;
    }

    public void setReleaseAllVideos(boolean releaseAllVideos) {
        this.releaseAllVideos = releaseAllVideos;
    }

    /**
     * When true, onDestroy releases every GSY player; setting it false keeps players alive past
     * this activity.
     */
    public boolean releaseAllVideos = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromDeepReading = bundle.getBoolean("isFromDeepReading", false);
            if (isFromDeepReading) {
                mDeepReadingBean = (DeepReadingBean) bundle.getSerializable("mDeepReadingBean");
                iv_deepreading_share.setVisibility(View.VISIBLE);
            }
        }

        tempBundle = savedInstanceState;

        initListNewView();
        initNestedScrollView();
        initGridNewModelView();

        getSpecialDetailInfo();
    }

    /**
     * Starts fully transparent (alpha 0) so the cover image shows through until the scroll
     * listener raises the alpha.
     */
    private void initNestedScrollView() {
        rl_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
    }

    /**
     * Restyles the tabs after layout by posting to the TabLayout: each tab gets 15sp text, no
     * forced capitals, a width equal to its text width and 10dp side margins. Tab 0 is the empty
     * placeholder added for the list header, so it gets zero width and margins and stays
     * invisible. The tab text view is reached through reflection on the private "textView" field;
     * if that field is missing or inaccessible the stack trace is printed and the tabs not yet
     * handled keep their default look.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = DensityUtils.dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                        mTextView.setAllCaps(false);

                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text view has not been laid out yet; measure(0,
                        // 0) passes unspecified specs so it reports its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        if (i==0) {
                            params.width = 0;
                            params.leftMargin = 0;
                            params.rightMargin = 0;
                        } else {
                            params.width = width;
                            params.leftMargin = dp10;
                            params.rightMargin = dp10;
                        }
                        tabView.setLayoutParams(params);


                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public Bundle getTempBundle() {
        return tempBundle;
    }

    /**
     * Builds the module grid inside the list header; rv_special_model is only non-null after
     * initListNewView has inflated that header.
     */
    private void initGridNewModelView() {
        specialModelGridAdapter = new SpecialModelGridAdapter(mSpecialList);

        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);

        rv_special_model.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(App.getAppContext(), 10), false));
        rv_special_model.setLayoutManager(mLayoutManager);
        rv_special_model.setAdapter(specialModelGridAdapter);
        // Nested scrolling is off so the grid does not take scroll gestures from the outer list it
        // sits in.
        rv_special_model.setFocusable(false);
        rv_special_model.setNestedScrollingEnabled(false);

        specialModelGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //联动gridview
                fromGridOnclikPostion = (position + 1);

                // Shows the white strip right away instead of waiting for the scroll listener to
                // reveal it.
                view_white.setVisibility(View.VISIBLE);
                specialNewManager.scrollToPositionWithOffset((position + 1), 0);

            }
        });
    }

    /**
     * One-shot tab target set by a grid tap; -1 means none pending, and onScrolled resets it to -1
     * after using it.
     */
    public int fromGridOnclikPostion = -1;

    /**
     * These views live in the list header, not the activity layout, so they are looked up by hand
     * in initListNewView rather than bound.
     */
    BjnewGSYVideoPlayer mVideoPlayer;
    ScaleLayout sl_layout;
    TextView tv_closetext;
    ExpandableTextView expandableTextView;
    ImageView iv_headiamge;
    RecyclerView rv_special_model;

    View view_line_8;

    /**
     * 初始化list_view
     */
    private void initListNewView() {
        //头部内容
        View specialmodelview_head = getLayoutInflater().inflate(R.layout.head_special_detail_new, null);

        sl_layout = specialmodelview_head.findViewById(R.id.sl_layout);
        iv_headiamge = specialmodelview_head.findViewById(R.id.iv_headiamge);
        mVideoPlayer = specialmodelview_head.findViewById(R.id.video_view);
        expandableTextView = specialmodelview_head.findViewById(R.id.expand_text_view);
        tv_closetext = specialmodelview_head.findViewById(R.id.tv_closetext);

        rv_special_model = specialmodelview_head.findViewById(R.id.rv_special_model);
        view_line_8 = specialmodelview_head.findViewById(R.id.view_line_8);

        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                MyLogger.e("isExpanded" + isExpanded);
                // The close text is shown only while the description is expanded; tapping it
                // forwards the click to the expandable view, which collapses it.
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
                expandableTextView.onClick(v);
            }
        });

        //数据处理
        specialDetailTimeLineNewAdapter = new SpecialDetailTimeLineNewAdapter(mSpecialList);
        // The header becomes adapter position 0, which is why every module index is shifted by one
        // in the grid and tab mapping.
        specialDetailTimeLineNewAdapter.addHeaderView(specialmodelview_head);
        specialNewManager = new OffsetLinearLayoutManager(mContext);
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.color_f4f4f4)
                .size(DensityUtils.dip2px(App.getAppContext(), 8))
                .build();
        rv_special_new.addItemDecoration(divider);
        rv_special_new.setLayoutManager(specialNewManager);
        rv_special_new.setAdapter(specialDetailTimeLineNewAdapter);

        rv_special_new.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //滚动的位置跟透明度
                getScollYDistance();

                int scrollY = recyclerView.computeVerticalScrollOffset();

                MyLogger.e("-444-" + scrollY);


                // 最大高度
                int maxH = sl_layout.getHeight() - rl_title.getHeight();

                if (maxH == 0) {
                    return;
                }

                //透明度变化
                int alpha = scrollY * 255 / maxH;

                // While the bar is see-through, light icons sit on the cover image and the title
                // text and divider line stay hidden; once opaque, dark icons, the title and the
                // line are shown.
                if (alpha < 255) {
                    iv_right.setImageResource(R.mipmap.read_icon_share);
                    iv_left.setImageResource(R.mipmap.video_back_white);
                    rl_title.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

                    view_line.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);

                } else {

                    iv_right.setImageResource(R.mipmap.home_icon_share);
                    iv_left.setImageResource(R.mipmap.icon_back);
                    rl_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    view_line.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                }

                // Tabs are only managed when modules exist, since otherwise only the empty
                // placeholder tab would be present.
                if (mSpecialList.size() != 0) {

                    //最大高度处理
                    MyLogger.e("-666-" + recyclerView.getChildAt(0).getHeight());
                    // The sticky tabs and white strip appear once the offset reaches the first
                    // attached child's height less the title bar, which is where the content meets
                    // the bar.
                    if (scrollY < recyclerView.getChildAt(0).getHeight() - (rl_title.getHeight())) {
                        tl_model.setVisibility(View.GONE);
                        view_white.setVisibility(View.GONE);
                    } else {
                        tl_model.setVisibility(View.VISIBLE);
                        view_white.setVisibility(View.VISIBLE);
                    }

                    //第一个可见的position
                    int firstVisible = specialNewManager.findFirstVisibleItemPosition();

                    MyLogger.e("-FirstVisible-" + firstVisible);

                    // setScrollPosition only moves the indicator and does not select a tab, so it
                    // does not fire onTabSelected and start another scroll. Tab index equals
                    // adapter position, so the first visible item maps straight to a tab.
                    if (fromGridOnclikPostion == -1) {
                        tl_model.setScrollPosition(firstVisible, 0f, true);
                    } else {
                        tl_model.setScrollPosition(fromGridOnclikPostion, 0f, true);
                        //重置为-1，消耗掉位置点击回传后赋值得到的position
                        fromGridOnclikPostion = -1;
                    }
                }

                // The same alpha threshold decides the video: below 255 the header counts as on
                // screen and a paused video resumes; otherwise a playing video is paused and
                // isSmall is set for onResume.
                if (alpha < 255) {
                    //顶部在可视范围
                    //根据播放状态恢复播放
                    if (mVideoPlayer.getCurrentState() == BjnewGSYVideoPlayer.CURRENT_STATE_PAUSE) {
                        mVideoPlayer.getCurrentPlayer().onVideoResume();
                    }
                    isSmall = false;
                } else {
                    //顶部不在可视范围
                    //根据播放状态暂停播放
                    if (mVideoPlayer.getCurrentState() == BjnewGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                        mVideoPlayer.getCurrentPlayer().onVideoPause();
                    }
                    isSmall = true;
                }
            }
        });

        // Focus is disabled so the list does not jump to a focused child when content loads.
        rv_special_new.setFocusable(false);
        rv_special_new.setNestedScrollingEnabled(false);

        tl_model.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index is used directly as adapter position, which works because tab 0 is the
                // placeholder for the header at position 0.
                specialNewManager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab scrolls back to the start of that module, which
                // onTabSelected would not do.
                specialNewManager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }
        });
    }

    /**
     * Estimates the vertical scroll offset as first visible position times that item's height,
     * minus the item's top. For example, position 2, height 300 and top -50 give 600 - (-50) =
     * 650. The estimate is exact only when all items above share that height, which is why the
     * framework offset is logged next to it.
     */
    public int getScollYDistance() {
        //第一个可见的位置
        int firstVisiblePosition = specialNewManager.findFirstVisibleItemPosition();

        //获取对应的viewItem
        View itemView = specialNewManager.findViewByPosition(firstVisiblePosition);

        //通过item的高度乘以当前第一个可见的item的位置估算当前滚动的位置
        int itemHeight = itemView.getHeight();
        int itemTop = itemView.getTop();

        int position = firstVisiblePosition * itemHeight;

        //计算当前滚动的位置
        int distance = position - itemTop;

        MyLogger.e("--111-" + position);
        MyLogger.e("--222-" + itemTop);
        MyLogger.e("--333-" + distance);
        MyLogger.e("--555-" + rv_special_new.computeVerticalScrollOffset());

        return distance;
    }

    /**
     * Handles the back, deep-reading share and share buttons by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_deepreading_share:
                if (mDeepReadingBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mDeepReadingBean", mDeepReadingBean);
                    // Passes the deep-reading bean on to the share screen; nothing happens when it
                    // is null.
                    readyGo(DeepReadingShareActivity.class, bundle);
                }
                break;

            case R.id.iv_right:
                if (specialTempDetailBean != null) {
                    // Share needs storage permission; on denial a toast is shown and nothing is
                    // sent or opened.
                    new RxPermissions(this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // 发起上传请求
                                    HttpManager.getInstance().createReq(ApiStore.class)
                                            .pv("bjnews", "share", "article_detail", "android", "" + uuid)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new BaseNoUIObserver<Response>() {
                                                @Override
                                                public void onSuccess(Response response, String msg) {

                                                }
                                            });
                                    // The share popup text comes from the cached detail response,
                                    // so sharing reflects the last successful load.
                                    mShareModel.setDesc(specialTempDetailBean.getDesc() + "");
                                    mShareModel.setTitle(specialTempDetailBean.getTitle() + "");
                                    mShareModel.setUrl(specialTempDetailBean.getShare_url() + "");
                                    mShareHelper.showPopupWindow(mContext, mShareModel);
                                } else {
                                    showToast("您暂无存储权限~");
                                }
                            });
                }

                break;
        }
    }


    /**
     * Loads the topic detail and, on success, fills the header, tabs and shared module list. The
     * disposable is registered with the base activity, and loading is dismissed on success,
     * failure and completion. A 404 result code or a failure shows the no-data view.
     */
    private void getSpecialDetailInfo() {
        showFristLoading();
        HttpManager.getInstance().createReq(ApiStore.class).getSpecialInfo("desc", uuid).
                compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<SpecialDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onResultCode(int code) {
                super.onResultCode(code);
                switch (code) {
                    case 200:
                        break;
                    case 404:
                        rl_nodata.setVisibility(View.VISIBLE);
                        break;
                }
            }


            @Override
            public void onSuccess(SpecialDetailBean specialDetailBean, String msg) {
                dismissFristLoading();
                if (specialDetailBean != null) {
                    specialTempDetailBean = specialDetailBean;
                    if (specialDetailBean.getExt_data() != null) {
                        if (!TextUtils.isEmpty(specialDetailBean.getExt_data().getInner_cover())) {
                            GlideImageLoader.loadImage(mContext, specialDetailBean.getExt_data().getInner_cover(), iv_headiamge, new RequestOptions().placeholder(R.mipmap.defult_big));
                        }
                    }

                    if (!TextUtils.isEmpty(specialDetailBean.getTitle())) {
                        tv_title.setText("" + specialDetailBean.getTitle());
                    }

                    expandableTextView.setText(specialDetailBean.getDesc());

                    if (specialDetailBean.getList() != null && specialDetailBean.getList().size() != 0) {

                        // Empty placeholder tab paired with the header at adapter position 0;
                        // reflex later gives it zero width.
                        TabLayout.Tab item = tl_model.newTab();
                        item.setText("");
                        tl_model.addTab(item);

                        for (int i = 0; i < specialDetailBean.getList().size(); i++) {

                            // Modules of type "4" are not listed or tabbed; the others are
                            // appended to mSpecialList with one tab each, keeping tab i + 1
                            // aligned with mSpecialList index i.
                            if (!"4".equals(specialDetailBean.getList().get(i).getModule_type())) {
                                mSpecialList.add(specialDetailBean.getList().get(i));

                                TabLayout.Tab mTab = tl_model.newTab();
                                mTab.setText(specialDetailBean.getList().get(i).getModule_name() + "");
                                tl_model.addTab(mTab);

                            } else {
                                MyLogger.e("---www1");
                                // A type "4" module only supplies the header video when its first
                                // manuscript has a row with a non-empty video URL; if several
                                // qualify, the last one checked wins.
                                if (specialDetailBean.getList().get(i).getManuscript_list() != null &&
                                        specialDetailBean.getList().get(i).getManuscript_list().size() != 0 &&
                                        specialDetailBean.getList().get(i).getManuscript_list().get(0).getRow() != null &&
                                        specialDetailBean.getList().get(i).getManuscript_list().get(0).getRow().getExt_data() != null &&
                                        !TextUtils.isEmpty(specialDetailBean.getList().get(i).getManuscript_list().get(0).getRow().getExt_data().getVideo_url())) {

                                    isShowVideo = true;
                                    MyLogger.e("---www2");
                                    mSpecialListBean = specialDetailBean.getList().get(i).getManuscript_list().get(0).getRow();
                                }
                            }
                        }

                        // Runs only after all tabs have been added, since the posted task restyles
                        // whatever tabs exist at layout time.
                        reflex(tl_model);

                        if (isShowVideo) {
                            //展示video以及sl 16：9条件
                            sl_layout.setScale(0.56f);

                            MyLogger.e("---www3");
                            smallVideoW = CommonUtil.dip2px(mContext, 154);
                            smallVideoH = CommonUtil.dip2px(mContext, 86);
                            mVideoPlayer.setVisibility(View.VISIBLE);
                            mVideoPlayer.setThumbUrl(mSpecialListBean.getCover());
                            mVideoPlayer.setUp(mSpecialListBean.getExt_data().getVideo_url(), false, mSpecialListBean.getTitle());
                            // Checks the network and shows the player's Wi-Fi prompt right away
                            // instead of waiting for a tap.
                            mVideoPlayer.nowShowWifiDialog();

                        } else {
                            mVideoPlayer.setVisibility(View.GONE);
                            sl_layout.setScale(-1);
                            MyLogger.e("--fff-");
                        }

                        // Both adapters wrap mSpecialList, so both must be notified after it is
                        // filled.
                        specialDetailTimeLineNewAdapter.notifyDataSetChanged();
                        specialModelGridAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                dismissFristLoading();
                rl_nodata.setVisibility(View.VISIBLE);
                showToast("" + e.getMsg());
                e.printStackTrace();
                super.onFailure(e);
            }

            @Override
            public void onComplete() {
                dismissFristLoading();
                super.onComplete();
            }
        });
    }

    @Override
    protected void onPause() {
        // Pauses unconditionally; onResume resumes only when the header was visible (isSmall
        // false).
        mVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (!isSmall) {
            mVideoPlayer.getCurrentPlayer().onVideoResume();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Leaves full-screen video first; the activity closes only when no full-screen player was
        // active.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the last listener before releasing so the global manager does not call back into
        // this destroyed activity.
        if (releaseAllVideos) {
            GSYVideoManager.instance().setLastListener(null);
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share callbacks started from the popup are
        // delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
