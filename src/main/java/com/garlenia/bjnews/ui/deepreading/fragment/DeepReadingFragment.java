/*
 * Shows a paged, two-column staggered list of deep-reading items with pull-to-refresh and
 * load-more, and opens a detail screen for the item that is tapped. Setup is deferred to
 * onFirstVisibleToUser, which ends by triggering a refresh. Refresh and load-more both call
 * getData, which reads the shared page counter; its observer fills mDatas and adjusts page and the
 * refresh layout's state. Taps read the same mDatas by position, build a Bundle and start an
 * activity, and some taps also send a click log.
 */
package com.garlenia.bjnews.ui.deepreading.fragment;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseLazyFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.deepreading.adapter.DeepReadingAdapter;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeepReadingFragment extends BaseLazyFragment {

    /**
     * Assigned by DeepReadingFragment_ViewBinding; null once the binding is unbound.
     */
    RecyclerView rv_deep_reading;

    SmartRefreshLayout mSrlRefresh;

    private DeepReadingAdapter mAdapter;
    private List<DeepReadingBean> mDatas = new ArrayList<>();
    /**
     * 1-based page index sent to getDeepReadList; refresh resets it to 1 and load-more raises it
     * before requesting.
     */
    private int page = 1;

    public static DeepReadingFragment newInstance() {
        return new DeepReadingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_deep_reading;
    }

    @Override
    protected void init() {
        MyLogger.e("--DeepReadingFragment", "init");

    }

    /**
     * Until this first runs, mAdapter is null and the layout has no listeners, so nothing loads
     * before the page is first shown.
     */
    @Override
    protected void onFirstVisibleToUser() {
        MyLogger.e("--DeepReadingFragment", "onFirstVisibleToUser");

        // Data changes are made to mDatas and then announced with notifyDataSetChanged, so this
        // list must stay the one the adapter was built with.
        mAdapter = new DeepReadingAdapter(R.layout.item_deepreading, mDatas);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        rv_deep_reading.setLayoutManager(staggeredGridLayoutManager);
        rv_deep_reading.setAdapter(mAdapter);
        // Spacing is 10dp converted to pixels for the current screen density.
        rv_deep_reading.addItemDecoration(
                new GridSpacingItemDecoration(2, DensityUtils.dip2px(App.getAppContext(), 10), false));

        mSrlRefresh.setOnRefreshListener(refreshlayout -> {
            if (refreshlayout != null) {
                // Clears the "no more data" flag that an empty page sets, so load-more works again
                // after a refresh.
                refreshlayout.setLoadmoreFinished(false);
            }
            page = 1;
            getData();
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose type is "2" open as a shareable web page; all others go by
                // article_type, and only those also send a click log.
                if (!"2".equals(mDatas.get(position).getType())) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("mDeepReadingBean", mDatas.get(position));
                    mBundle.putBoolean("isFromDeepReading", true);
                    // Article types other than "1", "2", "3", "4" and "6" start no activity but
                    // still reach clickLogUuid below.
                    if (mDatas.get(position).getArticle_type().equals("1")) {
                        mBundle.putString("uuid", mDatas.get(position).getRelate_uuid());
                        readyGo(NewsDetailActivity.class, mBundle);
                    } else if (mDatas.get(position).getArticle_type().equals("2")) {
                        mBundle.putString("uuid", mDatas.get(position).getRelate_uuid());
                        mBundle.putString("COVER_URL", mDatas.get(position).getCover());
                        readyGo(VideoDetailActivity.class, mBundle);
                    } else if (mDatas.get(position).getArticle_type().equals("3")) {
                       // Special type "3" has its own screen; any other special type is passed on
                       // to SpecialDetailActivity as an extra.
                       if ("3".equals(mDatas.get(position).getSpecial_type())) {
                            mBundle.putString("uuid", mDatas.get(position).getRelate_uuid());
                            readyGo(SpecialDetailThirdActivity.class, mBundle);
                        } else {
                            mBundle.putString("uuid", mDatas.get(position).getRelate_uuid());
                            mBundle.putString("special_type", mDatas.get(position).getSpecial_type());
                            readyGo(SpecialDetailActivity.class, mBundle);
                        }
                    } else if (mDatas.get(position).getArticle_type().equals("4")) {
                        mBundle.putString("uuid", mDatas.get(position).getRelate_uuid());
                        readyGo(GraphArticleDetailActivity.class, mBundle);
                    } else if (mDatas.get(position).getArticle_type().equals("6")) {
                        mBundle.putString("type", "6");
                        mBundle.putString("uuid", mDatas.get(position).getRelate_uuid());
                        mBundle.putString("COVER_URL", mDatas.get(position).getCover());
                        readyGo(LiveDetailActivity.class, mBundle);
                    }
                    clickLogUuid(mDatas.get(position).getUuid());
                } else {
                    // Kept as the share title unless at least one title entry is non-empty; for
                    // titles ["A", "", "B"] the result is "A" and "B", each followed by the
                    // literal separator.
                    String title = "示例资讯";
                    if (mDatas.get(position).getTitle() != null && mDatas.get(position).getTitle().size() != 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < mDatas.get(position).getTitle().size(); i++) {
                            if (!TextUtils.isEmpty(mDatas.get(position).getTitle().get(i))) {
                                stringBuffer.append(mDatas.get(position).getTitle().get(i));
                                stringBuffer.append("nbsp;");
                            }
                        }
                        if (!TextUtils.isEmpty(stringBuffer.toString())) title = stringBuffer.toString();
                    }

                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("mDeepReadingBean", mDatas.get(position));
                    mBundle.putBoolean("isFromDeepReading", true);

                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(title);
                    mShareModel.setDesc("好新闻 无止境");
                    // Appending "" turns a null uuid or url into the text "null" rather than null.
                    mShareModel.setUuid(mDatas.get(position).getUuid() + "");
                    mShareModel.setUrl(mDatas.get(position).getUrl() + "");

                    mBundle.putBoolean("ShareAble", true);
                    mBundle.putSerializable("mShareModel", mShareModel);
                    mBundle.putString("url", mDatas.get(position).getUrl() + "");
                    readyGo(WebShowActivity.class, mBundle);
                }
            }
        });
        // The counter is raised before the request; an empty result or a failure lowers it again,
        // so the next load-more asks for the same page.
        mSrlRefresh.setOnLoadmoreListener(refreshlayout -> {
            page++;
            getData();
        });

        // Runs the refresh listener above, so the first visible load always starts at page 1.
        mSrlRefresh.autoRefresh();
    }

    @Override
    protected void onInvisibleToUser() {
        MyLogger.e("--DeepReadingFragment", "onInvisibleToUser");
    }

    @Override
    protected void onVisibleToUser() {
        MyLogger.e("--DeepReadingFragment", "onVisibleToUser");
    }

    /**
     * 获取深度阅读文章列表
     */
    private void getData() {
        HttpManager.getInstance().createReq(ApiStore.class).getDeepReadList(page)
                   .compose(RxSchedulersHelper.io_main())
                   .subscribe(new BaseObserver<List<DeepReadingBean>>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                           super.onSubscribe(d);
                           // Hands the subscription to the base class through addDisposable.
                           addDisposable(d);
                       }

                       @Override
                       public void onSuccess(List<DeepReadingBean> list, String msg) {
                           // An empty first page clears the list and shows the empty view; an
                           // empty later page keeps the list and steps page back, for example from
                           // 3 to 2. Both cases mark load-more as finished until the next refresh.
                           if (list == null || list.size() == 0) {
                               if (page == 1) {
                                   mDatas.clear();
                                   showBJNewsNews(mAdapter, R.mipmap.video_icon_nocomment, "暂无数据");
                                   mAdapter.notifyDataSetChanged();
                               } else {
                                   page--;
                               }
                               if (mSrlRefresh != null) {
                                   mSrlRefresh.setLoadmoreFinished(true);
                                   mSrlRefresh.finishLoadmore();
                               }
                               return;
                           }

                           // Page 1 replaces the list while later pages append to it, so a refresh
                           // drops all earlier pages.
                           if (page == 1) {
                               mDatas.clear();
                           }
                           mDatas.addAll(list);
                           mAdapter.notifyDataSetChanged();
                       }

                       @Override
                       public void onComplete() {
                           if (mSrlRefresh != null) {
                               mSrlRefresh.finishRefresh();
                               mSrlRefresh.finishLoadmore();
                           }
                       }

                       @Override
                       public void onFailure(ApiException e) {
                           // Page 1 is never lowered, so a failed refresh retries page 1.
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


    //******************  显示暂无数据  ********************//
    protected void showBJNewsNews(BaseQuickAdapter mAdapter, int default_loss_loading, String text) {
        View notDataView = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView iv_empty_image = notDataView.findViewById(R.id.iv_empty_image);
        TextView tv_empty_text = notDataView.findViewById(R.id.tv_empty_text);

        iv_empty_image.setImageResource(default_loss_loading);
        tv_empty_text.setText(text);

        mAdapter.setEmptyView(notDataView);
    }


    //点击上报
    private void clickLogUuid(String uuid) {
        // Both subscribing and observing happen on the io scheduler, and the result is ignored, so
        // the click log never touches the UI.
        HttpManager.getInstance().createReq(ApiStore.class).clickLog("app", uuid + "")
                   .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                   .subscribe(new BaseNoUIObserver<Response>() {
                       @Override
                       public void onSuccess(Response response, String msg) {

                       }

                   });

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        if (mSrlRefresh != null) {
            mSrlRefresh.autoRefresh();
        }
    }
}
