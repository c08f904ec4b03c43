/*
 * Shows the user's liked items in a paged list whose rows live in mDatas, the same list the
 * adapter shows. Pull-to-refresh sets page to 1 and load-more increments it; both then call
 * getData. getData's observer replaces the rows for page 1 and appends them for later pages. It
 * shows an empty view when the first page has no rows, and takes back the increment when a later
 * page comes back empty or fails. Tapping a row chooses a detail screen from the item's type and
 * passes its uuid.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.LikeBean;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.mine.adapter.LikeTitlelistAdapter;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists what the user liked, page by page, and opens the liked item when it is tapped.
 */
public class MyLikeActivity extends BaseActivity {
    RecyclerView rvLikelist;
    SmartRefreshLayout mSrlRefresh;
    private LikeTitlelistAdapter mAdapter;
    private List<LikeBean> mDatas = new ArrayList<>();
    /**
     * The 1-based page last requested: refresh resets it to 1, load-more advances it, and an empty
     * or failed later page steps it back.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_like;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter keeps a reference to mDatas, so the rows are changed in place with clear and
        // addAll, followed by notifyDataSetChanged; the list object is never replaced.
        mAdapter = new LikeTitlelistAdapter(R.layout.item_my_like, mDatas);
        rvLikelist.setLayoutManager(new LinearLayoutManager(mContext));
        rvLikelist.setAdapter(mAdapter);
        mSrlRefresh.setOnRefreshListener(refreshlayout -> {
            // Turns load-more back on, because getData switches it off once a page comes back
            // empty.
            if (refreshlayout != null)
                refreshlayout.setLoadmoreFinished(false);
            page = 1;
            getData();
        });
        mSrlRefresh.setOnLoadmoreListener(refreshlayout -> {
            page++;
            getData();
        });
        // autoRefresh fires the refresh listener above, so page 1 loads as soon as the screen
        // opens.
        mSrlRefresh.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from mDatas, the list the adapter is showing.
                LikeBean item = mDatas.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("uuid", item.getUuid());
                // type is the content type of the liked item, as in the news lists.
                if ("1".equals(item.getType())) {
                    readyGo(NewsDetailActivity.class, bundle);
                } else if ("2".equals(item.getType())) {
                    readyGo(VideoDetailActivity.class, bundle);
                } else if ("3".equals(item.getType())) {
                    // A special topic with special_type "3" has its own screen; every other
                    // special type is passed on to SpecialDetailActivity as "special_type".
                    if ("3".equals(item.getSpecial_type())) {
                        readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        bundle.putString("special_type", item.getSpecial_type());
                        readyGo(SpecialDetailActivity.class, bundle);
                    }
                } else if ("4".equals(item.getType())) {
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if ("6".equals(item.getType())) {
                    // Live items also pass type "6" to the live screen; a type other than 1, 2, 3,
                    // 4 or 6 opens nothing.
                    bundle.putString("type", "6");
                    readyGo(LiveDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Requests the current value of page, which the refresh or load-more listener has already set.
     * Example: after pages 1 and 2 are shown, load-more sets page to 3. If page 3 is empty, page
     * goes back to 2 and load-more is switched off until the next refresh.
     */
    private void getData() {
        HttpManager.getInstance().createReq(ApiStore.class).getMyPraiseInfo(page)
                .compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<List<LikeBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Hands the subscription to the activity through addDisposable, along with its
                // other requests.
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(List<LikeBean> likeBeans, String msg) {
                // A null or empty list means there is no more data for this page.
                if (likeBeans != null && likeBeans.size() != 0) {
                    // Page 1 replaces the rows, so a refresh drops what was shown before; later
                    // pages only append.
                    if (page == 1)
                        mDatas.clear();
                    mDatas.addAll(likeBeans);
                    mAdapter.notifyDataSetChanged();
                } else {//数据为空
                    if (page == 1) {
                        mDatas.clear();
                        // The empty view appears only because mDatas was just cleared; it shows
                        // the no-likes icon and text.
                        showBJNewsNews(mAdapter, R.mipmap.video_icon_nocomment, "暂无收藏");
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Takes back the load-more increment, so page again names the last page
                        // that had rows.
                        page--;
                    }
                    if (mSrlRefresh != null) {
                        // Marks that there is no more data. Load-more stays off until a refresh
                        // calls setLoadmoreFinished(false).
                        mSrlRefresh.setLoadmoreFinished(true);
                        mSrlRefresh.finishLoadmore();
                    }
                }
            }

            @Override
            public void onComplete() {
                // Stops both indicators, whichever one started the request; mSrlRefresh is
                // null-checked first.
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                    mSrlRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // Only a failed load-more is taken back. A failed refresh leaves page at 1 and
                // keeps the rows already shown.
                if (page > 1)
                    page--;
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                    mSrlRefresh.finishLoadmore();
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Builds a new empty view from layout_empty_no_data with the given icon and text. It sets this
     * view on the adapter, which shows it while its data is empty.
     */
    protected void showBJNewsNews(BaseQuickAdapter mAdapter, int image, String text) {
        View emptyView = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView iv_empty_image = emptyView.findViewById(R.id.iv_empty_image);
        TextView tv_empty_text = emptyView.findViewById(R.id.tv_empty_text);
        iv_empty_image.setImageResource(image);
        tv_empty_text.setText(text);
        mAdapter.setEmptyView(emptyView);
    }
}
