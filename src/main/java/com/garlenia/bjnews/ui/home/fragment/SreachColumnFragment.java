/*
 * Shows one column of search results as a paged, pull-to-refresh news list and opens the matching
 * detail screen when an item is tapped. The column comes from the fragment arguments written by
 * newInstance, and the keyword comes from the hosting SearchResultActivity. getData sends both,
 * with the current page, and merges the reply into mDatas, which the adapter renders. The page
 * counter is shared by every path: refresh and setKeyword reset it to 1, load-more raises it, and
 * an empty or failed later page lowers it again. A tap first flags some item types as clicked,
 * then onNewsClick picks an activity from the item type and the row's content type, and for most
 * types sends a click log.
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
import com.norrovan.library.base.BaseLazyFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.garlenia.bjnews.utils.ConstantUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.NewsListImgeBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.SearchcolumBean;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SearchResultActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.home.adapter.HomeNewslistAdapter;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import butterknife.BindView;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：</p>
 * 搜索结果中的资讯栏目<br>
 */
public class SreachColumnFragment extends BaseLazyFragment {

    /**
     * Injected views from the layout returned by getLayoutId. The list, the refresh container and
     * the state layout are used together: getData's callbacks switch the state layout, feed the
     * list and stop the refresh indicators.
     */
    @BindView(R.id.rv_newslist)
    RecyclerView rvNewslist;
    /**
     * Pull-to-refresh and load-more container. setKeyword and the request callbacks check it for
     * null before use, so those paths tolerate it not being bound.
     */
    @BindView(R.id.mSrlRefresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * Switches between the error view and the normal content. onFirstVisibleToUser wires its error
     * click to a refresh, and onFailure shows the error only when the list is empty.
     */
    @BindView(R.id.mWkhStateLayout)
    WkhStateLayout mWkhStateLayout;

    /**
     * Created in onFirstVisibleToUser over mDatas. setKeyword and every request callback
     * dereference it, so none of them may run before that method has.
     */
    private HomeNewslistAdapter mHomeNewslistAdapter;
    /**
     * One-based page sent with each request. Refresh and setKeyword set it to 1 and load-more adds
     * 1 before fetching. Empty or failed later pages subtract 1, so it stays on the last page that
     * was fetched.
     */
    private int page = 1;
    /**
     * The same list instance backs the adapter. Every clear or addAll on it is followed by a
     * notify call, which keeps the RecyclerView in step with its contents.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();

    /**
     * Placeholder until onFirstVisibleToUser replaces it with the bean from the arguments. Its
     * getType value is sent as the column filter on every search request.
     */
    private SearchcolumBean mSearchcolumBean = new SearchcolumBean();
    /**
     * Keyword last searched in this tab. onVisibleToUser compares it with the activity's current
     * keyword to decide whether to search again.
     */
    private String keyword = "";

    /**
     * The layout must contain rv_newslist, mSrlRefresh and mWkhStateLayout, because the bound
     * fields look them up by those ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fm_popular_column;
    }

    /**
     * 创建实例，栏目信息通过Arguments传递
     *
     * @param mSearchcolumBean 搜索栏目
     */
    public static SreachColumnFragment newInstance(SearchcolumBean mSearchcolumBean) {
        // The bean is stored under the key mSearchcolumBean, the same key onFirstVisibleToUser
        // reads back. putSerializable requires SearchcolumBean to be Serializable, so the column
        // survives in the arguments until the fragment first becomes visible.
        SreachColumnFragment fragment = new SreachColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mSearchcolumBean", mSearchcolumBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts a fresh search for a new keyword. It resets paging to page 1, reopens load-more,
     * empties the list and fetches page 1 with the new keyword. For example, a tab showing three
     * pages of old results drops all of them before the first page of new results arrives.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        page = 1;
        // Load-more may have been marked finished by an empty page for the old keyword; it is
        // cleared here so the new keyword can page again.
        if (mSrlRefresh != null) {
            mSrlRefresh.setLoadmoreFinished(false);
        }
        // The list is cleared and redrawn before the request, so results for the old keyword are
        // not shown while the new one loads.
        mDatas.clear();
        mHomeNewslistAdapter.notifyDataSetChanged();
        // page is already 1 here, so onSuccess takes its replace-the-list branch rather than its
        // append branch.
        getData();
    }

    /**
     * Fetches the page in page for keyword and the column type, then updates the list through the
     * observer below. Prefixing with "" turns keyword and the column type into Strings for the
     * request. Callers set page before calling: 1 to replace the list, a higher number to append.
     */
    private void getData() {
        // The request is composed with RxSchedulersHelper.io_main() before subscribing, and the
        // callbacks below update views and list state directly.
        HttpManager.getInstance().createReq(
                ApiStore.class)
                .getNewsListFromSearch(page, "" + keyword, "" + mSearchcolumBean.getType())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<NewsListInfoBean>>() {
                    // The Disposable is passed to addDisposable so the base fragment holds on to
                    // this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    // The reply decides both the list contents and the paging state. Example:
                    // pages 1 and 2 held items and page 3 comes back empty. page drops from 3 to
                    // 2, load-more is closed and the 20 shown items stay.
                    @Override
                    public void onSuccess(List<NewsListInfoBean> dtat, String msg) {
                        // The success view is shown before the empty check, so an empty first page
                        // shows the adapter's empty view and not the error view.
                        mWkhStateLayout.showSucceedView();
                        if (dtat == null || dtat.size() == 0) {

                            // 数据为空的情况
                            if (page == 1) {
                                mDatas.clear();
                                showBJNewsNews(mHomeNewslistAdapter, R.mipmap.video_icon_nocomment, "暂无该关键词相关数据");
                                mHomeNewslistAdapter.notifyDataSetChanged();
                            } else {
                                // The empty page was never shown, so the counter returns to the
                                // last page that held data.
                                page -= 1;
                            }
                            if (mSrlRefresh != null) {
                                // Marking load-more finished stops further page requests. The
                                // refresh listener and setKeyword clear this flag again, so a
                                // refresh or a new search is needed before paging resumes.
                                mSrlRefresh.setLoadmoreFinished(true);
                                // Ends the load-more indicator at once, since onSuccess returns
                                // right after this.
                                mSrlRefresh.finishLoadmore();
                            }
                            return;

                        } else {

                            // 数据有数据的情况
                            if (page == 1) {
                                // Page 1 replaces the list; any later page is appended. Example:
                                // 10 items from page 1, then 10 from page 2, give 20 rows.
                                mDatas.clear();
                            }
                            mDatas.addAll(dtat);
                            mHomeNewslistAdapter.notifyDataSetChanged();
                        }
                    }

                    // Stops both indicators, because the same callback serves the request
                    // whichever gesture started it.
                    @Override
                    public void onComplete() {
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }
                    }

                    // On failure the list is left as it is.
                    @Override
                    public void onFailure(ApiException e) {
                        if (page > 1) {
                            // A failed load-more steps page back so the same page is asked again.
                            page -= 1;
                        }
                        // Only the no-network code is handled, and only while nothing is listed. A
                        // failed load-more with rows on screen keeps those rows, and other error
                        // codes change no view.
                        if (e != null) {
                            if (e.getCode() == ConstantUtils.CODE_NO_NET) {
                                if (mDatas.size() == 0) {
                                    mWkhStateLayout.showErrorView();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 设置空布局
     */
    protected void showBJNewsNews(BaseQuickAdapter temp, int ResourceId, String text) {
        View view = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView ivEmptyImage = view.findViewById(R.id.iv_empty_image);
        TextView tvEmptyText = view.findViewById(R.id.tv_empty_text);
        ivEmptyImage.setImageResource(ResourceId);
        tvEmptyText.setText(text);
        temp.setEmptyView(view);
    }

    @Override
    protected void onFirstVisibleToUser() {
        // Tapping the error view starts a refresh, which runs the refresh listener and so reloads
        // page 1.
        mWkhStateLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSrlRefresh.autoRefresh();
            }
        });
        // Requires the host to be SearchResultActivity; the cast fails for any other activity.
        keyword = ((SearchResultActivity) getActivity()).getKeyword();
        // Reads back the column stored by newInstance under the same key, replacing the
        // placeholder bean.
        mSearchcolumBean = (SearchcolumBean) getArguments().getSerializable("mSearchcolumBean");

        mHomeNewslistAdapter = new HomeNewslistAdapter(mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Adds a 1-pixel divider between rows, inset by dp_15 on each side.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new)
                .marginResId(R.dimen.dp_15, R.dimen.dp_15)
                .size(1)
                .build();
        rvNewslist.addItemDecoration(itemDecoration);
        rvNewslist.setLayoutManager(linearLayoutManager);
        rvNewslist.setAdapter(mHomeNewslistAdapter);

        // A refresh reopens load-more, which an empty page may have closed, and reloads page 1.
        // onSuccess then replaces the list.
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
            page = 1;
            getData();
        });

        // page is raised before the fetch; onSuccess lowers it again if the page is empty and
        // onFailure if the request fails.
        mSrlRefresh.setOnLoadmoreListener(refreshLayout -> {
            page++;
            getData();
        });

        // Triggers the refresh listener, so this is what loads the first page.
        mSrlRefresh.autoRefresh();

        // 列表点击事件
        mHomeNewslistAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Item types 1, 2, 3, 7, 9 and 11 to 15 cast the row to NewsListInfoBean, set its
            // clicked flag and redraw only that row. Types 4, 5, 6, 8 and 10 are not flagged.
            // Every type, flagged or not, is then passed to onNewsClick.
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
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:

                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 8:
                    break;
                case 9:

                    ((NewsListInfoBean) mDatas.get(position)).setOnclieked(true);
                    mHomeNewslistAdapter.notifyItemChanged(position);
                    break;
                case 10:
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
            // Navigation runs after the flag is set, so the row is already redrawn as clicked when
            // the detail screen opens.
            onNewsClick(mDatas.get(position));

        });

    }

    /**
     * 点击进入详情页面的逻辑判断方法
     *
     * @param mMultiItemEntity 被点击的列表项
     */
    private void onNewsClick(MultiItemEntity mMultiItemEntity) {
        // 这里是点击进入详情
        Bundle bundle = new Bundle();
        // One Bundle is filled by whichever branch matches and passed to readyGo with the target
        // activity class. The item type picks the group of routes; inside most groups the row's
        // getType string picks the screen. Example: item type 1 with getType "2" opens
        // VideoDetailActivity with uuid and, if a cover exists, COVER_URL.
        switch (mMultiItemEntity.getItemType()) {
            // Covers every content type: "1" article, "2" video, "4" graph article, "6" live, "3"
            // special, and "50" or "101" web page. Any other getType opens nothing, but the click
            // log below is still sent.
            case 1:
                // 文章列表可复用
                if (((NewsListInfoBean) mMultiItemEntity).getType().equals("1")) {
                    // 新闻文章
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("2")) {
                    // 视频
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        // Only the first cover is passed, and only when the list exists and is not
                        // empty. Otherwise the bundle has no COVER_URL key at all.
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("4")) {
                    // 手绘图文
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("6")) {
                    // 直播
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    // The live screen also gets type "6" next to the uuid.
                    bundle.putString("type", "6");
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("3")) {
                    // 专题

                    if ("3".equals(((NewsListInfoBean) mMultiItemEntity).getRow().getSpecial_type())) {
                        //如果专题类型是3，进入第三种专题
                        // UUID
                        bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        // UUID
                        bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                        // special_type
                        bundle.putString("special_type", ((NewsListInfoBean) mMultiItemEntity).getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, bundle);
                    }
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("50")) {
                    //内蒙古头条
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                        // Web rows open only when ext_data is present; without it nothing is
                        // launched. The ShareModel takes the row's title, uuid and article URL and
                        // a fixed description. It is passed with ShareAble true, and the same URL
                        // is also passed under "url" for the page to load.
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                        mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);

                        bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("101")) {
                    //内蒙古头条
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                        mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);

                        bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }

                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());

                break;
            // Only video "2" and live "6" open a screen; any other getType only sends the log.
            case 2:
                // 视频
                if (((NewsListInfoBean) mMultiItemEntity).getType().equals("2")) {
                    // 视频
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("6")) {
                    // 直播
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                }
                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                break;
            // getType is not checked here; every row of this item type goes to one of the two
            // special screens, decided by special_type alone.
            case 3:
                // 专题

                if ("3".equals(((NewsListInfoBean) mMultiItemEntity).getRow().getSpecial_type())) {
                    //如果专题类型是3，进入第三种专题
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    readyGo(SpecialDetailThirdActivity.class, bundle);
                } else {
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    // special_type
                    bundle.putString("special_type", ((NewsListInfoBean) mMultiItemEntity).getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class, bundle);
                }
                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                break;
            // Item types 4 and 5 neither navigate nor log.
            case 4:
                break;
            case 5:
                break;
            // Handles only article "1" and web "101"; other values only log.
            case 6:
                if (((NewsListInfoBean) mMultiItemEntity).getType().equals("1")) {
                    // 新闻文章
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("101")) {
                    //内蒙古头条
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                        mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);

                        bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }

                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                break;
            // Item types 7, 8 and 9 open the same web page when ext_data is present. Unlike most
            // other types, they send no click log.
            case 7:
                // 拉取外链

                // 这里需要判空ExtData()
                if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                    mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);

                    bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            case 8:
                // 拉取外链
                // 这里需要判空ExtData()
                if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                    mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);

                    bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            case 9:
                // 这里需要判空ExtData()
                if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                    mShareModel.setDesc("来自内蒙古头条");
                    mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                    mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);

                    bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            // getType is not checked; every row of this type opens the graph article screen and
            // then logs.
            case 10:
                // 手绘图文
                bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class, bundle);
                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                break;
            // Same routing as item type 1: all seven content types, followed by the click log.
            case 11:
                // 文章列表可复用
                if (((NewsListInfoBean) mMultiItemEntity).getType().equals("1")) {
                    // 新闻文章
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("2")) {
                    // 视频
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("4")) {
                    // 手绘图文
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("6")) {
                    // 直播
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("3")) {
                    // 专题

                    if ("3".equals(((NewsListInfoBean) mMultiItemEntity).getRow().getSpecial_type())) {
                        //如果专题类型是3，进入第三种专题
                        // UUID
                        bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        // UUID
                        bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                        // special_type
                        bundle.putString("special_type", ((NewsListInfoBean) mMultiItemEntity).getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, bundle);
                    }
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("50")) {
                    //内蒙古头条
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                        mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);

                        bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("101")) {
                    //内蒙古头条
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                        mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);

                        bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }

                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                break;
            // Same routing as item type 2: video or live, then the log.
            case 12:
                // 视频
                if (((NewsListInfoBean) mMultiItemEntity).getType().equals("2")) {
                    // 视频
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("6")) {
                    // 直播
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                }
                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                break;
            // Same routing as item type 1, including the web cases "50" and "101".
            case 13:
                // 文章
                if (((NewsListInfoBean) mMultiItemEntity).getType().equals("1")) {
                    // 新闻文章
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    readyGo(NewsDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("2")) {
                    // 视频
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("4")) {
                    // 手绘图文
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("6")) {
                    // 直播
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("3")) {
                    // 专题
                    if ("3".equals(((NewsListInfoBean) mMultiItemEntity).getRow().getSpecial_type())) {
                        //如果专题类型是3，进入第三种专题
                        // UUID
                        bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        // UUID
                        bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                        // special_type
                        bundle.putString("special_type", ((NewsListInfoBean) mMultiItemEntity).getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class, bundle);
                    }
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("50")) {
                    //内蒙古头条
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                        mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);

                        bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("101")) {
                    //内蒙古头条
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                        mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);

                        bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }

                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                break;
            // Only getType "50" with non-null ext_data opens the web page; every row of this type
            // still logs.
            case 14:

                // 拉取外链
                // 这里需要判空ExtData()
                if (((NewsListInfoBean) mMultiItemEntity).getType().equals("50")) {
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(((NewsListInfoBean) mMultiItemEntity).getRow().getTitle());
                        mShareModel.setDesc("来自内蒙古头条");
                        mShareModel.setUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid() + "");
                        mShareModel.setUrl(((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url() + "");

                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);

                        bundle.putString("url", ((NewsListInfoBean) mMultiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }

                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                break;
            // Video or live, like item type 2; other values only log.
            case 15:

                if (((NewsListInfoBean) mMultiItemEntity).getType().equals("2")) {
                    // 视频
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(VideoDetailActivity.class, bundle);
                } else if (((NewsListInfoBean) mMultiItemEntity).getType().equals("6")) {
                    // 直播
                    // UUID
                    bundle.putString("uuid", ((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    // COVER_URL 需判空传递
                    if (((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list() != null && ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", ((NewsListImgeBean) ((NewsListInfoBean) mMultiItemEntity).getRow().getCover_list().get(0)).getUrl());
                    }
                    readyGo(LiveDetailActivity.class, bundle);
                }

                // 用户点击列表文章就请求埋点，统计次数
                clickLogUuid(((NewsListInfoBean) mMultiItemEntity).getRow().getUuid());

                break;
            // Types outside 1 to 15 do nothing.
            default:
                break;
        }

    }

    /**
     * 点击文章的埋点
     *
     * @param uuid 文章uuid
     */
    private void clickLogUuid(String uuid) {
        // Reports a click on uuid with the fixed source "app". Subscribing and observing both run
        // on the io scheduler, and onSuccess ignores the reply, so the caller never waits for it
        // and no view depends on it.
        HttpManager.getInstance().createReq(
                ApiStore.class)
                .clickLog("app", uuid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response data, String msg) {

                    }
                });
    }


    /**
     * Left empty; views, adapter and listeners are set up in onFirstVisibleToUser instead.
     */
    @Override
    protected void init() {

    }

    /**
     * A search run in another tab since this one was last shown is run here too, so every tab
     * shows the keyword in the search box.
     */
    @Override
    protected void onVisibleToUser() {
        String current = ((SearchResultActivity) getActivity()).getKeyword();
        // An empty keyword is skipped so that a cleared search box does not wipe the results; a
        // matching keyword is skipped to avoid a repeat fetch. Example: this tab searched "a", the
        // user searched "b" in another tab; on return "b" differs, so setKeyword("b") reloads page
        // 1.
        if (current.length() > 0 && !current.equals(keyword)) setKeyword(current);
    }

    /**
     * Nothing is paused or released when the tab is hidden; any running request still delivers
     * into mDatas.
     */
    @Override
    protected void onInvisibleToUser() {

    }
}
