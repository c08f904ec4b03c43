/*
 * Hosts the app's four bottom tabs and a full-screen side drawer that lists the news channels and
 * the hot columns, and it routes app-wide EventBus events to tab changes, status-bar changes and
 * detail screens. Channel data is shared through mShowNewscolumBeans, which is filled from local
 * SPUtils storage or the network. Changes are flagged in isNeedRefresh and saved and broadcast
 * only when the drawer closes. On first launch a privacy notice must be accepted before the
 * storage permission is requested. Back presses pass through exit(), which needs a second press
 * within two seconds to finish.
 */
package com.garlenia.bjnews;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.event.AlterBarcolorEvent;
import com.garlenia.bjnews.event.ChannlDataChangeEvent;
import com.garlenia.bjnews.event.GotoHomeTabEvent;
import com.garlenia.bjnews.event.GotolivingEvent;
import com.garlenia.bjnews.event.GotolivingTabEvent;
import com.garlenia.bjnews.event.GotowoyaobanshiEvent;
import com.garlenia.bjnews.event.GotowoyaobanshiTabEvent;
import com.garlenia.bjnews.event.HandleAwakeEvent;
import com.garlenia.bjnews.event.HotcolumEvent;
import com.garlenia.bjnews.event.JpushIsCommingEvent;
import com.garlenia.bjnews.event.OpenDrawerLayoutEvent;
import com.garlenia.bjnews.event.VideoCallbackEvent;
import com.garlenia.bjnews.helper.ItemDragCallback;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.GetChannelBean;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.MySubscriptionsActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.TopNewsStoryActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.home.adapter.HomeChannelAdapter;
import com.garlenia.bjnews.ui.home.adapter.HomeHotcolumAdapter;
import com.garlenia.bjnews.ui.home.fragment.HomeFragment;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.mine.fragment.MineFragment;
import com.garlenia.bjnews.ui.myservice.fragment.NmgServiceFragment;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.ui.video.fragment.VideoFragment;
import com.garlenia.bjnews.widget.FragmentTabHost;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Bound by ButterKnife, then assigned again by findViewById in init with the same id.
     */
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    //侧滑栏列表
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;
    //侧滑栏热门栏目列表
    @BindView(R.id.rv_hotcolum)
    RecyclerView rvHotcolum;
    /**
     * Drawer content panel; changeLiftMenuWidthAndHight stretches it to the full screen size.
     */
    @BindView(R.id.ly_leftmenu)
    LinearLayout lyLeftmenu;
    /**
     * Drawer whose open and close callbacks drive lazy channel loading and channel persistence.
     */
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;

    //栏目集合
    List<HotcolumBean> mHotcolumBeans = new ArrayList<>();
    /**
     * Adapter for the hot column grid; it holds the mHotcolumBeans list itself, so that list is
     * refilled in place with clear/addAll rather than replaced.
     */
    private HomeHotcolumAdapter mHomeHotcolumAdapter;

    //每次退出栏目设置的回调刷新操作;true-需要刷新，栏目有改动  ；false-不需要刷新，栏目无改动
    private boolean isNeedRefresh = false;
    //栏目数据是否请求成功
    private boolean haveInitChannelData = false;
    //热门栏目数据是否请求成功
    private boolean haveInitHotcolumData = false;

    /**
     * Time in ms of the last back press that showed the exit toast; 0 means no press yet, so the
     * first press always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Adapter over mShowNewscolumBeans; callers must mutate that same list and call
     * notifyDataSetChanged, because replacing the reference would detach it from the adapter.
     */
    private HomeChannelAdapter mHomeChannelAdapter;
    /**
     * Lets the user drag channel items to reorder them, through ItemDragCallback.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Channels currently shown in the drawer; it is saved under the "channle" key when the drawer
     * closes while isNeedRefresh is set.
     */
    private List<NewscolumBean> mShowNewscolumBeans = new ArrayList<>();

    /**
     * Used by getTabItemView, so it must be set in init before the tab loop runs.
     */
    private LayoutInflater layoutInflater;
    // 定义数组来存放Fragment界面
    private Class fragmentArray[] = {HomeFragment.class, VideoFragment.class, NmgServiceFragment.class, MineFragment.class};
    // 定义数组来存放按钮文字
    private String mTextviewArray[] = {"首页", "视频", "服务", "我的"};
    //当前页
    private int currentTabId = 0;
    // 定义数组来存放按钮图片
    private int mImageViewArray[] = {R.drawable.selector_drawable_home,
            R.drawable.selector_drawable_home_video,
            R.drawable.selector_drawable_home_service,
            R.drawable.selector_drawable_home_mine};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MyLogger.e("onSaveInstanceState", "---");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //关闭侧滑功能
        mSwipeBackHelper.setSwipeBackEnable(false);
        // Registering here makes EventBus deliver any pending sticky HandleAwakeEvent right away;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // A non-null bundle means the activity is being recreated, so the whole fragment back
        // stack is popped before the tabs are rebuilt.
        if (savedInstanceState != null) {
            MyLogger.e("savedInstanceState", "不为NULL");
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            MyLogger.e("savedInstanceState", "为NULL");
        }
        layoutInflater = LayoutInflater.from(this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab, and realtabcontent is the container the tab fragments are
        // placed in.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // fragmentArray, mTextviewArray and mImageViewArray are parallel arrays indexed by tab
        // position: 0 home, 1 video, 2 service, 3 mine. The label also serves as the tab spec's
        // tag.
        for (int i = 0; i < fragmentArray.length; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        // Replaces each tab indicator's click handling, so every user tab switch passes through
        // this listener and keeps currentTabId in step.
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            final int index = i;
            mTabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Stops any playing video before a tab change, so playback does not continue
                    // behind another tab.
                    GSYVideoManager.releaseAllVideos();
                    MyLogger.e("---index---", "---关闭---" + index);
                    MyLogger.e("---currentTabId---", "---关闭---" + currentTabId);
                    // Tapping the tab that is already selected refreshes it instead of switching.
                    // This applies only to home (0) and video (1), whose fragments are looked up
                    // by the same label text used as the tab tag.
                    if (currentTabId ==index) {
                        switch (index) {
                            case 0:
                                HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("首页");
                                if (homeFragment != null) {
                                    homeFragment.refreshData();
                                }
                                break;
                            case 1:
                                VideoFragment videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("视频");
                                if (videoFragment != null) {
                                    videoFragment.refreshData();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // currentTabId must be updated before the switch, so the next tap can be
                    // recognised as a repeat tap.
                    currentTabId = index;
                    mTabHost.setCurrentTab(index);
                }
            });
        }

        //设置列表为网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // Four-column grid of channels; the adapter and the drag helper share the same adapter
        // instance.
        mHomeChannelAdapter = new HomeChannelAdapter(R.layout.item_homechannel, mShowNewscolumBeans);
        rvChannel.setAdapter(mHomeChannelAdapter);
        rvChannel.setLayoutManager(layoutManager);
        // ItemDragCallback gets the adapter so that a drag can reorder its items.
        ItemDragCallback itemDragCallback = new ItemDragCallback(mHomeChannelAdapter);
        mItemTouchHelper = new ItemTouchHelper(itemDragCallback);
        mItemTouchHelper.attachToRecyclerView(rvChannel);

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 4);
        // The hot columns use a separate four-column grid and adapter, filled later by
        // getHotColumnList.
        mHomeHotcolumAdapter = new HomeHotcolumAdapter(R.layout.item_homehotcolum, mHotcolumBeans);
        rvHotcolum.setAdapter(mHomeHotcolumAdapter);
        rvHotcolum.setLayoutManager(layoutManager2);

        // The drawer panel is sized to the full screen before the drawer is first shown.
        changeLiftMenuWidthAndHight();
        dlMain.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Channels are loaded lazily on the first opening of the drawer when the local
                // copy read in init was empty. Once haveInitChannelData is true, later openings do
                // nothing.
                if (!haveInitChannelData) {
                    getDataFromNetOrLocal();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                MyLogger.e("------", "---关闭---");
                // Only when something flagged a change (a network load, or a caller of
                // setNeedRefresh) is the current order saved and ChannlDataChangeEvent posted. The
                // flag is then cleared, so closing the drawer again does not post a second time.
                if (isNeedRefresh) {
                    SPUtils.setDataList("channle", mShowNewscolumBeans);
                    EventBus.getDefault().post(new ChannlDataChangeEvent());

                    isNeedRefresh = false;
                }


            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        //先从本地取，取到直接赋值
        List<NewscolumBean> newscolumBeans = new ArrayList<>();

        // A non-empty saved list is shown at once and marks the channels as loaded. If the list is
        // empty or null, the drawer loads it when it is first opened.
        newscolumBeans = SPUtils.getDataList("channle", NewscolumBean.class);

        if (newscolumBeans != null && newscolumBeans.size() != 0) {

            mShowNewscolumBeans.clear();
            mShowNewscolumBeans.addAll(newscolumBeans);
            mHomeChannelAdapter.notifyDataSetChanged();
            haveInitChannelData = true;
        }

        // haveInitHotcolumData is still false at this point, so the hot columns are always
        // requested on creation.
        if (!haveInitHotcolumData) {
            getHotColumnList();
        }
        // The "dcShowedMainGuide" flag is set only when the user accepts the privacy notice. Until
        // then the notice is shown on every launch, and the permission request waits for
        // acceptance.
        if (SPUtils.getBoolean("dcShowedMainGuide", false)) {
            checkPermissionWRITESTORAGE();
        } else {

            showUserPrivateNotice();
        }

    }

    /**
     * Asks for external storage write permission through RxPermissions; nothing else depends on
     * the answer here.
     */
    private void checkPermissionWRITESTORAGE() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {

                    if (aBoolean) {
                        //申请成功
                    }
                });
    }

    /**
     * The dialog cannot be cancelled with back or by tapping outside, so the user must either
     * agree or quit. Quitting finishes the activity without saving the flag.
     */
    private void showUserPrivateNotice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_userprivate_notice, null);
        builder.setView(view);
        TextView tvNormalUpdate = view.findViewById(R.id.tv_normalupdate);
        TextView tvUserProtocol = view.findViewById(R.id.tv_user_protocol);
        TextView tvQuit = view.findViewById(R.id.tv_quit);

        AlertDialog progressDialog = builder.create();
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                finish();
            }
        });
        tvNormalUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving the flag before the permission request makes later launches skip the
                // notice and go straight to the request.
                SPUtils.save("dcShowedMainGuide", true);
                progressDialog.dismiss();
                checkPermissionWRITESTORAGE();

            }
        });
        // Styles the two document titles as tappable links.
        handleTextShow(tvUserProtocol);


        progressDialog.show();
        // Clears the default window background, so only the inflated layout's own background is
        // visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Builds "点击《隐私政策》和《用户使用协议》查看完整版" and makes the two bracketed titles clickable, each opening
     * its page in WebShowActivity.
     */
    private void handleTextShow(TextView tvUserProtocol) {

        String preString = "点击";
        String secretString = "《隐私政策》";
        String midString = "和";
        String protocolString = "《用户使用协议》";
        String endString = "查看完整版";

        String totalString = preString + secretString + midString + protocolString + endString;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                totalString);
        ClickableSpan clickableSpan = new ClickableSpan() {// 点击事件
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("url", "http://news.example/details/proto/privacy.html");
                readyGo(WebShowActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                // 去掉下划线
                ds.setUnderlineText(false);
                // The span background is set to white, and the link colour comes from the separate
                // ForegroundColorSpan.
                ds.bgColor = ContextCompat.getColor(App.getAppContext(), R.color.white);
            }
        };
        // Span offsets come from the piece lengths: "点击" is 2 characters and "《隐私政策》" is 6, so the
        // first link covers 2..8. "和" is 1 character and "《用户使用协议》" is 8, so the second link
        // covers 9..17 of the 22 characters. The literal 2 equals preString.length().
        spannableStringBuilder.setSpan(clickableSpan, 2, (preString + secretString).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder
                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.color_themecolor)),
                        2, (preString + secretString).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanbet = new ClickableSpan() {// 点击事件
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("url", "http://news.example/details/proto/agreement.html");
                readyGo(WebShowActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 去掉下划线
                ds.setUnderlineText(false);
                ds.bgColor = ContextCompat.getColor(App.getAppContext(), R.color.white);
            }
        };
        spannableStringBuilder.setSpan(clickableSpanbet, (preString + secretString + midString).length(),
                (preString + secretString + midString + protocolString).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder
                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.color_themecolor)),
                        (preString + secretString + midString).length(),
                        (preString + secretString + midString + protocolString).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvUserProtocol.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initImmersionBar() {
        // Default status bar: white with dark icons, and content fitted below it.
        // onVideoCallbackEvent and onAlterBarcolorEvent switch between this and other settings.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Inflates one bottom tab indicator with the icon selector and label at the given index.
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = view.findViewById(R.id.iv_tab);
        TextView textView = view.findViewById(R.id.textview);
        LinearLayout linearLayout = view.findViewById(R.id.root_view);
        imageView.setImageResource(mImageViewArray[index]);
        textView.setText(mTextviewArray[index]);
        return view;
    }

    /**
     * Returns the string meta-data value for key from the application's manifest. It returns null
     * for a null context or empty key, when there is no meta-data, or when the package lookup
     * fails.
     */
    public static String getAppMetaData(Context context, String key) {
        // 获取application中指定的meta-data
        String channelName = null;
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        MyLogger.e("getAppMetaData--->", channelName);
        return channelName;
    }

    /**
     * * 功能：获取热门栏目列表
     */
    private void getHotColumnList() {
        // Fetches the hot columns on the IO scheduler and delivers the result on the main thread.
        // The subscription is handed to addDisposable.
        HttpManager.getInstance().createReq(ApiStore.class)
                .getHotColumnList()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<HotcolumBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<HotcolumBean> list, String message) {

                        // Refills the list the adapter already holds instead of assigning a new
                        // one.
                        mHotcolumBeans.clear();
                        mHotcolumBeans.addAll(list);
                        mHomeHotcolumAdapter.notifyDataSetChanged();

                        // Set only on success. Because onFailure does nothing, a failed request
                        // leaves the old list and the false flag.
                        haveInitHotcolumData = true;

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    /**
     * Local storage wins: a non-empty list saved under "channle" is shown without any request.
     * Only an empty or missing copy triggers the network fetch, which shows a loading indicator
     * until onComplete or onFailure.
     */
    private void getDataFromNetOrLocal() {

        //先从本地取，取到直接赋值then return 网络数据
        List<NewscolumBean> newscolumBeans = SPUtils.getDataList("channle", NewscolumBean.class);

        if (newscolumBeans != null && newscolumBeans.size() != 0) {

            mShowNewscolumBeans.clear();
            mShowNewscolumBeans.addAll(newscolumBeans);
            mHomeChannelAdapter.notifyDataSetChanged();
            haveInitChannelData = true;

            return;
        } else {
            //本地没取到，进行网络请求，再进行赋值
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class)
                    .getChannelList()
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new BaseObserver<GetChannelBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(GetChannelBean getChannelBean, String message) {
                            // With a null body the list stays empty and haveInitChannelData stays
                            // false, so the next drawer opening tries again.
                            if (getChannelBean == null) {
                                return;
                            }

                            // The server's last update time is kept next to the saved channel
                            // list.
                            SPUtils.save("channle_updatetime", getChannelBean.getLast_update_time());
                            List<NewscolumBean> newscolumBeans = new ArrayList<>();

                            newscolumBeans.addAll(getChannelBean.getChannel());

                            // Removes only the first "推荐" entry returned by the server, then
                            // inserts a fresh one with id "1" at index 0. A server list [A, 推荐, B]
                            // becomes [推荐, A, B].
                            for (int i = 0; i < newscolumBeans.size(); i++) {

                                if ("推荐".equals(newscolumBeans.get(i).getChannel_name())) {
                                    newscolumBeans.remove(i);
                                    break;
                                }
                            }
                            NewscolumBean newscolumBean = new NewscolumBean();
                            newscolumBean.setChannel_name("推荐");
                            newscolumBean.setChannel_id("1");
                            newscolumBeans.add(0, newscolumBean);
                            // Saves immediately, so later drawer openings and launches read the
                            // list from storage instead of the network.
                            SPUtils.setDataList("channle", newscolumBeans);

                            mShowNewscolumBeans.clear();
                            mShowNewscolumBeans.addAll(newscolumBeans);
                            mHomeChannelAdapter.notifyDataSetChanged();
                            haveInitChannelData = true;
                            // Marks the list as changed, so closing the drawer posts
                            // ChannlDataChangeEvent for listeners of the new channels.
                            isNeedRefresh = true;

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
    }

    /**
     * 设置需要刷新
     *
     * @param isNeedRefresh
     */
    public void setNeedRefresh(boolean isNeedRefresh) {
        // Lets code outside this class request that the channel list be saved and broadcast on the
        // next drawer close.
        this.isNeedRefresh = isNeedRefresh;
    }

    /**
     * Gives the drawer panel the full display width and height, so the open drawer covers the
     * whole screen.
     */
    private void changeLiftMenuWidthAndHight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = lyLeftmenu.getLayoutParams();
        layoutParams.height = heightPixels;
        layoutParams.width = widthPixels;
        lyLeftmenu.setLayoutParams(layoutParams);
    }

    /**
     * Handles the drawer's top-story entry, its view-all-subscriptions link and its close button.
     */
    @OnClick({R.id.tv_topnews_stroy, R.id.tv_lookallsub, R.id.iv_close_drawerlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_drawerlayout:
                dlMain.closeDrawers();
                break;
            //头版故事
            case R.id.tv_topnews_stroy:

                // The top-story screen opens only when a non-empty "topstory" list is already
                // saved locally; otherwise a toast is shown.
                List<TopNewsStoryBean> mTopNewsStoryBeans = SPUtils.getDataList("topstory", TopNewsStoryBean.class);

                if (mTopNewsStoryBeans == null || mTopNewsStoryBeans.size() == 0) {
                    showToast("暂无头版故事数据");

                } else {
                    readyGoThenKill(TopNewsStoryActivity.class);

                }
                break;
            case R.id.tv_lookallsub:

                // Subscriptions need the "islogined" flag; without it the user is sent to the
                // password login screen.
                if (SPUtils.getBoolean("islogined", false)) {
                    readyGo(MySubscriptionsActivity.class);
                } else {
                    ToastUtils.showToast("请先登录！");
                    readyGo(PwdLoginActivity.class);
                    return;

                }
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 stops fitting content below the status bar and type 2 restores the default from
     * initImmersionBar; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallbackEvent(VideoCallbackEvent event) {
        switch (event.getType()) {
            case 1:
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(false)
                        .init();
                break;
            case 2:
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .init();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDrawerLayoutEvent(OpenDrawerLayoutEvent event) {
        // Opens the drawer from the start edge; this in turn triggers the lazy channel load in
        // onDrawerOpened.
        dlMain.openDrawer(Gravity.START);
    }

    /**
     * 功能：处理通知栏、网页跳转过来的逻辑
     *
     * @param
     * @return
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHandleAwakeEventEvent(HandleAwakeEvent value) {

        // Sticky delivery means an event posted before this activity registered still reaches it
        // as soon as init registers.
        Bundle bundle = new Bundle();
        MyLogger.e("HandleAwakeEvent", "MainActivity");

        if (value == null) {
            return;
        }
        // The push is handled here: a splash started later must not close on its sticky notice.
        EventBus.getDefault().removeStickyEvent(JpushIsCommingEvent.class);
        // An empty name or the literal "undefined" is treated as a plain article and opened by
        // uuid.
        if (TextUtils.isEmpty(value.getName()) || "undefined".equals(value.getName())) {
            bundle.putString("uuid", value.getUuid());
            readyGo(NewsDetailActivity.class, bundle);
            EventBus.getDefault().removeStickyEvent(value);
        } else {

            // Each name picks a detail screen. The extra "type" or "special_type" values tell that
            // screen what kind of content it shows, and any unknown name opens nothing.
            switch (value.getName()) {
                //普通文章详情
                case "article":
                    bundle.putString("uuid", value.getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                    break;
                //普通视频
                case "video":
                    bundle.putString("type", "2");
                    bundle.putString("uuid", value.getUuid());
                    readyGo(VideoDetailActivity.class, bundle);
                    break;
                //直播
                case "live":
                    bundle.putString("type", "6");
                    bundle.putString("uuid", value.getUuid());
                    readyGo(LiveDetailActivity.class, bundle);
                    break;
                //普通专题
                case "normalSpecial":
                    bundle.putString("uuid", value.getUuid());
                    bundle.putString("special_type", "1");
                    readyGo(SpecialDetailActivity.class, bundle);
                    break;
                //时间轴专题
                case "timeLineSpecial":
                    bundle.putString("uuid", value.getUuid());
                    bundle.putString("special_type", "2");
                    readyGo(SpecialDetailActivity.class, bundle);
                    break;
                //新专题详情
                case "newSpecial":
                    bundle.putString("uuid", value.getUuid());
                    bundle.putString("special_type", "3");
                    readyGo(SpecialDetailThirdActivity.class, bundle);
                    break;
                //图说新闻
                case "imageSays":
                    bundle.putString("uuid", value.getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                    break;
                //头版故事
                case "story":
                    // Same local-data check as the top-story entry in the drawer.
                    List<TopNewsStoryBean> mTopNewsStoryBeans = SPUtils.getDataList("topstory", TopNewsStoryBean.class);

                    if (mTopNewsStoryBeans == null || mTopNewsStoryBeans.size() == 0) {
                        showToast("暂无头版故事数据");

                    } else {
                        readyGoThenKill(TopNewsStoryActivity.class);

                    }
                    break;
                //H5跳转
                case "url":
                    // String concatenation turns a null field into the text "null" rather than a
                    // null value. The share button's visibility and the target URL come from the
                    // event.
                    ShareModel shareModel = new ShareModel();
                    shareModel.setTitle("" + value.getTitle());
                    shareModel.setDesc("" + value.getDesc());
                    shareModel.setUrl("" + value.getUrl());
                    shareModel.setUuid("" + value.getUuid());
                    bundle.putBoolean("ShareAble", value.isShowShareBtn());
                    bundle.putSerializable("mShareModel", shareModel);
                    bundle.putString("url", value.getJumpurl());
                    readyGo(WebShowActivity.class, bundle);
                    break;
                default:
                    break;
            }
            //清除粘性事件
            EventBus.getDefault().removeStickyEvent(value);
        }
    }

    /**
     * 功能：成功加入至热门栏目，直接刷新热门栏目列表
     *
     * @param
     * @return
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotcolumEvent(HotcolumEvent value) {
        // Requests the whole hot column list again, so a newly added column appears in the drawer
        // grid.
        getHotColumnList();
    }

    /**
     * 功能：点击跳转至直播tab
     *
     * @param
     * @return
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotolivingEvent(GotolivingEvent value) {
        // Switches tabs directly and updates currentTabId, so that a later tap on this tab counts
        // as a repeat tap.
        mTabHost.setCurrentTab(1);
        currentTabId = 1;
        // Posted sticky, so the video tab receives it even if its fragment registers after this
        // switch.
        EventBus.getDefault().postSticky(new GotolivingTabEvent());
    }

    /**
     * 功能：点击跳转至我要办事tab
     *
     * @param
     * @return
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotowoyaobanshiEvent(GotowoyaobanshiEvent value) {
        // Switches to the service tab and posts a sticky event for it, in the same way as the
        // living-tab switch.
        mTabHost.setCurrentTab(2);
        currentTabId = 2;
        EventBus.getDefault().postSticky(new GotowoyaobanshiTabEvent());
    }

    /**
     * 功能：跳转至首页
     *
     * @param
     * @return
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoHomeTabEvent(GotoHomeTabEvent value) {
        // Switches to the home tab without posting a follow-up event.
        mTabHost.setCurrentTab(0);
        currentTabId = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlterBarcolorEvent(AlterBarcolorEvent value) {

        // Both branches reapply the same status-bar settings as initImmersionBar.
        if (value.getType() == 2) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in init, so that no more events are delivered to this
        // instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown. It first leaves fullscreen video if
        // GSYVideoManager reports that one was open; otherwise it goes to exit(), which is the
        // only way back finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return false;
            }
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 退出应用
    private void exit() {
        // Double-press rule with a 2000 ms window. A press at 10000 ms after an earlier press at
        // 8500 ms gives 1500 ≤ 2000, so the activity finishes. A press at 12500 ms after one at
        // 10000 ms gives 2500, so the toast shows again and the timer restarts.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("亲，再按一次您就退出应用了哦*^_^*");
            exitTime = System.currentTimeMillis();

        } else {
            finish();
        }
    }
}
