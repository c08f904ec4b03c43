/*
 * Shows one column's news list in a pull-to-refresh, paged RecyclerView and opens a detail screen
 * when a row is tapped. newInstance stores the column bean in the fragment arguments, and init
 * reads it back, wires the list, adapter and refresh layout, and then triggers the first refresh.
 * Refresh and load-more both go through getData, which shares the page counter and the mDatas list
 * with the adapter. A tap marks the row as clicked, then onNewsClick picks a destination activity
 * from the row's item type and content type and usually reports the uuid through clickLogUuid. Two
 * requests return nothing to the screen: the page-view report sent from init and the click report.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrovan.library.base.BaseFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.home.adapter.HomeNewslistAdapter;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PopularColumnFragment extends BaseFragment {
    /**
     * Page number sent to getNewsListFromColumn. It starts at 1, is reset to 1 by pull-to-refresh
     * and is raised by load-more. getData lowers it again when a later page comes back empty or
     * fails, so the next load-more asks for the same page.
     */
    private int page = 1;

    /**
     * Renders mDatas. Every change to mDatas is followed by a notify call on this adapter.
     */
    private HomeNewslistAdapter mHomeNewslistAdapter;
    /**
     * init dereferences this view and mSrlRefresh without a null check, so both must be bound
     * before init runs.
     */
    RecyclerView rvNewslist;
    SmartRefreshLayout mSrlRefresh;
    /**
     * Rows in display order. The item click listener looks up rows here by adapter position, so
     * this list must keep the same order as the adapter's rows. getData only adds NewsListInfoBean
     * objects, which is why the click code can cast every entry.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();

    /**
     * init replaces this default instance with the bean from the fragment arguments. Its column id
     * is used both for the list request and for the page-view report.
     */
    private HotcolumBean mHotcolumBean=new HotcolumBean();

    /**
     * Factory that stores the column bean in the arguments under "mHotcolumBean", the key init
     * reads. A fragment made any other way has no bean there, and init would then call
     * getColumn_id on null.
     */
    public static PopularColumnFragment newInstance(HotcolumBean bean) {
        PopularColumnFragment mPopularColumnFragment = new PopularColumnFragment();
        Bundle args = new Bundle();
        args.putSerializable("mHotcolumBean", bean);
        mPopularColumnFragment.setArguments(args);
        return mPopularColumnFragment;
    }

    @Override
    protected void init() {

        // Arguments survive fragment re-creation, so the column bean is read from them rather than
        // kept only as a field set by the factory.
        mHotcolumBean = (HotcolumBean) getArguments().getSerializable("mHotcolumBean");

        mHomeNewslistAdapter = new HomeNewslistAdapter(mDatas);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);

        /*线*/
        HorizontalDividerItemDecoration dividerd = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new)
                .marginResId(R.dimen.dp_15, R.dimen.dp_15)
                .size(1)
                .build();
        // The divider is one pixel tall and inset on both sides by the dp_15 dimension, drawn in
        // the dividing_line_color_new colour.
        rvNewslist.addItemDecoration(dividerd);
        rvNewslist.setLayoutManager(mLinearLayoutManager);
        rvNewslist.setAdapter(mHomeNewslistAdapter);
        // Pull-to-refresh starts over from page 1. Re-enabling load-more matters here because an
        // empty page in getData turns load-more off, and without this reset the list could never
        // page again after one end-of-list response.
        mSrlRefresh.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            if (refreshlayout != null) {
                refreshlayout.setLoadmoreFinished(false);
            }
            page = 1;
            getData();
        });
        // Load-more asks for the next page. If that page is empty or fails, getData lowers page
        // again, so a later attempt retries the same number instead of skipping it.
        mSrlRefresh.setOnLoadmoreListener((RefreshLayout refreshlayout) -> {
            page++;
            getData();
        });
        // Both listeners are registered before this call because autoRefresh fires the refresh
        // listener, which loads page 1. Calling it earlier would leave the first load without a
        // handler.
        mSrlRefresh.autoRefresh();
        // The clicked flag is set before navigation so the row can be redrawn in its visited
        // state. notifyItemChanged refreshes only that row.
        mHomeNewslistAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {

            // Only item types 1, 2, 3, 7, 9, 11, 12, 13, 14 and 15 set the flag. Types 6, 8 and 10
            // still navigate through onNewsClick but are not marked, and any other type reaches
            // onNewsClick and does nothing there.
            switch (mDatas.get(position).getItemType()) {
                case 1:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 2:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 3:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 7:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 9:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 11:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 12:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 13:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 14:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 15:
                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
            }
            // Navigation runs after the clicked flag has been set. The row passed in is read again
            // from mDatas at the same position.
            onNewsClick(mDatas.get(position));
        });
        // Fires one page-view report per init, carrying the column id as a string. Both subscribe
        // and observe use the IO scheduler because the empty onSuccess never touches views.
        HttpManager.getInstance().createReq(ApiStore.class).pv(
                "bjnews",
                "pv",
                "article_list",
                "android",
                mHotcolumBean.getColumn_id()+""
        ).subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String message) {
                    }
                });
    }

    /**
     * Chooses the destination from the outer item type and then, for most types, from the string
     * content type. Each branch fills a fresh Bundle with the uuid and any extras the target
     * screen reads. If a content type matches no branch, or a web row has no ext_data, no screen
     * opens, yet the uuid is still reported by clickLogUuid when that case calls it.
     */
    private void onNewsClick(MultiItemEntity multiItemEntity) {
        Bundle bundle = new Bundle();
        switch (multiItemEntity.getItemType()) {
            // 文章 视频 图文 专题 直播
            case 1:
                NewsListInfoBean mNewsListInfoBean1 = (NewsListInfoBean) multiItemEntity;
                // getType is compared with equals on the returned value, so a row whose type is
                // null would throw here rather than fall through.
                if (mNewsListInfoBean1.getType().equals("1")) {
                    bundle.putString("uuid", mNewsListInfoBean1.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (mNewsListInfoBean1.getType().equals("2")) {
                    bundle.putString("uuid", mNewsListInfoBean1.getRow().getUuid());
                    // The cover URL extra is added only when the cover list is non-null and
                    // non-empty, and then only its first entry is used, so a video with three
                    // covers passes cover_list.get(0).
                    if (mNewsListInfoBean1.getRow().getCover_list() != null && mNewsListInfoBean1.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean1.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (mNewsListInfoBean1.getType().equals("4")) {
                    bundle.putString("uuid", mNewsListInfoBean1.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (mNewsListInfoBean1.getType().equals("6")) {
                    bundle.putString("uuid", mNewsListInfoBean1.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (mNewsListInfoBean1.getRow().getCover_list() != null && mNewsListInfoBean1.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean1.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (mNewsListInfoBean1.getType().equals("3")) {
                    // The constant is written first, so a null special_type falls to the else
                    // branch and opens SpecialDetailActivity with a null special_type extra.
                    if ("3".equals(mNewsListInfoBean1.getRow().getSpecial_type())) {
                        bundle.putString("uuid", mNewsListInfoBean1.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        bundle.putString("uuid", mNewsListInfoBean1.getRow().getUuid());
                        bundle.putString("special_type",mNewsListInfoBean1.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, bundle);
                    }
                }
                else if (mNewsListInfoBean1.getType().equals("50")) {
                    // Web rows open only when ext_data is present, because the URL comes from it.
                    // Appending "" turns a null article_url into the text "null" inside the share
                    // model, while the "url" extra keeps the raw value.
                    if(mNewsListInfoBean1.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mNewsListInfoBean1.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mNewsListInfoBean1.getRow().getUuid()+"");
                        mShareModel.setUrl(mNewsListInfoBean1.getRow().getExt_data().getArticle_url()+"");
                        // ShareAble and mShareModel are passed together, giving the web screen the
                        // title, description, uuid and URL it needs to share the page.
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", mNewsListInfoBean1.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                else if (mNewsListInfoBean1.getType().equals("101")) {
                    if(mNewsListInfoBean1.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mNewsListInfoBean1.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mNewsListInfoBean1.getRow().getUuid()+"");
                        mShareModel.setUrl(mNewsListInfoBean1.getRow().getExt_data().getArticle_url()+"");
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",mShareModel);
                        bundle.putString("url", mNewsListInfoBean1.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                // Reported after the navigation attempt, whatever branch ran or whether any screen
                // opened.
                clickLogUuid(mNewsListInfoBean1.getRow().getUuid());
                break;


            // Only video ("2") and live ("6") content is opened from this item type. Other content
            // types open nothing but are still logged.
            case 2:
                NewsListInfoBean mNewsListInfoBean2 = (NewsListInfoBean) multiItemEntity;
                if (mNewsListInfoBean2.getType().equals("2")) {
                    bundle.putString("uuid", mNewsListInfoBean2.getRow().getUuid());
                    if (mNewsListInfoBean2.getRow().getCover_list() != null && mNewsListInfoBean2.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean2.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (mNewsListInfoBean2.getType().equals("6")) {
                    bundle.putString("uuid", mNewsListInfoBean2.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (mNewsListInfoBean2.getRow().getCover_list() != null && mNewsListInfoBean2.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean2.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(mNewsListInfoBean2.getRow().getUuid());
                break;

            // This item type ignores getType and always routes by special_type alone.
            case 3:
                NewsListInfoBean mNewsListInfoBean3 = (NewsListInfoBean) multiItemEntity;


                if ("3".equals(mNewsListInfoBean3.getRow().getSpecial_type())) {
                    bundle.putString("uuid", mNewsListInfoBean3.getRow().getUuid());
                    readyGo(SpecialDetailThirdActivity.class, bundle);
                } else {
                    bundle.putString("uuid", mNewsListInfoBean3.getRow().getUuid());
                    bundle.putString("special_type",mNewsListInfoBean3.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, bundle);
                }
                clickLogUuid(mNewsListInfoBean3.getRow().getUuid());
                break;
            // Only content types "1" and "101" are handled for this item type.
            case 6:
                NewsListInfoBean mNewsListInfoBean6 = (NewsListInfoBean) multiItemEntity;
                if (mNewsListInfoBean6.getType().equals("1")) {
                    bundle.putString("uuid", mNewsListInfoBean6.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else  if (mNewsListInfoBean6.getType().equals("101")) {
                    if(mNewsListInfoBean6.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mNewsListInfoBean6.getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(mNewsListInfoBean6.getRow().getUuid()+"");
                        mShareModel.setUrl(mNewsListInfoBean6.getRow().getExt_data().getArticle_url()+"");
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",mShareModel);
                        bundle.putString("url", mNewsListInfoBean6.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                clickLogUuid(mNewsListInfoBean6.getRow().getUuid());
                break;
            // Item types 7, 8 and 9 open only the web screen and, unlike most other cases, send no
            // click report.
            case 7:
                NewsListInfoBean mNewsListInfoBean7 = (NewsListInfoBean) multiItemEntity;
                if(mNewsListInfoBean7.getRow().getExt_data()!=null){
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mNewsListInfoBean7.getRow().getTitle());
                    // These web cases use a different fixed share description from the one in case
                    // 1, which affects only what the share sheet shows.
                    mShareModel.setDesc("来自新京报");
                    mShareModel.setUuid(mNewsListInfoBean7.getRow().getUuid()+"");
                    mShareModel.setUrl(mNewsListInfoBean7.getRow().getExt_data().getArticle_url()+"");
                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel",mShareModel);
                    bundle.putString("url", mNewsListInfoBean7.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            case 8:
                NewsListInfoBean mNewsListInfoBean8 = (NewsListInfoBean) multiItemEntity;
                if(mNewsListInfoBean8.getRow().getExt_data()!=null){
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mNewsListInfoBean8.getRow().getTitle());
                    mShareModel.setDesc("来自新京报");
                    mShareModel.setUuid(mNewsListInfoBean8.getRow().getUuid()+"");
                    mShareModel.setUrl(mNewsListInfoBean8.getRow().getExt_data().getArticle_url()+"");
                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel",mShareModel);
                    bundle.putString("url", mNewsListInfoBean8.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            case 9:
                NewsListInfoBean mNewsListInfoBean9 = (NewsListInfoBean) multiItemEntity;
                if(mNewsListInfoBean9.getRow().getExt_data()!=null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(mNewsListInfoBean9.getRow().getTitle());
                    mShareModel.setDesc("来自新京报");
                    mShareModel.setUuid(mNewsListInfoBean9.getRow().getUuid() + "");
                    mShareModel.setUrl(mNewsListInfoBean9.getRow().getExt_data().getArticle_url() + "");
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", mNewsListInfoBean9.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            // This item type always opens GraphArticleDetailActivity without checking getType, and
            // it reports the click.
            case 10:
                NewsListInfoBean mNewsListInfoBean10 = (NewsListInfoBean) multiItemEntity;
                bundle.putString("uuid", mNewsListInfoBean10.getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class, bundle);
                clickLogUuid(mNewsListInfoBean10.getRow().getUuid());
                break;


            // Item types 11 and 13 route the same content types as item type 1, with the same
            // screens, extras and fallbacks. Only the share description text differs.
            case 11:
                NewsListInfoBean mNewsListInfoBean11 = (NewsListInfoBean) multiItemEntity;
                if (mNewsListInfoBean11.getType().equals("1")) {
                    bundle.putString("uuid", mNewsListInfoBean11.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (mNewsListInfoBean11.getType().equals("2")) {
                    bundle.putString("uuid", mNewsListInfoBean11.getRow().getUuid());
                    if (mNewsListInfoBean11.getRow().getCover_list() != null && mNewsListInfoBean11.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean11.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (mNewsListInfoBean11.getType().equals("4")) {
                    bundle.putString("uuid", mNewsListInfoBean11.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (mNewsListInfoBean11.getType().equals("6")) {
                    bundle.putString("uuid", mNewsListInfoBean11.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (mNewsListInfoBean11.getRow().getCover_list() != null && mNewsListInfoBean11.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean11.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (mNewsListInfoBean11.getType().equals("3")) {

                    // The same null-tolerant special_type check as in case 1: only an exact "3"
                    // selects SpecialDetailThirdActivity.
                    if ("3".equals(mNewsListInfoBean11.getRow().getSpecial_type())) {

                        bundle.putString("uuid", mNewsListInfoBean11.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        bundle.putString("uuid", mNewsListInfoBean11.getRow().getUuid());
                        bundle.putString("special_type",mNewsListInfoBean11.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, bundle);
                    }

                }
                else if (mNewsListInfoBean11.getType().equals("50")) {
                    if(mNewsListInfoBean11.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mNewsListInfoBean11.getRow().getTitle());
                        mShareModel.setDesc("来自新京报");
                        mShareModel.setUuid(mNewsListInfoBean11.getRow().getUuid()+"");
                        mShareModel.setUrl(mNewsListInfoBean11.getRow().getExt_data().getArticle_url()+"");
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",mShareModel);
                        bundle.putString("url", mNewsListInfoBean11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                else if (mNewsListInfoBean11.getType().equals("101")) {
                    if(mNewsListInfoBean11.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mNewsListInfoBean11.getRow().getTitle());
                        mShareModel.setDesc("来自新京报");
                        mShareModel.setUuid(mNewsListInfoBean11.getRow().getUuid()+"");
                        mShareModel.setUrl(mNewsListInfoBean11.getRow().getExt_data().getArticle_url()+"");
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",mShareModel);
                        bundle.putString("url", mNewsListInfoBean11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                clickLogUuid(mNewsListInfoBean11.getRow().getUuid());
                break;
            // Item types 12 and 15 follow the same video and live routing as item type 2.
            case 12:
                NewsListInfoBean mNewsListInfoBean12 = (NewsListInfoBean) multiItemEntity;
                if (mNewsListInfoBean12.getType().equals("2")) {
                    bundle.putString("uuid", mNewsListInfoBean12.getRow().getUuid());
                    if (mNewsListInfoBean12.getRow().getCover_list() != null && mNewsListInfoBean12.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean12.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (mNewsListInfoBean12.getType().equals("6")) {
                    bundle.putString("uuid", mNewsListInfoBean12.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (mNewsListInfoBean12.getRow().getCover_list() != null && mNewsListInfoBean12.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean12.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(mNewsListInfoBean12.getRow().getUuid());
                break;
            case 13:
                NewsListInfoBean mNewsListInfoBean13 = (NewsListInfoBean) multiItemEntity;
                if (mNewsListInfoBean13.getType().equals("1")) {
                    bundle.putString("uuid", mNewsListInfoBean13.getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (mNewsListInfoBean13.getType().equals("2")) {
                    bundle.putString("uuid", mNewsListInfoBean13.getRow().getUuid());
                    if (mNewsListInfoBean13.getRow().getCover_list() != null && mNewsListInfoBean13.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean13.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (mNewsListInfoBean13.getType().equals("4")) {
                    bundle.putString("uuid", mNewsListInfoBean13.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (mNewsListInfoBean13.getType().equals("6")) {
                    bundle.putString("uuid", mNewsListInfoBean13.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (mNewsListInfoBean13.getRow().getCover_list() != null && mNewsListInfoBean13.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean13.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (mNewsListInfoBean13.getType().equals("3")) {
                    if ("3".equals(mNewsListInfoBean13.getRow().getSpecial_type())) {
                        bundle.putString("uuid", mNewsListInfoBean13.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        bundle.putString("uuid", mNewsListInfoBean13.getRow().getUuid());
                        bundle.putString("special_type",mNewsListInfoBean13.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, bundle);
                    }
                }
                else if (mNewsListInfoBean13.getType().equals("50")) {
                    if(mNewsListInfoBean13.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mNewsListInfoBean13.getRow().getTitle());
                        mShareModel.setDesc("来自新京报");
                        mShareModel.setUuid(mNewsListInfoBean13.getRow().getUuid()+"");
                        mShareModel.setUrl(mNewsListInfoBean13.getRow().getExt_data().getArticle_url()+"");
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",mShareModel);
                        bundle.putString("url", mNewsListInfoBean13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                else if (mNewsListInfoBean13.getType().equals("101")) {
                    if(mNewsListInfoBean13.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mNewsListInfoBean13.getRow().getTitle());
                        mShareModel.setDesc("来自新京报");
                        mShareModel.setUuid(mNewsListInfoBean13.getRow().getUuid()+"");
                        mShareModel.setUrl(mNewsListInfoBean13.getRow().getExt_data().getArticle_url()+"");
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",mShareModel);
                        bundle.putString("url", mNewsListInfoBean13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                clickLogUuid(mNewsListInfoBean13.getRow().getUuid());
                break;
            // Only content type "50" opens a screen for this item type. The click is logged either
            // way.
            case 14:
                NewsListInfoBean mNewsListInfoBean14 = (NewsListInfoBean) multiItemEntity;

                if (mNewsListInfoBean14.getType().equals("50")) {
                    if(mNewsListInfoBean14.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(mNewsListInfoBean14.getRow().getTitle());
                        mShareModel.setDesc("来自新京报");
                        mShareModel.setUuid(mNewsListInfoBean14.getRow().getUuid()+"");
                        mShareModel.setUrl(mNewsListInfoBean14.getRow().getExt_data().getArticle_url()+"");
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",mShareModel);
                        bundle.putString("url", mNewsListInfoBean14.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }
                clickLogUuid(mNewsListInfoBean14.getRow().getUuid());
                break;
            // As the last case, this needs no break to stop fall-through.
            case 15:
                NewsListInfoBean mNewsListInfoBean15 = (NewsListInfoBean) multiItemEntity;
                if (mNewsListInfoBean15.getType().equals("2")) {
                    bundle.putString("uuid", mNewsListInfoBean15.getRow().getUuid());
                    if (mNewsListInfoBean15.getRow().getCover_list() != null && mNewsListInfoBean15.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean15.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (mNewsListInfoBean15.getType().equals("6")) {
                    bundle.putString("uuid", mNewsListInfoBean15.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (mNewsListInfoBean15.getRow().getCover_list() != null && mNewsListInfoBean15.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", mNewsListInfoBean15.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(mNewsListInfoBean15.getRow().getUuid());
        }
    }
    /**
     * Sends a click report whose result is ignored. Appending "" turns a null uuid into the text
     * "null", so a request is still sent. As with the page-view report, both scheduler steps stay
     * on IO because nothing here updates the UI.
     */
    private void clickLogUuid(String uuid) {
        HttpManager.getInstance().createReq(ApiStore.class).clickLog(
                "app",
               uuid+""
        ).subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String message) {
                    }
                });

    }

    /**
     * Loads the page held in page for the current column and merges it into mDatas. Page 1
     * replaces the list; later pages append. The list result and view updates run through
     * RxSchedulersHelper.io_main, unlike the two reporting calls, because these callbacks change
     * the adapter and the refresh layout.
     */
    private void getData() {
        HttpManager.getInstance().createReq(ApiStore.class)
                .getNewsListFromColumn(page,mHotcolumBean.getColumn_id()+"")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<NewsListInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The superclass handler runs first, then the subscription is registered
                        // with the fragment's addDisposable so BaseFragment can dispose of it with
                        // its other subscriptions.
                        super.onSubscribe(d);
                        PopularColumnFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<NewsListInfoBean> mNewsListInfoBeans, String message) {
                        // A null or empty list marks the end of the data. On page 1 the old rows
                        // are cleared and the empty view is shown. On a later page, page is rolled
                        // back: if page 3 comes back empty, page returns to 2 and the next
                        // load-more asks for 3 again.
                        if ((mNewsListInfoBeans == null || mNewsListInfoBeans.size() == 0)) {
                            if (page == 1) {
                                mDatas.clear();
                                mHomeNewslistAdapter.notifyDataSetChanged();
                                showBJNewsNews(mHomeNewslistAdapter, R.mipmap.video_icon_nocomment, "暂无该栏目数据");
                            } else {
                                page--;
                            }
                            // Load-more is switched off until the next pull-to-refresh resets it.
                            // Both indicators are stopped here because this path returns before
                            // updating the list.
                            if (mSrlRefresh != null) {
                                mSrlRefresh.setLoadmoreFinished(true);
                                mSrlRefresh.finishLoadmore();
                                mSrlRefresh.finishRefresh();
                            }
                            return;
                        }
                        // On page 1 the old rows are cleared so a refresh replaces the list.
                        // Otherwise the new rows are appended: a 10-row page 2 after a 20-row page
                        // 1 gives 30 rows.
                        if (page == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(mNewsListInfoBeans);
                        mHomeNewslistAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        // Stops whichever indicator is running, refresh or load-more, after a
                        // successful stream ends. The null check covers the layout not being
                        // available when the callback arrives.
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Only load-more failures roll the counter back, so page never goes below
                        // 1. For example, if page 3 fails, page returns to 2 and the next
                        // load-more retries 3. The list itself is left as it was.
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

    /**
     * Builds a new empty-state view on each call from layout_empty_no_data, with no parent, sets
     * its image and text, and hands it to the adapter. The adapter decides when to show it in
     * place of rows.
     */
    protected void showBJNewsNews(BaseQuickAdapter adapter, int resId, String text) {
        View emptyView = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView iv_empty_image = emptyView.findViewById(R.id.iv_empty_image);
        TextView tv_empty_text = emptyView.findViewById(R.id.tv_empty_text);
        iv_empty_image.setImageResource(resId);
        tv_empty_text.setText(text);
        adapter.setEmptyView(emptyView);
    }


    @Override
    protected int getLayoutId() {
        // The layout inflated for this fragment, supplied to BaseFragment.
        return R.layout.fm_popular_column;
    }


}
