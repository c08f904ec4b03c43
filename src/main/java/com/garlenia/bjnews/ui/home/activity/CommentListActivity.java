/*
 * Shows a paged list of comments for one item, identified by the "uuid" intent extra.
 * Pull-to-refresh sets page to 1 and load-more increments it. Both then call getHotCommentList,
 * which fetches that page and either replaces (page 1) or extends mCommentBeansNew, the list the
 * adapter wraps. An empty first page installs a tappable empty view that leads to
 * SendCommentActivity. An empty later page rolls page back and stops further load-more. The
 * comment button also opens SendCommentActivity, but only when a stored login flag is set.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.ui.home.adapter.AllCommenListAdaper;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity {

    SmartRefreshLayout mSrlRefresh;
    /**
     * Page number sent with each request, starting at 1. Refresh resets it to 1 and load-more
     * increments it before requesting. Empty or failed later pages decrement it, so after a
     * response it equals the last page that actually returned data.
     */
    private int page = 1;

    RecyclerView rvCommentNew;

    private AllCommenListAdaper mNewCommenListAdaper;
    /**
     * Backing list handed to the adapter in init. It is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would leave the adapter showing the
     * old one.
     */
    private List<CommentListBean> mCommentBeansNew = new ArrayList<>();

    private String uuid;

    @Override
    protected int getContentViewId() {
        // Reads the item id from the launching intent's extras. Every request and both
        // SendCommentActivity bundles use this value.
        uuid = getIntent().getExtras().getString("uuid");
        return R.layout.activity_comment_list;
    }

    private void getHotCommentList() {
        // Requests the page currently held in page for uuid, with a fixed "0" third argument. The
        // callbacks below adjust page and the refresh layout's indicators according to the
        // outcome.
        HttpManager.getInstance().createReq(ApiStore.class)
                .getCommentList(page, uuid, "0")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<CommentListBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Passes the subscription to the activity's addDisposable so it is tracked
                        // with the activity's other requests.
                        addDisposable(disposable);

                    }

                    @Override
                    public void onSuccess(List<CommentListBean> list, String msg) {
                        // A non-empty page is appended, except that page 1 first clears the list.
                        // For example, if a refresh returns 10 items and load-more then returns 10
                        // more, the list holds 20.
                        if (list != null && list.size() != 0) {
                            if (page == 1) {
                                mCommentBeansNew.clear();
                            }
                            mCommentBeansNew.addAll(list);
                            mNewCommenListAdaper.notifyDataSetChanged();
                        } else {
                            if (page == 1) {
                                mCommentBeansNew.clear();
                                // The adapter shows this empty view while the list has no items.
                                // Tapping it offers a way to post the first comment.
                                showBJNewsEmpty(mNewCommenListAdaper);
                                mNewCommenListAdaper.notifyDataSetChanged();
                            } else {
                                // no more data: step back to the last loaded page
                                page--;
                            }
                            if (mSrlRefresh != null) {
                                // Disables further load-more until the refresh listener re-enables
                                // it. This applies after both an empty first page and an empty
                                // later page.
                                mSrlRefresh.setLoadmoreFinished(true);
                                mSrlRefresh.finishLoadmore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed load-more steps page back, so the next load-more asks for the
                        // same page again.
                        if (page > 1) {
                            page--;
                        }
                        super.onFailure(e);
                        if (mSrlRefresh != null) {
                            // Both indicators are closed because the request may have come from
                            // either a refresh or a load-more.
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * Inflates the empty layout and makes its ll_empty_layout open SendCommentActivity with the
     * current uuid. The view is then installed as the adapter's empty view. It is called only when
     * page 1 comes back empty.
     */
    protected void showBJNewsEmpty(BaseQuickAdapter mAdapter) {
        View emptyView = View.inflate(mContext, R.layout.layout_empty_no_data_comment, null);
        View llEmptyLayout = emptyView.findViewById(R.id.ll_empty_layout);

        llEmptyLayout.setOnClickListener(view->{
            Bundle bundle = new Bundle();
            bundle.putString("uuid",uuid);
            readyGo(SendCommentActivity.class,bundle);
        });
        mAdapter.setEmptyView(emptyView);

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        LinearLayoutManager linearlayout = new LinearLayoutManager(mContext);
        rvCommentNew.setLayoutManager(linearlayout);
        mNewCommenListAdaper = new AllCommenListAdaper( mCommentBeansNew);

        // Adds a one-unit horizontal divider, in the app's dividing-line colour, between comment
        // rows.
        final HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(App.getAppContext()).colorResId(R.color.dividing_line_color_new).size(1).build();
        rvCommentNew.addItemDecoration(build);

        rvCommentNew.setAdapter(mNewCommenListAdaper);

        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            if (refreshLayout != null) {
                // Re-enables load-more in case an earlier empty response switched it off.
                refreshLayout.setLoadmoreFinished(false);
            }
            page = 1;
            getHotCommentList();
        });

        mSrlRefresh.setOnLoadmoreListener(refreshLayout -> {
            page++;
            getHotCommentList();
        });

        // Triggers the refresh listener above, so the first page loads through the same path as a
        // manual pull-to-refresh.
        mSrlRefresh.autoRefresh();

    }

    /**
     * Click handler attached to the back and comment views by the binding class. Views with other
     * ids fall through the switch and do nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_comment:
                // Without the stored login flag, shows a toast and opens PwdLoginActivity instead
                // of the comment screen.
                if (!SPUtils.getBoolean("islogined", false)) {
                    ToastUtils.showToast("请先登录！");
                    readyGo(PwdLoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("uuid",uuid);
                readyGo(SendCommentActivity.class,bundle);
                break;
        }
    }
}
