/*
 * Lists the columns of one channel as swipeable tabs and lets the user subscribe to, or
 * unsubscribe from, the column on screen. init reads the starting column from the intent, and
 * initPopularColumnData fetches all columns of that column's channel. On success, initView builds
 * one PopularColumnFragment per column, links the tab indicator, opens the starting column's page
 * and keeps mHotcolumBean pointing at the selected column. The two text buttons read and update
 * that shared bean, their labels follow the selected page, and subscription changes are posted on
 * EventBus.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.event.HotcolumEvent;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.home.adapter.AllPopularColumnTabIndicatorAdapter;
import com.garlenia.bjnews.ui.home.adapter.PopularColumnPagerAdapter;
import com.garlenia.bjnews.ui.home.fragment.PopularColumnFragment;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 热门订阅
 */

public class AllPopularColumnActivity extends BaseActivity {

    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_newsitem)
    ViewPager vpNewsitem;
    @BindView(R.id.appbar)
      AppBarLayout appbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Columns from the server; cleared and refilled on each successful fetch and passed to both
     * the pager adapter and the tab indicator adapter.
     */
    List<HotcolumBean> mHotcolumBeans=new ArrayList<>();
    private  PopularColumnPagerAdapter adapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_popular_column;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without extras the field's default bean is kept, so the request below uses that bean's
        // channel id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            mHotcolumBean = (HotcolumBean)bundle.getSerializable("mHotcolumBean");

        initPopularColumnData();

    }

    /**
     * Position of the starting column in mHotcolumBeans; it is 0 when no column id matches, and
     * the last match wins if several do.
     */
    private int index;
    /**
     * The column that the buttons act on: first the one passed in, then, after initView, the list
     * element of the selected page.
     */
    private HotcolumBean mHotcolumBean=new HotcolumBean();
    /**
     * Runs only after a successful fetch, since the tab count, the fragments and the starting page
     * all come from mHotcolumBeans.
     */
    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mHotcolumBeans.size(); i++) {
            fragments.add(PopularColumnFragment.newInstance(mHotcolumBeans.get(i)));
            // Example: with ids 5, 7, 9 and a passed id of 7, index becomes 1 and the pager opens
            // on the second tab.
            if (mHotcolumBean.getColumn_id().equals(mHotcolumBeans.get(i).getColumn_id())){
                index=i;
            }
        }
        adapter = new PopularColumnPagerAdapter(getSupportFragmentManager(), fragments, mHotcolumBeans);
        vpNewsitem.setAdapter(adapter);
        // The tab adapter gets the same mHotcolumBeans list as the pages.
        initMagicIndicator();
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // tvRight shows only when the app bar is fully collapsed: with a scroll range of
                // 300, an offset of -300 shows it, while 0 or -150 hides it.
                if (verticalOffset == 0) {
                    tvRight.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tvRight.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setVisibility(View.GONE);
                }
            }
        });
        // The page listener is added only after setCurrentItem below, so it never fires for the
        // starting page, and the labels for that page are set here from its is_subscribe value
        // instead.
        if (mHotcolumBeans != null && mHotcolumBeans.size() != 0
                && "1".equals(mHotcolumBeans.get(index).getIs_subscribe())) {
            tvCommit.setText("已订阅");
            tvRight.setText("已订阅");
        }else {
            tvCommit.setText("订阅");
            tvRight.setText("订阅");
        }


        if (mHotcolumBeans!=null&&mHotcolumBeans.size()!=0){
            // From here on, mHotcolumBean is the list element rather than the bean from the
            // intent, so button clicks act on the fetched record.
            mHotcolumBean=mHotcolumBeans.get(index);
            vpNewsitem.setCurrentItem(index);
        }
        vpNewsitem.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mHotcolumBean and both labels in step with the page the user swipes to.
                mHotcolumBean=mHotcolumBeans.get(position);
                if ("1".equals(mHotcolumBeans.get(position).getIs_subscribe())){
                    tvCommit.setText("已订阅");
                    tvRight.setText("已订阅");
                }else {
                    tvCommit.setText("订阅");
                    tvRight.setText("订阅");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        AllPopularColumnTabIndicatorAdapter adapter = new AllPopularColumnTabIndicatorAdapter(mHotcolumBeans,vpNewsitem);
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // bind makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(mMagicIndicator, vpNewsitem);
    }


    /**
     * Fetches the columns of mHotcolumBean's channel; the disposable is handed to addDisposable,
     * and the loading view is dismissed in onComplete or onFailure.
     */
    private void initPopularColumnData(){
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .getAccordChannelIdColumnList(mHotcolumBean.getChannel_id()+"")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<HotcolumBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<HotcolumBean> hotcolumBeans, String des) {
                        // The list is cleared before addAll, so a repeated fetch replaces the
                        // contents instead of appending to them.
                        mHotcolumBeans.clear();
                        mHotcolumBeans.addAll(hotcolumBeans);
                        initView();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure initView is never called, so the pager stays without pages.
                        dismissLoading();
                    }
                });

    }

    //点击订阅
    private void initHttpSubscribe(String siteName,String subscribed){
        // Sends the subscribe request for the given column id with the flag "1". On success, the
        // current page's column and mHotcolumBean are marked checked, both labels switch to the
        // subscribed text, and a HotcolumEvent is posted.
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .subscribe(siteName,subscribed)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Response response, String des) {
                        // Adding "" turns a null des into the text "null" instead of passing null
                        // to showToast.
                        showToast(des+"");
                        mHotcolumBeans.get(vpNewsitem.getCurrentItem()).setChecked(true);
                        mHotcolumBean.setChecked(true);
                        tvCommit.setText("已订阅");
                        tvRight.setText("已订阅");
                        EventBus.getDefault().post(new HotcolumEvent());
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
    //取消订阅
    private void initHttpCancelSubscribe(String siteName,String subscribed){
        // Calls the same request as initHttpSubscribe but with the flag "2"; on success the column
        // is marked unchecked and the labels go back to the subscribe text.
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .subscribe(siteName,subscribed)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Response response, String des) {
                        showToast(des+"");
                        mHotcolumBeans.get(vpNewsitem.getCurrentItem()).setChecked(false);
                        mHotcolumBean.setChecked(false);
                        tvCommit.setText("订阅");
                        tvRight.setText("订阅");
                        // Posted on the default EventBus so any subscriber for HotcolumEvent
                        // learns of the change.
                        EventBus.getDefault().post(new HotcolumEvent());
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

    /**
     * tv_commit and tv_right run the same login check and toggle, so the button shown in the
     * collapsed bar behaves like the main one.
     */
    @OnClick({R.id.iv_left, R.id.tv_right,R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commit:
                // If the "islogined" flag is not set, the user is sent to PwdLoginActivity and no
                // request is made.
                if (!SPUtils.getBoolean("islogined", false)) {
                    showToast("请先登录！");
                    readyGo(PwdLoginActivity.class);
                    return;
                }
                // Any is_subscribe value other than "1", null included, counts as not subscribed
                // and sends the flag "1"; the value "1" sends the flag "2".
                if (!"1".equals(mHotcolumBean.getIs_subscribe())){//没订阅

                    initHttpSubscribe(mHotcolumBean.getColumn_id()+"","1");
                }else {//订阅了
                    initHttpCancelSubscribe(mHotcolumBean.getColumn_id()+"","2");
                }

                break;
            case R.id.tv_right:
               if (!SPUtils.getBoolean("islogined", false)) {
                    showToast("请先登录！");
                    readyGo(PwdLoginActivity.class);
                    return;
                }
                if (!"1".equals(mHotcolumBean.getIs_subscribe())){//没订阅

                    initHttpSubscribe(mHotcolumBean.getColumn_id()+"","1");
                }else {//订阅了
                    initHttpCancelSubscribe(mHotcolumBean.getColumn_id()+"","2");
                }
                break;
        }
    }
}
