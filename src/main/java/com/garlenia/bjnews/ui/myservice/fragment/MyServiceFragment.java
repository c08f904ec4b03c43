/*
 * Shows a services screen with three mutually exclusive views that share one title bar: the
 * scrollable tile panel nsl_view, the rv_woyaobanshi grid over data1 and the rv_dongchengjiedao
 * grid over data2. showTyPE picks which view is visible and restyles the title bar to match. Most
 * tiles and grid items build a Bundle carrying "url", "ShareAble", "mShareModel" and optional
 * title flags and pass it to readyGo with WebShowActivity. The first twelve data1 entries instead
 * send their bean to FactoryDetailActivity. A sticky GotowoyaobanshiTabEvent opens the data2 grid
 * and sets isFromHome, so that leaving that grid by the back arrow or needBack posts
 * GotoHomeTabEvent; EventBus registration runs from onResume to onDestroy.
 */
package com.garlenia.bjnews.ui.myservice.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.event.GotoHomeTabEvent;
import com.garlenia.bjnews.event.GotowoyaobanshiTabEvent;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.bean.DongchengmediaBean;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.myservice.activity.FactoryDetailActivity;
import com.garlenia.bjnews.ui.myservice.activity.ZhengwuMediaActivity;
import com.garlenia.bjnews.ui.myservice.adapter.HomeNewsDongchengmediaAdapter;
import com.garlenia.bjnews.widget.GridDividerItemDecoration;
import com.luck.picture.lib.permissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class MyServiceFragment extends BaseFragment {

    /**
     * Grid over data1, four columns wide, shown only in state 2 of showTyPE.
     */
    @BindView(R.id.rv_woyaobanshi)
    RecyclerView rv_woyaobanshi;
    /**
     * Grid over data2, shown only in state 3 of showTyPE; needBack tests its visibility to decide
     * whether a back press is consumed.
     */
    @BindView(R.id.rv_dongchengjiedao)
    RecyclerView rv_dongchengjiedao;
    /**
     * Clicking this tile calls showTyPE(3), which swaps the tile panel for the data2 grid.
     */
    @BindView(R.id.ly_tab1)
    LinearLayout ly_tab1;
    /**
     * The ly_tabN_md1 tiles call serviceMoudle with index N+3 and the ly_tabN_md2 tiles with index
     * N-1, for N from 1 to 4; for example, ly_tab3_md1 passes 6 and ly_tab4_md2 passes 3.
     */
    @BindView(R.id.ly_tab1_md1)
    LinearLayout ly_tab1_md1;
    @BindView(R.id.ly_tab1_md2)
    LinearLayout ly_tab1_md2;
    @BindView(R.id.ly_tab1_md3)/*结婚登记*/
    LinearLayout ly_tab1_md3;
    /**
     * Clicking this tile only calls readyGo with ZhengwuMediaActivity and passes no Bundle.
     */
    @BindView(R.id.ly_tab2)
    LinearLayout ly_tab2;
    @BindView(R.id.ly_zhengwu_tab1)/*办事指南*/
    LinearLayout ly_zhengwu_tab1;
    @BindView(R.id.ly_zhengwu_tab2)/*进度查询*/
    LinearLayout ly_zhengwu_tab2;
    @BindView(R.id.ly_zhengwu_tab3)/*在线投诉*/
    LinearLayout ly_zhengwu_tab3;
    @BindView(R.id.ly_zhengwu_tab4)/*在线评价*/
    LinearLayout ly_zhengwu_tab4;
    @BindView(R.id.ly_zhengwu_tab5)/*政务公告*/
    LinearLayout ly_zhengwu_tab5;
    @BindView(R.id.ly_zhengwu_tab6)/*政策服务*/
    LinearLayout ly_zhengwu_tab6;
    @BindView(R.id.ly_zhengwu_tab7)/*电话咨询*/
    LinearLayout ly_zhengwu_tab7;
    @BindView(R.id.tv_infosearch)/*搜索*/
    TextView tv_infosearch;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * The main tile panel; it is visible only in state 1, and scrollToTop resets its scroll
     * offset.
     */
    @BindView(R.id.nsl_view)
    NestedScrollView nsl_view;
    @BindView(R.id.ly_tab2_md1)
    LinearLayout ly_tab2_md1;
    @BindView(R.id.ly_tab2_md2)/*医疗机构*/
    LinearLayout ly_tab2_md2;
    @BindView(R.id.ly_tab2_md3)/*便民电话*/
    LinearLayout ly_tab2_md3;
    /**
     * A tile gated on the stored login flag; it opens a complaint page that carries the user's
     * stored mobile number.
     */
    @BindView(R.id.ly_tab3)
    LinearLayout ly_tab3;
    @BindView(R.id.ly_tab3_md1)
    LinearLayout ly_tab3_md1;
    @BindView(R.id.ly_tab3_md2)
    LinearLayout ly_tab3_md2;
    @BindView(R.id.ly_tab4_md1)
    LinearLayout ly_tab4_md1;
    @BindView(R.id.ly_tab4_md2)
    LinearLayout ly_tab4_md2;
    /**
     * Back arrow in the title bar; state 1 hides it and states 2 and 3 show it.
     */
    @BindView(R.id.iv_left)
    ImageView iv_left;

    /**
     * Clicking one of its first 12 positions opens FactoryDetailActivity; any later position opens
     * WebShowActivity.
     */
    private HomeNewsDongchengmediaAdapter mAdapter1;/*我要办事*/
    private HomeNewsDongchengmediaAdapter mAdapter2;/*东城街道*/
    /**
     * Filled once by initWoyaobanshi; the first 12 entries are built with the five-argument
     * constructor, and the click threshold in init depends on that count.
     */
    List<DongchengmediaBean> data1 = new ArrayList<>();
    /**
     * Filled once by initDongchengjiedao with 17 entries, each built with the three-argument
     * constructor.
     */
    List<DongchengmediaBean> data2 = new ArrayList<>();


    /**
     * Set only by the sticky event handler, and cleared the first time the user leaves the data2
     * grid through iv_left or needBack; that same step posts GotoHomeTabEvent.
     */
    private boolean isFromHome = false;/*是否是从主页进入街道*/
    private boolean isDongchengjiedao = false;


    /**
     * Adds no arguments; all state is set later in init and by events.
     */
    public static MyServiceFragment newInstance() {
        return new MyServiceFragment();
    }

    /*恢复回顶部*/
    public void scrollToTop() {
        // The view field stays null until binding, so a call made earlier does nothing instead of
        // throwing.
        if (nsl_view != null) {
            nsl_view.scrollTo(0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_myservice;
    }

    /*return-true 返回处理完成*/
    public boolean needBack() {
        // Only the data2 grid counts as a view to back out of; when the tile panel or the data1
        // grid is showing, the method returns false and leaves the back press to the caller.
        if (rv_dongchengjiedao.getVisibility() == View.VISIBLE) {
            if (isFromHome) {
                isFromHome = false;
                // Because the flag is cleared first, only the first back press after a sticky
                // event posts GotoHomeTabEvent.
                EventBus.getDefault().post(new GotoHomeTabEvent());
            }
            // Always returns to the tile panel, whether or not the home tab event was posted.
            showTyPE(1);
            return true;
        }

        return false;
    }

    /**
     * Because the subscription is sticky, an event posted before registration in onResume is still
     * delivered when registration happens, on the main thread, so the view changes in showTyPE are
     * made on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGotowoyaobanshiTabEvent(GotowoyaobanshiTabEvent event) {
        MyLogger.e("----------okokokokoko");
        isFromHome = true;
        // Removing the sticky event stops it from being delivered again on a later register call,
        // which would reopen the data2 grid without a new request.
        EventBus.getDefault().removeStickyEvent(event);
        // The flag is set before the view switch so that the first way out of this grid knows to
        // post GotoHomeTabEvent.
        showTyPE(3);
    }

    @Override
    protected void init() {
        // Built over the same data1 list that initWoyaobanshi fills later, and the click handler
        // reads data1 directly by the clicked position.
        mAdapter1 = new HomeNewsDongchengmediaAdapter(data1, true);
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 11 match the twelve five-argument entries, so position 11 opens
                // the detail screen and position 12 opens a web page; with four columns these
                // twelve fill exactly the first three grid rows.
                if (position < 12) {
                    Bundle mBundle = new Bundle();
                    // The whole bean goes to the detail screen as a Serializable under
                    // "mDongchengmediaBean".
                    mBundle.putSerializable("mDongchengmediaBean", data1.get(position));
                    readyGo(FactoryDetailActivity.class, mBundle);
                } else {
                    DongchengmediaBean bean = data1.get(position);
                    ShareModel mShareModel = new ShareModel();
                    Bundle mBundle = new Bundle();
                    // Appending "" turns a null name or jump URL into the text "null" instead of
                    // putting a null into the model or the Bundle.
                    mShareModel.setTitle(bean.getName() + "");
                    mShareModel.setDesc(bean.getName() + "");
                    mShareModel.setUuid("12");
                    mShareModel.setUrl(bean.getJumpurl() + "");
                    // Each web page opened from this screen sets "ShareAble" to false; the
                    // ShareModel, with the fixed uuid "12", is still attached under "mShareModel".
                    mBundle.putBoolean("ShareAble", false);
                    mBundle.putSerializable("mShareModel", mShareModel);
                    mBundle.putString("url", bean.getJumpurl() + "");
                    readyGo(WebShowActivity.class, mBundle);
                }
            }
        });


        // Built over data2, which initDongchengjiedao fills after this point.
        mAdapter2 = new HomeNewsDongchengmediaAdapter(data2, false);
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // There is no position threshold here, so every data2 tile opens WebShowActivity;
                // unlike the data1 web branch, it also passes the bean name as "title".
                DongchengmediaBean bean = data2.get(position);
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle(bean.getName() + "");
                mShareModel.setDesc(bean.getName() + "");
                mShareModel.setUuid("12");
                mShareModel.setUrl(bean.getJumpurl() + "");
                mBundle.putString("title", bean.getName() + "");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("url", bean.getJumpurl() + "");
                readyGo(WebShowActivity.class, mBundle);
            }
        });

        // Both grids get the same divider, 10 dp converted to pixels through DensityUtils, drawn
        // in color_f4f4f4.
        rv_woyaobanshi.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dip2px(App.getAppContext(), 10.0F), ContextCompat.getColor(App.getAppContext(), R.color.color_f4f4f4)));
        rv_dongchengjiedao.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dip2px(App.getAppContext(), 10.0F), ContextCompat.getColor(App.getAppContext(), R.color.color_f4f4f4)));

        // Four columns per row, so data1's 49 entries take 13 rows and the last row holds one
        // tile.
        rv_woyaobanshi.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_woyaobanshi.setAdapter(mAdapter1);

        rv_dongchengjiedao.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_dongchengjiedao.setAdapter(mAdapter2);


        // This must run after both adapters are created, because each init method ends with
        // notifyDataSetChanged on its adapter and would throw a NullPointerException on a null
        // field.
        initWoyaobanshi();
        initDongchengjiedao();


        /*搜索*/
        tv_infosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens the data2 grid without setting isFromHome, so backing out of it afterwards posts
        // no home tab event.
        ly_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTyPE(3);
            }
        });
        ly_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(ZhengwuMediaActivity.class);
            }
        });


        ly_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page needs the user's mobile number, so users who are not logged in are sent
                // to PwdLoginActivity instead.
                if (SPUtils.getBoolean("islogined", false)) {
                    String baseurl = "http://202.108.143.144/publicProxy/view/mobileapp/publicinspect/index.html?";
                    String area = "2977";/*区域*/
                    String areaName = "东城区";/*区域*/
                    // This relies on a UserInfoBean having been stored together with the login
                    // flag; getMobile is called on the result without a null check.
                    String cellPhone = SPUtils.getObject(UserInfoBean.class).getMobile();/*手机号*/
                    // Parameters go in a fixed order after the base, which ends in "?"; for a
                    // stored mobile M the query becomes cityCode=2977&cityName=东城区&cellPhone=M,
                    // followed by "/#toComplaint".
                    String url = baseurl + "cityCode=" + area + "&cityName=" + areaName + "&cellPhone=" + cellPhone + "/#toComplaint";

                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("ShareAble", false);
                    // Unlike the other web pages here, this one passes ShowHtmlTitle false and
                    // ShowTopTitle true, and it passes no ShareModel.
                    mBundle.putBoolean("ShowHtmlTitle", false);
                    mBundle.putBoolean("ShowTopTitle", true);
                    mBundle.putString("url", url);
                    readyGo(WebShowActivity.class, mBundle);
                } else {
                    readyGo(PwdLoginActivity.class);/*好用功能需要登录*/
                }
            }
        });

        ly_tab1_md2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMoudle(0);
            }
        });

        ly_tab2_md2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMoudle(1);
            }
        });

        ly_tab3_md2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMoudle(2);
            }
        });

        ly_tab4_md2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMoudle(3);
            }
        });

        ly_tab1_md1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMoudle(4);
            }
        });

        ly_tab2_md1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMoudle(5);
            }
        });

        ly_tab3_md1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMoudle(6);
            }
        });


        ly_tab4_md1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMoudle(7);
            }
        });

        // The marriage registration page uses one fixed URL, set both on the ShareModel and as the
        // "url" extra, with the fixed title passed as "title".
        ly_tab1_md3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle("结婚登记");
                mShareModel.setDesc("结婚登记");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://bjhysy.bjmzj.gov.cn/weimarryout/marryout/marry/index.jsp?PLATFORM_FLAG=7&personToken=PERSON_TOKEN_PLACEHOLDER&toonType=117");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("title", "结婚登记");
                mBundle.putString("url", "http://bjhysy.bjmzj.gov.cn/weimarryout/marryout/marry/index.jsp?PLATFORM_FLAG=7&personToken=PERSON_TOKEN_PLACEHOLDER&toonType=117");
                readyGo(WebShowActivity.class, mBundle);
            }
        });


        ly_tab2_md3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host activity to be a BaseActivity; any other host throws
                // ClassCastException here.
                RxPermissions rxPermissions = new RxPermissions((BaseActivity) mContext);
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> {
                            if (granted) {
                                // String concatenation turns the int into text, so the Uri is
                                // "tel:12345"; ACTION_DIAL opens the dialer with the number filled
                                // in.
                                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + 12345));
                                // FLAG_ACTIVITY_NEW_TASK is set, so the dial screen can be started
                                // from mContext even if that context is not an activity.
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent2);
                            } else {
                                // When the permission is denied, the same digits are copied to the
                                // clipboard as plain text with a null label, and a toast tells the
                                // user.
                                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText(null, "12345");
                                clipboardManager.setPrimaryClip(clipData);
                                ToastUtils.showToast("您没有拨打电话权限，电话已复制到剪切板~");
                            }
                        });
            }
        });

        // Does the same as needBack but without checking visibility, so it also returns to the
        // tile panel when the data1 grid is showing.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromHome) {
                    isFromHome = false;
                    EventBus.getDefault().post(new GotoHomeTabEvent());
                }
                showTyPE(1);
            }
        });


        // Each of the seven ly_zhengwu tabs builds the same Bundle shape: a fixed title set as
        // ShareModel title, description and "title" extra, and one fixed URL set both on the
        // ShareModel and as "url".
        ly_zhengwu_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle("办事指南");
                mShareModel.setDesc("办事指南");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/bszn/bszn_List.html");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("title", "办事指南");
                mBundle.putString("url", "http://dczwfw.bjdch.gov.cn:8080/WeChat/bszn/bszn_List.html");
                readyGo(WebShowActivity.class, mBundle);
            }
        });


        ly_zhengwu_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle("进度查询");
                mShareModel.setDesc("进度查询");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/jdcx/index.html");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("title", "进度查询");
                mBundle.putString("url", "http://dczwfw.bjdch.gov.cn:8080/WeChat/jdcx/index.html");
                readyGo(WebShowActivity.class, mBundle);
            }
        });

        ly_zhengwu_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle("在线投诉");
                mShareModel.setDesc("在线投诉");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/tszx/zxts.html");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("title", "在线投诉");
                mBundle.putString("url", "http://dczwfw.bjdch.gov.cn:8080/WeChat/tszx/zxts.html");
                readyGo(WebShowActivity.class, mBundle);
            }
        });

        ly_zhengwu_tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle("在线评价");
                mShareModel.setDesc("在线评价");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/zxpj/index.html");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("title", "在线评价");
                mBundle.putString("url", "http://dczwfw.bjdch.gov.cn:8080/WeChat/zxpj/index.html");
                readyGo(WebShowActivity.class, mBundle);
            }
        });

        ly_zhengwu_tab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle("政务公告");
                mShareModel.setDesc("政务公告");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ChannelList.html");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("title", "政务公告");
                mBundle.putString("url", "http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ChannelList.html");
                readyGo(WebShowActivity.class, mBundle);
            }
        });

        ly_zhengwu_tab6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle("政策服务");
                mShareModel.setDesc("政策服务");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ContentList.html?name=%E6%94%BF%E7%AD%96%E6%9C%8D%E5%8A%A1%E5%8C%85");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("title", "政策服务");
                mBundle.putString("url", "http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ContentList.html?name=%E6%94%BF%E7%AD%96%E6%9C%8D%E5%8A%A1%E5%8C%85");
                readyGo(WebShowActivity.class, mBundle);
            }
        });

        ly_zhengwu_tab7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel mShareModel = new ShareModel();
                Bundle mBundle = new Bundle();
                mShareModel.setTitle("电话咨询");
                mShareModel.setDesc("电话咨询");
                mShareModel.setUuid("12");
                mShareModel.setUrl("http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ContentList.html?name=%E5%92%A8%E8%AF%A2%E7%94%B5%E8%AF%9D");
                mBundle.putBoolean("ShareAble", false);
                mBundle.putSerializable("mShareModel", mShareModel);
                mBundle.putString("title", "电话咨询");
                mBundle.putString("url", "http://dczwfw.bjdch.gov.cn:8080/WeChat/gkgs/ContentList.html?name=%E5%92%A8%E8%AF%A2%E7%94%B5%E8%AF%9D");
                readyGo(WebShowActivity.class, mBundle);
            }
        });
    }

    /*1 = 服务  2 = 我要办事 3 = 东城街道*/
    public void showTyPE(int type) {
        // Any type other than 1, 2 or 3 falls through the switch and changes nothing; each case
        // sets the arrow, the title bar and the visibility of all three views, so exactly one view
        // is shown afterwards.
        switch (type) {
            case 1:/*服务*/
                iv_left.setVisibility(View.GONE);
                // The arrow icon is reset to icon_back in every state, even when the arrow is
                // hidden.
                iv_left.setImageResource(R.mipmap.icon_back);
                rl_title.setBackgroundColor(Color.WHITE);
                tv_title.setText("服务");
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_353535));
                nsl_view.setVisibility(View.VISIBLE);
                rv_woyaobanshi.setVisibility(View.GONE);
                rv_dongchengjiedao.setVisibility(View.GONE);
                break;
            case 2:/*我要办事*/
                iv_left.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.icon_back);
                rl_title.setBackgroundColor(Color.WHITE);
                tv_title.setText("我要办事");
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_353535));
                nsl_view.setVisibility(View.GONE);
                rv_woyaobanshi.setVisibility(View.VISIBLE);
                rv_dongchengjiedao.setVisibility(View.GONE);

                break;
            case 3:/*东城街道*/
                iv_left.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.icon_back);
                rl_title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                tv_title.setText("街道");
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_353535));
                nsl_view.setVisibility(View.GONE);
                rv_woyaobanshi.setVisibility(View.GONE);
                rv_dongchengjiedao.setVisibility(View.VISIBLE);
                isDongchengjiedao = true;
                break;
        }
    }

    /*服务模块*/
    private void serviceMoudle(int index) {
        // Index 0 to 7 selects one of eight service pages; the title, description and URL differ
        // per case, and everything after the switch is shared.
        ShareModel mShareModel = new ShareModel();
        Bundle mBundle = new Bundle();
        // An index outside 0 to 7 leaves the URL empty and sets no title or description, but the
        // method still opens WebShowActivity with that empty URL.
        String url = "";
        // ShowHtmlTitle is true for these pages, so they differ from the ly_tab3 complaint page,
        // which passes false.
        mBundle.putBoolean("ShowHtmlTitle", true);
        switch (index) {
            case 0:
                mShareModel.setTitle("教育资源");
                mShareModel.setDesc("教育资源");
                url = "http://web.example/dc_h5/service/index.html?id=1";/*教育资源*/
                break;
            case 1:
                mShareModel.setTitle("医疗机构");
                mShareModel.setDesc("医疗机构");
                url = "http://web.example/dc_h5/service/index.html?id=2";/*医疗机构*/
                break;
            case 2:
                mShareModel.setTitle("社区服务");
                mShareModel.setDesc("社区服务");
                url = "http://web.example/dc_h5/service/index.html?categoryId=ykzsqfwq&regionId=3&title=一刻钟社区服务圈";/*一刻钟社区服务圈*/
                break;
            case 3:
                mShareModel.setTitle("社区养老");
                mShareModel.setDesc("社区养老");
                url = "http://web.example/dc_h5/service/index.html?categoryId=sqylfwyz&regionId=3&title=社区养老服务驿站";/*社区养老服务驿站*/
                break;
            case 4:
                mShareModel.setTitle("图书馆");
                mShareModel.setDesc("图书馆");
                url = "http://web.example/dc_h5/service/index.html?categoryId=tsg&title=图书馆";/*图书馆*/
                break;
            case 5:
                mShareModel.setTitle("体育馆");
                mShareModel.setDesc("体育馆");
                url = "http://web.example/dc_h5/service/index.html?categoryId=ggtycg&regionId=3&title=公共体育场馆";/*公共体育场馆*/
                break;
            case 6:
                mShareModel.setTitle("博物馆");
                mShareModel.setDesc("博物馆");
                url = "http://web.example/dc_h5/service/index.html?categoryId=bwg&title=博物馆";/*博物馆*/
                break;
            case 7:
                mShareModel.setTitle("出入境办理");
                mShareModel.setDesc("出入境办理");
                url = "http://web.example/dc_h5/service/index.html?categoryId=crjywbljg&regionId=3&title=出入境业务办理机构";/*出入境业务办理机构*/
                break;
        }
        // The ShareModel gets the same fixed uuid "12" and the same URL as the "url" extra,
        // matching the other web pages on this screen.
        mShareModel.setUuid("12");
        mShareModel.setUrl(url);
        mBundle.putBoolean("ShareAble", false);
        mBundle.putSerializable("mShareModel", mShareModel);
        mBundle.putString("url", url);
        readyGo(WebShowActivity.class, mBundle);
    }


    /**
     * Appends 17 fixed entries, each built from a name, a jump URL and an image URL; calling it
     * again would add duplicates, because the list is never cleared.
     */
    private void initDongchengjiedao() {
        data2.add(new DongchengmediaBean("和平里街道", "https://m.weibo.cn/u/2495681122", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/94c11262jw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("安定门街道", "https://m.weibo.cn/u/3009634713", "https://tva4.sinaimg.cn/crop.2.38.1074.1074.180/b3636199jw1e6j0cq4ly0j20u014cdu3.jpg"));
        data2.add(new DongchengmediaBean("交道口街道", "https://m.weibo.cn/u/3200454417", "https://tva3.sinaimg.cn/crop.44.61.266.266.180/bec30f11jw1ecz4850iorj209z0ao3zx.jpg"));
        data2.add(new DongchengmediaBean("景山街道", "https://weibo.com/u/3272185832", "https://tva4.sinaimg.cn/crop.0.0.180.180.180/c16b4b20jw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("东华门街道", "https://m.weibo.cn/u/2775126397", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/a569117djw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("东直门街道", "https://weibo.com/u/2816241882", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/a7dc70dajw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("北新桥街道", "https://m.weibo.cn/u/3301126310", "https://tva2.sinaimg.cn/crop.68.0.374.374.180/c4c330a6gw1eel6wmhdeyj20du0bn0ug.jpg"));
        data2.add(new DongchengmediaBean("东四街道", "https://m.weibo.cn/u/2427068747", "https://tva4.sinaimg.cn/crop.0.0.180.180.180/90aa214bjw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("朝阳门街道", "https://m.weibo.cn/u/3326409560", "https://tva1.sinaimg.cn/crop.0.0.180.180.180/c644fb58jw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("建国门街道", "https://m.weibo.cn/u/1065197875", "https://tvax4.sinaimg.cn/crop.0.53.319.319.180/3f7da133ly1frfbp9rlkzj208v0btwfb.jpg"));
        data2.add(new DongchengmediaBean("前门街道", "https://m.weibo.cn/u/2429197531", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/90ca9cdbjw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("崇外街道", "https://weibo.com/u/3206627623", "https://tva1.sinaimg.cn/crop.0.0.180.180.180/4b102e20jw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("东花市街道", "https://m.weibo.cn/u/2955080367", "https://tva3.sinaimg.cn/crop.0.0.180.180.180/b022f2afjw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("龙潭街道", "https://m.weibo.cn/u/1774813711", "https://tva4.sinaimg.cn/crop.0.0.180.180.180/69c9820fjw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("体育路街道", "https://m.weibo.cn/u/2911941843", "https://tva2.sinaimg.cn/crop.48.38.337.337.180/ad90b4d3jw1e8g25oqguzj20bt0btgm6.jpg"));
        data2.add(new DongchengmediaBean("天坛街道", "https://m.weibo.cn/u/2523795065", "https://tva4.sinaimg.cn/crop.0.0.180.180.180/966e0e79jw1e8qgp5bmzyj2050050aa8.jpg"));
        data2.add(new DongchengmediaBean("永外街道", "https://weibo.com/2557195127", "https://tva1.sinaimg.cn/crop.0.0.180.180.180/986bb377jw1e8qgp5bmzyj2050050aa8.jpg"));
        // The grid has already been given mAdapter2, so the adapter must be told that the list has
        // changed before the new entries appear.
        mAdapter2.notifyDataSetChanged();
    }

    /**
     * The first 12 entries also pass a phone number and an address ahead of the name, for the
     * detail screen that positions below 12 open; the remaining 37 pass only name, jump URL and
     * image URL, and open a web page instead.
     */
    private void initWoyaobanshi() {
        data1.add(new DongchengmediaBean("65129999", "北京市东城区柏树胡同40号", "王府井建管办", "https://m.weibo.cn/u/2305490713", "https://tvax4.sinaimg.cn/crop.0.0.425.425.180/896aff19ly8fl2igtzt2lj20bt0btn02.jpg"));
        data1.add(new DongchengmediaBean("64263729", "北京市东城区和平里中街18号", "区体育局", "https://m.weibo.cn/u/2940307803", "https://tva1.sinaimg.cn/crop.0.0.180.180.180/af41895bjw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("64031118-8740", "北京市东城区什锦花园胡同23号", "区社会办", "https://m.weibo.cn/u/3909370554", "https://tva1.sinaimg.cn/crop.4.4.395.395.180/e90442bajw1eap0k159lrj20b40b440f.jpg"));
        data1.add(new DongchengmediaBean("64041867", "北京市东城区东四十一条83号院南楼516室", "区科委", "https://m.weibo.cn/u/3318598732", "https://tva3.sinaimg.cn/crop.0.0.180.180.180/c5cdcc4cjw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("84012469", "幸福大街32号", "区民政局", "https://m.weibo.cn/u/1460059140", "https://tva4.sinaimg.cn/crop.0.0.180.180.180/5706bc04jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("85120652", "东城区老钱局胡同甲14号", "区城管委", "https://m.weibo.cn/u/3338568372", "https://tvax2.sinaimg.cn/crop.73.73.182.182.180/c6fe82b4ly8fjfgxmrux0j2095095jrq.jpg"));
        data1.add(new DongchengmediaBean("67196908", "北京市东城区北花市大街14号", "区国资委", "https://m.weibo.cn/u/2450512261", "https://tva4.sinaimg.cn/crop.12.37.108.108.180/920fd985jw1ebth6u43jvj2050050q38.jpg"));
        data1.add(new DongchengmediaBean("67142585", "东城区龙潭路8号", "区园林绿化局", "https://m.weibo.cn/u/1097413555", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/416933b3jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("4006507145", "北京市东城区金宝街52号", "区政务服务办", "https://m.weibo.cn/u/1815822755", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/6c3b41a3jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("84050608", "北京市东城区东打磨厂街3号汇泉大厦四层", "区网格化服务管理中心", "https://m.weibo.cn/u/3948019271", "https://tva1.sinaimg.cn/crop.31.0.534.534.180/eb51fe47jw1eblm0xfrztj20gf0ewmzy.jpg"));
        data1.add(new DongchengmediaBean("87556343", "北京市东城区幸福大街32号", "区档案局", "https://m.weibo.cn/u/3241164273", "https://tva2.sinaimg.cn/crop.1.0.191.191.180/c1303df1jw1e8hdpxlnipj205d05b74a.jpg"));
        data1.add(new DongchengmediaBean("87556123", "北京市东城区幸福大街32号院", "区老龄办", "https://m.weibo.cn/u/1141315417", "https://tva3.sinaimg.cn/crop.0.18.154.154.180/44071759jw1ebtgygb38gj204b05a3z1.jpg"));
        data1.add(new DongchengmediaBean("区商务委", "https://m.weibo.cn/u/2122411265", "https://tva2.sinaimg.cn/crop.78.72.451.451.180/7e816d01jw1e8h946b6gbj20gf0gfjtv.jpg"));
        data1.add(new DongchengmediaBean("区纪委", "https://m.weibo.cn/u/3549191681", "https://tva4.sinaimg.cn/crop.0.0.1107.1107.180/d38c5e01gw1edamsd8qmhj20ut0utgok.jpg"));
        data1.add(new DongchengmediaBean("区工商分局", "https://m.weibo.cn/u/3241672023", "https://tva4.sinaimg.cn/crop.0.0.180.180.180/c137fd57jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区安监局", "https://m.weibo.cn/u/3655883590", "https://tva3.sinaimg.cn/crop.0.0.137.137.180/d9e85b46jw1eaib8mwp6wj203u042q32.jpg"));
        data1.add(new DongchengmediaBean("区旅游委", "https://m.weibo.cn/u/2028845887", "https://tvax3.sinaimg.cn/crop.0.0.512.512.180/78edbb3fly8fyt9cnil59j20e80e8jrg.jpg"));
        data1.add(new DongchengmediaBean("区卫计委", "https://m.weibo.cn/u/2686145343", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/a01b533fjw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区文明办", "https://m.weibo.cn/u/2636488093", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/9d259d9djw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区法院", "https://m.weibo.cn/u/3960006638", "https://tva4.sinaimg.cn/crop.0.0.720.720.180/ec08e7eejw8f1kp9okcduj20k00k03zm.jpg"));
        data1.add(new DongchengmediaBean("区统计局", "https://m.weibo.cn/u/3895306840", "https://tva1.sinaimg.cn/crop.0.0.179.179.180/e82daa58jw1eblkfvb0rdj2050050glr.jpg"));
        data1.add(new DongchengmediaBean("区文化委", "https://m.weibo.cn/u/3193132623", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/be53564fjw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区文联", "https://m.weibo.cn/u/3913717301", "https://tva3.sinaimg.cn/crop.0.0.99.99.180/e9469635jw1easnkvw6d1j202t02st8u.jpg"));
        data1.add(new DongchengmediaBean("东城区社会办", "https://m.weibo.cn/u/3909370554", "https://tva1.sinaimg.cn/crop.4.4.395.395.180/e90442bajw1eap0k159lrj20b40b440f.jpg"));
        data1.add(new DongchengmediaBean("区第一文化馆", "https://m.weibo.cn/u/2128419593", "https://tva4.sinaimg.cn/crop.0.0.180.180.180/7edd1b09jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区第一图书馆", "https://m.weibo.cn/u/1931388674", "https://tva4.sinaimg.cn/crop.204.3.1446.1446.180/731ea702jw1ec2vad4o92j21kw14j1kx.jpg"));
        data1.add(new DongchengmediaBean("区第二图书馆", "https://m.weibo.cn/u/2195609665", "https://tva3.sinaimg.cn/crop.0.0.180.180.180/82de5841jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区发改委", "https://m.weibo.cn/u/3941986855", "https://tva4.sinaimg.cn/crop.0.0.199.199.180/eaf5f227jw1ebh2ge8hajg205k05kwef.gif"));
        data1.add(new DongchengmediaBean("区产促局", "https://m.weibo.cn/u/2293971775", "https://tva4.sinaimg.cn/crop.0.0.996.996.180/88bb3b3fjw8f1ytmuecg7j20ro0rpq4d.jpg"));
        data1.add(new DongchengmediaBean("区司法局", "https://m.weibo.cn/u/3269096607", "https://tva2.sinaimg.cn/crop.1.0.388.388.180/c2da749fjw1e7jy7v3tw5j20av0aw40l.jpg"));
        data1.add(new DongchengmediaBean("区人力社保局", "https://m.weibo.cn/u/3303768140", "https://tva3.sinaimg.cn/crop.0.0.180.180.180/c4eb804cjw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区环保局", "https://m.weibo.cn/u/3338103632", "https://tva1.sinaimg.cn/crop.0.0.180.180.180/c6f76b50jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区民防局", "https://m.weibo.cn/u/3948023082", "https://tva4.sinaimg.cn/crop.0.0.640.640.180/eb520d2ajw8ebvqog5d15j20hs0hswfx.jpg"));
        data1.add(new DongchengmediaBean("区民宗办", "https://m.weibo.cn/u/1187611003", "https://tva1.sinaimg.cn/crop.6.7.159.159.180/46c9817bjw1f4lbhe0i7sj2050050glu.jpg"));
        data1.add(new DongchengmediaBean("区房管局", "https://m.weibo.cn/u/3672313267", "https://tva4.sinaimg.cn/crop.25.4.367.367.180/dae30db3jw1ebljyhzjdxj20bo0ahwfl.jpg"));
        data1.add(new DongchengmediaBean("东城园管委员会", "https://m.weibo.cn/u/2427266933", "https://tva3.sinaimg.cn/crop.337.31.843.843.180/90ad2775jw8fcsdh7e4hwj21660p6dif.jpg"));
        data1.add(new DongchengmediaBean("前大街管委会", "https://m.weibo.cn/u/2894060041", "https://tva3.sinaimg.cn/crop.0.0.180.180.180/ac7fda09jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区检察院", "https://m.weibo.cn/u/3926699196", "https://tva3.sinaimg.cn/crop.80.12.254.254.180/ea0cacbcjw1eb7nz73nvbj20b408cdi1.jpg"));
        data1.add(new DongchengmediaBean("区总工会", "https://m.weibo.cn/u/2769294865", "https://tva3.sinaimg.cn/crop.0.0.180.180.180/a5101611jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区团委", "https://m.weibo.cn/u/2627200792", "https://tva4.sinaimg.cn/crop.0.0.180.180.180/9c97e718jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区妇联", "https://m.weibo.cn/u/3357138772", "https://tva2.sinaimg.cn/crop.34.26.201.201.180/c819df54jw1echyvp3v91j207o06k3yu.jpg"));
        data1.add(new DongchengmediaBean("区残联", "https://weibo.com/u/3200361053", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/bec1a25djw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区红十字会", "https://m.weibo.cn/u/1184438434", "https://tvax3.sinaimg.cn/crop.0.3.171.171.180/0063Pecvly8fkgkd0ujezj3050050mxs.jpg"));
        data1.add(new DongchengmediaBean("公安分局", "https://m.weibo.cn/u/2072686725", "https://tva3.sinaimg.cn/crop.0.0.180.180.180/7b8ab085jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区食药监局", "https://m.weibo.cn/u/2072686725", "https://tva3.sinaimg.cn/crop.0.0.180.180.180/7b8ab085jw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("区消防支队", "https://m.weibo.cn/u/5434833051", "https://tvax1.sinaimg.cn/crop.0.0.996.996.180/005VO0lBly8fx52uiddqrj30ro0ro75i.jpg"));
        data1.add(new DongchengmediaBean("区环境卫生服务中心", "https://m.weibo.cn/u/2525759345", "https://tva1.sinaimg.cn/crop.256.0.1536.1536.180/968c0771jw8es024urtxyj21kw16o4lw.jpg"));
        data1.add(new DongchengmediaBean("区新闻报道中心", "https://m.weibo.cn/u/2404676267", "https://tva2.sinaimg.cn/crop.0.0.180.180.180/8f5472abjw1e8qgp5bmzyj2050050aa8.jpg"));
        data1.add(new DongchengmediaBean("龙潭公园管理处", "https://m.weibo.cn/u/2011883754", "https://tva1.sinaimg.cn/crop.0.0.180.180.180/77eae8eajw1e8qgp5bmzyj2050050aa8.jpg"));
        // The list is filled after mAdapter1 is attached to its grid, so the adapter is notified
        // to redraw.
        mAdapter1.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, and EventBus throws if the same subscriber registers twice,
        // so it registers only when the fragment is not registered yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The fragment stays registered from its first resume until destroy, including while paused,
     * so a sticky event posted while it is paused is still handled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
