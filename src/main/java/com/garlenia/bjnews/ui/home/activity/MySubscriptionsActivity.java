/*
 * Shows a grid of channels, each followed by its columns, and reloads it through pull-to-refresh.
 * init wires the adapter to the shared list, sets per-item spans on a four-column grid, and starts
 * an automatic refresh. The refresh listener calls initData, which fetches every channel column,
 * rebuilds the shared list and notifies the adapter. Every outcome ends the refresh spinner and
 * dismisses loading.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.model.bean.HotcolumFristBean;
import com.garlenia.bjnews.model.bean.MySubscriptionMultiItemEntity;
import com.garlenia.bjnews.ui.home.adapter.HomeMySubscriptionsNewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MySubscriptionsActivity extends BaseActivity {

    RecyclerView rvMysubscriptions;
    SmartRefreshLayout mSrlRefresh;
    private HomeMySubscriptionsNewAdapter mHomeMySubscriptionsAdapter;

    /**
     * The same list instance is handed to the adapter and read by the span lookup, so it is
     * mutated in place and never replaced.
     */
    private List<MySubscriptionMultiItemEntity> mMysubDatas = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_subscriptions;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mHomeMySubscriptionsAdapter = new HomeMySubscriptionsNewAdapter(mMysubDatas);
        // The grid has 4 columns, which matches the header span of 4 used in initData, so a header
        // fills a full row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvMysubscriptions.setLayoutManager(manager);
        rvMysubscriptions.setAdapter(mHomeMySubscriptionsAdapter);
        mHomeMySubscriptionsAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The span comes from each entity, so the list must already hold an item at every
                // position the adapter shows.
                return mMysubDatas.get(position).getSpanSize();
            }
        });

        //刷新
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // Re-enables load-more on every pull before the data request starts.
            if (refreshLayout != null) refreshLayout.setLoadmoreFinished(false);
            initData();
        });
        // autoRefresh triggers the listener above, so the first load also goes through initData.
        mSrlRefresh.autoRefresh();
    }

    private void initData() {
        HttpManager.getInstance().createReq(ApiStore.class)
                .getAllChannelColumn()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<HotcolumFristBean>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered with the activity so the request can be cancelled with it,
                        // after the base observer handles it.
                        MySubscriptionsActivity.this.addDisposable(d);
                    }
                    @Override
                    public void onSuccess(List<HotcolumFristBean> data, String msg) {
                        // A null or empty response leaves the current items on screen rather than
                        // clearing them.
                        if (data != null && data.size() != 0) {

                            // Clearing first stops a repeated refresh from appending duplicate
                            // rows.
                            mMysubDatas.clear();

                            // each channel header spans the full row, its columns one cell each
                            for (int i = 0; i < data.size(); i++) {
                                // For two channels with three and two columns, this builds seven
                                // items: header, three columns, header, two columns. The grid then
                                // shows each header alone on a row, because 4 spans fill the row,
                                // and its columns one cell each.
                                mMysubDatas.add(new MySubscriptionMultiItemEntity(1, 4, data.get(i)));
                                for (int j = 0; j < data.get(i).getColumn().size(); j++) {
                                    // Columns are cast to HotcolumBean before being wrapped as
                                    // type-2 items with span 1.
                                    mMysubDatas.add(new MySubscriptionMultiItemEntity(2, 1, (HotcolumBean) data.get(i).getColumn().get(j)));
                                }
                            }

                            mHomeMySubscriptionsAdapter.notifyDataSetChanged();
                        }
                        // finishRefresh is also called in onComplete and onFailure, so the spinner
                        // ends whichever callbacks arrive. The null check covers a layout that has
                        // already been unbound.
                        if (mSrlRefresh != null) mSrlRefresh.finishRefresh(true);
                    }
                    @Override
                    public void onComplete() {
                        MySubscriptionsActivity.this.dismissLoading();
                        if (mSrlRefresh != null) mSrlRefresh.finishRefresh(true);
                    }
                    @Override
                    public void onFailure(ApiException e) {
                        if (mSrlRefresh != null) mSrlRefresh.finishRefresh(true);
                        MySubscriptionsActivity.this.dismissLoading();
                    }
                });
    }

    public void onClick(View view) {
        // Only iv_left is handled, and it closes the screen.
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
