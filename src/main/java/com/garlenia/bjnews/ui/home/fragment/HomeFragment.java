/*
 * Builds the home screen: one ViewPager page per news channel, a MagicIndicator tab strip bound to
 * that pager, and a search box whose hint shows a hot keyword. init registers with EventBus, loads
 * channels from the "channle" cache or, when that is empty, from the server, and fetches the hint.
 * mShowNewscolumBeans and mFragments are kept parallel, so the fragment at index j shows channel
 * j. Both are rebuilt together before the adapter and indicator are set. A ChannlDataChangeEvent
 * rebuilds the tabs from the cache, and onDestroy unregisters from EventBus.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.NetworkUtils;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.event.ChannlDataChangeEvent;
import com.garlenia.bjnews.event.GotolivingEvent;
import com.garlenia.bjnews.event.OpenDrawerLayoutEvent;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.GetChannelBean;
import com.garlenia.bjnews.model.bean.HotSearchBean;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.ui.home.activity.SearchActivity;
import com.garlenia.bjnews.ui.home.adapter.HomePagerAdapter;
import com.garlenia.bjnews.ui.home.adapter.HomeTabIndicatorAdapter;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {
    /**
     * These views are filled from the layout by HomeFragment_ViewBinding, which also forwards
     * tv_search clicks to onClick.
     */
    MagicIndicator mMagicIndicator;
    ViewPager vpNewsitem;
    TextView tv_search;
    WkhStateLayout mWkhStateLayout;
    /**
     * Stays null until the first channel list is shown, and onChannlDataChangeEvent uses that to
     * decide whether to build from scratch.
     */
    private HomePagerAdapter adapter;
    /**
     * Channels currently shown as tabs, in tab order; the tab indicator reads this same list.
     */
    private List<NewscolumBean> mShowNewscolumBeans = new ArrayList<>();
    /**
     * One NewsColumFragment per entry of mShowNewscolumBeans, at the same index.
     */
    private List<NewsColumFragment> mFragments = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_home;
    }

    @Override
    protected void init() {
        // This registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        getDataFromNetOrLocal();
        //获得热门搜索关键词
        getSearchDefWord();
    }

    /**
     * Only the first keyword is used. A non-blank keyword gives the hint "大家都在搜：" plus that
     * keyword, and a blank one gives the plain search prompt. A null or empty list leaves the hint
     * as the layout set it.
     */
    private void getSearchDefWord() {
        HttpManager.getInstance().createReq(ApiStore.class)
                .searchDefWord().compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<HotSearchBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Each request in this class passes its subscription to addDisposable.
                        addDisposable(d);

                    }

                    @Override
                    public void onSuccess(List<HotSearchBean> hotSearchBeans, String message) {
                        if (hotSearchBeans != null && hotSearchBeans.size() != 0) {
                            if (!TextUtils.isEmpty(hotSearchBeans.get(0).getKeyword())) {
                                tv_search.setHint("大家都在搜：" + hotSearchBeans.get(0).getKeyword());
                            }else {
                                tv_search.setHint("请输入关键字进行搜索");
                            }

                        }
                    }

                });

    }

    /**
     * 刷新当前栏目的数据
     */
    public void refreshData() {
        // Does nothing before any channel fragment exists; otherwise it refreshes only the page at
        // the pager's current index.
        if (mFragments == null || mFragments.size() == 0 || mFragments.get(vpNewsitem.getCurrentItem()) == null) {
            return;
        } else {
            mFragments.get(vpNewsitem.getCurrentItem()).refreshData();
        }
    }

    /**
     * 获取栏目列表
     */
    private void getDataFromNetOrLocal() {
        // In the cache path, only channels marked isChecked become tabs, in cached order. For
        // example, a cache of [A checked, B unchecked, C checked] yields tabs A and C. No request
        // is made in this branch.
        List<NewscolumBean> channel = SPUtils.getDataList("channle", NewscolumBean.class);
        if (channel != null && channel.size() != 0) {
            mWkhStateLayout.showSucceedView();
            List<NewscolumBean> list = new ArrayList<NewscolumBean>();
            for (int i = 0; i < channel.size(); i++) {
                if (channel.get(i).isChecked()) {
                    MyLogger.e("---", "---" + channel.get(i).getChannel_name());
                    list.add(channel.get(i));
                }
            }
            mShowNewscolumBeans.clear();
            mShowNewscolumBeans.addAll(list);

            for (int j = 0; j < mShowNewscolumBeans.size(); j++) {
                mFragments.add(NewsColumFragment.newInstance(mShowNewscolumBeans.get(j)));
            }
            adapter = new HomePagerAdapter(getChildFragmentManager(), mFragments, mShowNewscolumBeans);
            vpNewsitem.setAdapter(adapter);
            initMagicIndicator();

        } else {
            // With no network and no cache, this shows the error view, whose retry clicks rerun
            // this method. There is no return, so the request below is still made.
            if (!NetworkUtils.isConnected(App.getAppContext())) {
                ToastUtils.showToast("当前网络不可用，请检查网络情况");
                mWkhStateLayout.setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDataFromNetOrLocal();
                    }
                });
                mWkhStateLayout.setEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDataFromNetOrLocal();
                    }
                });
                mWkhStateLayout.showErrorView();
            }
            // Dismissed in onComplete or onFailure.
            showLoading();
            HttpManager.getInstance().createReq(ApiStore.class)
                    .getChannelList().compose(RxSchedulersHelper.io_main())
                    .subscribe(new BaseObserver<GetChannelBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);

                        }

                        @Override
                        public void onSuccess(GetChannelBean getChannelBean, String message) {
                            if (getChannelBean != null) {
                                mWkhStateLayout.showSucceedView();
                                // Stores the server's update time next to the channel list.
                                SPUtils.save("channle_updatetime", getChannelBean.getLast_update_time());
                                List<NewscolumBean> list = new ArrayList<NewscolumBean>();
                                list.addAll(getChannelBean.getChannel());
                                // Drops the first server channel named "推荐" and puts a local one
                                // with id "1" at the front. For example, [A, 推荐, B] becomes [推荐,
                                // A, B].
                                for (int i = 0; i < list.size(); i++) {
                                    if ("推荐".equals(list.get(i).getChannel_name())) {
                                        list.remove(i);
                                        break;
                                    }
                                }

                                NewscolumBean newscolumBean = new NewscolumBean();
                                newscolumBean.setChannel_name("推荐");
                                newscolumBean.setChannel_id("1");
                                list.add(0, newscolumBean);

                                // The whole list is cached and shown here without the isChecked
                                // filter that the cache path applies.
                                SPUtils.setDataList("channle", list);
                                mShowNewscolumBeans.clear();
                                // Both lists are cleared together so fragment and channel indices
                                // stay aligned.
                                mFragments.clear();
                                mShowNewscolumBeans.addAll(list);
                                for (int j = 0; j < mShowNewscolumBeans.size(); j++) {
                                    mFragments.add(NewsColumFragment.newInstance(mShowNewscolumBeans.get(j)));
                                }

                                adapter = new HomePagerAdapter(getChildFragmentManager(), mFragments, mShowNewscolumBeans);
                                vpNewsitem.setAdapter(adapter);
                                initMagicIndicator();
                            } else {
                                // A null response shows the empty view instead of tabs.
                                mWkhStateLayout.showEmptyView();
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

    }

    /**
     * 栏目管理改变直接在此接受，不必再去网络请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannlDataChangeEvent(ChannlDataChangeEvent event) {
        // This rebuilds tabs from the cache instead of the network. If no channel list had been
        // loaded here yet (an offline start), the tabs are built from that cache for the first time.
        if (adapter == null) {
            getDataFromNetOrLocal();
            return;
        }
        mShowNewscolumBeans.clear();
        // The new tab set is read from the cache; no data from the event itself is used.
        mShowNewscolumBeans.addAll(getChannlData());

        mFragments.clear();
        for (int j = 0; j < mShowNewscolumBeans.size(); j++) {
            mFragments.add(NewsColumFragment.newInstance(mShowNewscolumBeans.get(j)));
        }
        // The existing adapter receives the new fragments instead of being replaced.
        adapter.updateData(mFragments);
        // Jumps back to the first tab, since the old index may be beyond the new tab count.
        vpNewsitem.setCurrentItem(0);
        // Rebuilt so the tabs match the refilled mShowNewscolumBeans.
        initMagicIndicator();
    }

    /**
     * 添加支持ViewPager/Fragment的自定义MagicIndicator指示器样式
     */
    private void initMagicIndicator() {
        // A fresh navigator is built on each call, and ViewPagerHelper.bind keeps the selected tab
        // and the pager's page in step.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setClipChildren(false);
        commonNavigator.setClipChildren(false);
        commonNavigator.setAdapter(new HomeTabIndicatorAdapter(mShowNewscolumBeans, vpNewsitem));
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, vpNewsitem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取栏目数据
     */
    private List<NewscolumBean> getChannlData() {
        // Uses the same isChecked filter as the cache path of getDataFromNetOrLocal. It expects
        // the cache to hold a list. That holds for its one caller, because adapter exists only
        // after a list was read from or saved under this key.
        List<NewscolumBean> channel = SPUtils.getDataList("channle", NewscolumBean.class);
        List<NewscolumBean> list = new ArrayList<NewscolumBean>();
        for (int i = 0; i < channel.size(); i++) {
            if (channel.get(i).isChecked()) {
                MyLogger.e("---", "---" + channel.get(i).getChannel_name());
                list.add(channel.get(i));
            }
        }
        return list;
    }

    /**
     * HomeFragment_ViewBinding wires this to three views. The logo posts OpenDrawerLayoutEvent,
     * the live icon posts GotolivingEvent, and the search box opens SearchActivity; other ids do
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bgnews_wordlogo:
                // 接受此事件打开侧滑
                EventBus.getDefault().post(new OpenDrawerLayoutEvent());
                break;
            case R.id.iv_toliving:
                EventBus.getDefault().post(new GotolivingEvent());
                break;
            case R.id.tv_search:
                readyGo(SearchActivity.class);
                break;
        }
    }
}
