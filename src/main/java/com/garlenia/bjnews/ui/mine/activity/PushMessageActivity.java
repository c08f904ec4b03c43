/*
 * Shows the user's push messages as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped message according to its push type. Both gestures only set page and
 * call getData. The reply then replaces the list on page 1 or appends to it on later pages, and
 * tells the refresh layout when no more pages remain. mDatas backs the adapter, so it is edited in
 * place and each change is followed by notifyDataSetChanged.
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
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.PushMessageBean;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.mine.adapter.PushMessagelistAdapter;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PushMessageActivity extends BaseActivity {
    /**
     * Both views are assigned by PushMessageActivity_ViewBinding and set to null again by its
     * unbind.
     */
    RecyclerView rvLikelist;
    SmartRefreshLayout mSrlRefresh;
    private PushMessagelistAdapter mAdapter;
    /**
     * Shared with the adapter; never reassigned, only cleared and refilled.
     */
    private List<PushMessageBean> mDatas = new ArrayList<>();
    /**
     * One-based page number sent to the server; load-more raises it before asking, and an empty or
     * failed later page steps it back.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_push_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setDimAmount(0);
        mAdapter = new PushMessagelistAdapter(R.layout.item_push_message, mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvLikelist.setLayoutManager(manager);
        rvLikelist.setAdapter(mAdapter);
        mSrlRefresh.setOnRefreshListener(refreshlayout -> {
            // Re-enables load-more, which the empty-page path turns off, so a refresh after
            // reaching the end can page again.
            if (refreshlayout != null)
                refreshlayout.setLoadmoreFinished(false);
            page = 1;
            getData();
        });
        mSrlRefresh.setOnLoadmoreListener(refreshlayout -> {
            page++;
            getData();
        });
        // Starts the first load by firing the refresh listener, so page 1 is fetched when the
        // screen opens.
        mSrlRefresh.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Push type is a string code: "2", "5" and "8" pass the related uuid to the video,
                // news and live detail screens, "4" opens the jump URL in a web view with a share
                // model, and "6" picks a special screen by special_type. Any other value opens
                // nothing.
                switch (mDatas.get(position).getPush_type()) {
                    case "1":
                        break;
                    case "2":
                        bundle.putString("uuid", mDatas.get(position).getPush_relate_uuid());
                        readyGo(VideoDetailActivity.class, bundle);
                        break;
                    case "3":
                        break;
                    case "4":
                        ShareModel mShareModel = new ShareModel();
                        // Concatenating with "" turns a null content, URL or id into the text
                        // "null" rather than leaving the share field null.
                        mShareModel.setTitle("" + mDatas.get(position).getContent());
                        mShareModel.setDesc("来自示例资讯");
                        mShareModel.setUrl(mDatas.get(position).getPush_jump_url() + "");
                        mShareModel.setUuid(mDatas.get(position).getPush_id() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", mDatas.get(position).getPush_jump_url());
                        readyGo(WebShowActivity.class, bundle);
                        break;
                    case "5":
                        bundle.putString("uuid", mDatas.get(position).getPush_relate_uuid());
                        readyGo(NewsDetailActivity.class, bundle);
                        break;
                    case "6":
                        // Special type "3" goes to its own screen with only the uuid; every other
                        // special type also passes special_type along.
                        if ("3".equals(mDatas.get(position).getSpecial_type())) {
                            bundle.putString("uuid", mDatas.get(position).getPush_relate_uuid());
                            readyGo(SpecialDetailThirdActivity.class, bundle);
                        } else {
                            bundle.putString("uuid", mDatas.get(position).getPush_relate_uuid());
                            bundle.putString("special_type", mDatas.get(position).getSpecial_type());
                            readyGo(SpecialDetailActivity.class, bundle);
                        }
                        break;
                    case "8":
                        bundle.putString("uuid", mDatas.get(position).getPush_relate_uuid());
                        readyGo(LiveDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void getData() {
        HttpManager.getInstance().createReq(ApiStore.class).getMyPushData(page)
                .compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<List<PushMessageBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(List<PushMessageBean> pushMessagelist, String msg) {
                // Example: page 1 returns 20 items, so the list is cleared and refilled with 20; a
                // load-more for page 2 returning 20 more leaves 40.
                if (pushMessagelist != null && pushMessagelist.size() != 0) {
                    if (page == 1)
                        mDatas.clear();
                    mDatas.addAll(pushMessagelist);
                    mAdapter.notifyDataSetChanged();
                } else {//数据为空
                    // On page 1 an empty reply clears the list and shows the empty view; on a
                    // later page it steps page back, e.g. 3 to 2, so the list keeps its items and
                    // a future load-more asks for 3 again.
                    if (page == 1) {
                        mDatas.clear();
                        showBJNewsNews(mAdapter, R.mipmap.video_icon_nocomment, "暂无数据");
                        mAdapter.notifyDataSetChanged();
                    } else {
                        page--;
                    }
                    if (mSrlRefresh != null) {
                        // Marks load-more as finished so no further pages are requested until a
                        // refresh resets it.
                        mSrlRefresh.setLoadmoreFinished(true);
                        mSrlRefresh.finishLoadmore();
                    }
                }
            }

            @Override
            public void onComplete() {
                // The null check covers a reply that arrives after unbind has cleared the field.
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                    mSrlRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // Failure stops the spinners and steps a raised page back, so the next load-more
                // asks for the same page. The list and the load-more state stay as they were.
                if (page > 1) {
                    page--;
                }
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
     * Builds the empty view from layout_empty_no_data with the given image and text and hands it
     * to the adapter, which shows it while the list has no items.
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
