/*
 * Shows one news channel as a pull-to-refresh, paged list, built from the channel bean handed in
 * through newInstance. init wires up the list, the refresh and load-more listeners and the tap
 * handler, then starts a refresh. Each refresh resets page to 1 and calls getData, and the 推荐
 * channel also calls getBannerData, whose result is merged in as a top row. getData fills mDatas,
 * the row list handed to HomeNewslistAdapter: page 1 replaces it, later pages append deduplicated
 * rows, and page is rolled back on empty or failed loads. A tap marks the row as clicked, opens a
 * detail or web screen chosen by item type and content kind, and sends a click log for all item
 * types except 7, 8 and 9.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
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
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.BannerBean;
import com.garlenia.bjnews.model.bean.BannerListBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.model.bean.NpcBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.MySubscriptionsActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.home.adapter.HomeNewslistAdapter;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import butterknife.BindView;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Instances are meant to be made through newInstance, because init reads the channel bean from the
 * arguments and cannot proceed without it.
 */
public class NewsColumFragment extends BaseFragment {

    /**
     * ButterKnife binds these four views from the inflated layout; they are null until then, which
     * is why refreshData and the network callbacks check mSrlRefresh and mWkhStateLayout for null
     * before use.
     */
    @BindView(R.id.rv_newslist)
    RecyclerView rvNewslist;
    @BindView(R.id.mSrlRefresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.mWkhStateLayout)
    WkhStateLayout mWkhStateLayout;
    /**
     * Background strip that init makes visible only for the 全国两会 channel.
     */
    @BindView(R.id.ly_bg)
    LinearLayout ly_bg;

    /**
     * 1-based number of the page last requested: refresh sets it to 1 and load-more raises it.
     * Example: after two load-mores page is 3; if page 3 comes back empty it drops to 2, so the
     * next load-more asks for 3 again.
     */
    private int page = 1;
    private HomeNewslistAdapter mHomeNewslistAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Row list behind the adapter. It is passed to the adapter's constructor and edited in place
     * here, and each edit is followed by a notify call or addData. Rows may be NewsListInfoBean,
     * the banner holder or an NpcBean, so the tap handling casts by item type.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();

    /**
     * Placeholder until init replaces it with the bean from the arguments; its channel name and id
     * steer every request and channel-specific branch below.
     */
    private NewscolumBean mNewscolumBean = new NewscolumBean();
    /**
     * One banner holder kept for the fragment's lifetime. Reusing the same object lets
     * getBannerData's contains check find a banner row that getData has already inserted, and lets
     * each page-1 reload put the last stored banners back on top.
     */
    private BannerListBean mBannerListBean = new BannerListBean();

    /**
     * Stores the channel bean in the arguments under the key mNewscolumBean, the same key init
     * reads it back with.
     */
    public static NewsColumFragment newInstance(NewscolumBean mNewscolumBean) {
        NewsColumFragment fragment = new NewsColumFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mNewscolumBean", mNewscolumBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_news_colum;
    }

    @Override
    protected void init() {
        // Without a connection, a toast appears and the error view is shown, and tapping that view
        // starts a refresh. Setup still continues below, so the autoRefresh at the end still
        // issues a request.
        if (!NetworkUtils.isConnected(App.getAppContext())) {
            ToastUtils.showToast("当前网络不可用，请检查网络情况");
            mWkhStateLayout.setErrorClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSrlRefresh.autoRefresh();
                }
            });
            mWkhStateLayout.showErrorView();
        }

        // Must run before the adapter is built and the listeners are set, since they all read the
        // channel name or id from this bean.
        mNewscolumBean = (NewscolumBean) getArguments().getSerializable("mNewscolumBean");
        // The adapter is given the shared row list and the channel name.
        mHomeNewslistAdapter = new HomeNewslistAdapter(mDatas, mNewscolumBean.getChannel_name());
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        // Divider of size 1 in dividing_line_color_new, inset by dp_15 at both ends, drawn between
        // rows.
        HorizontalDividerItemDecoration horDivider = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new).marginResId(R.dimen.dp_15, R.dimen.dp_15)
                .size(1).build();
        rvNewslist.addItemDecoration(horDivider);
        rvNewslist.setLayoutManager(mLinearLayoutManager);
        rvNewslist.setAdapter(mHomeNewslistAdapter);
        // Pull-to-refresh handler. Clearing the load-more-finished flag undoes the flag that
        // getData sets when a page comes back empty, so paging works again after a refresh. Only
        // 推荐 reloads banners; that request runs alongside getData and either may answer first.
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
            page = 1;
            if ("推荐".equals(mNewscolumBean.getChannel_name())){
                getBannerData();
            }
            getData();
        });

        // The same channel check makes getData put an NpcBean row on top of page 1.
        if ("全国两会".equals(mNewscolumBean.getChannel_name())) {
            ly_bg.setVisibility(View.VISIBLE);
        }else {
            ly_bg.setVisibility(View.GONE);
        }

        // Forwards every scroll delta, together with the first and last visible adapter positions,
        // to the adapter's scroll method.
        rvNewslist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                MyLogger.e("--www-"+dy);
                if (mHomeNewslistAdapter != null) {
                    int lastVisibility = mLinearLayoutManager.findLastVisibleItemPosition();
                    int firstVisibility = mLinearLayoutManager.findFirstVisibleItemPosition();
                    mHomeNewslistAdapter.scroll(dx, dy, firstVisibility, lastVisibility);
                }
            }
        });
        // The page is raised before the request, and getData rolls it back if that page comes back
        // empty or fails.
        mSrlRefresh.setOnLoadmoreListener(refreshLayout -> {
            page++;
            getData();
        });
        // Starts the first load through the refresh listener above, showing the refresh header.
        mSrlRefresh.autoRefresh();

        // Tap handler. For item types 1, 2, 3, 7, 9 and 11 to 15, the row is flagged as clicked
        // and redrawn before onNewsClick opens its screen. Types 6, 8 and 10 reach onNewsClick
        // without the flag. Any other type does nothing in either switch.
        mHomeNewslistAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each listed case casts the row to NewsListInfoBean, so rows with these item types
            // have to be that class.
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

                default:
                    break;
            }

            onNewsClick(mDatas.get(position));

        });

        // Sends one page-view report for this channel each time init runs. It is subscribed and
        // observed on the io scheduler, and the response is ignored.
        HttpManager.getInstance().createReq(ApiStore.class)
                .pv("bjnews", "pv", "article_list", "android", mNewscolumBean.getChannel_id() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String msg) {

                    }
                });

    }

    /**
     * Opens the screen for a tapped row. The outer switch is on the adapter item type; inside it,
     * getType() gives the content kind, labelled by the inline comments: 1 news, 2 video, 3
     * special, 4 picture article and 6 live, while 50 and 101 open WebShowActivity. Screens get
     * the row uuid; web pages get a ShareModel, ShareAble true and the url instead. Item types not
     * listed do nothing.
     */
    private void onNewsClick(MultiItemEntity newsListInfoBean){
        Bundle bundle = new Bundle();
        switch (newsListInfoBean.getItemType()) {
            case 1:
                NewsListInfoBean listInfoBean = (NewsListInfoBean) newsListInfoBean;
                // Item type 1 handles all seven content kinds. An unmatched kind opens nothing but
                // is still logged below.
                if (listInfoBean.getType().equals("1")) {
                    //新闻
                    bundle.putString("uuid", listInfoBean.getRow().getUuid());
                    NewsColumFragment.this.readyGo(NewsDetailActivity.class, bundle);
                } else if (listInfoBean.getType().equals("2")) {
                    //视频
                    bundle.putString("uuid", listInfoBean.getRow().getUuid());
                    // COVER_URL is the first cover's url only, and it is left out when the cover
                    // list is null or empty.
                    if (listInfoBean.getRow().getCover_list() != null && listInfoBean.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(VideoDetailActivity.class, bundle);
                } else if (listInfoBean.getType().equals("4")) {
                    //图文
                    bundle.putString("uuid", listInfoBean.getRow().getUuid());
                    NewsColumFragment.this.readyGo(GraphArticleDetailActivity.class, bundle);
                }else if (listInfoBean.getType().equals("6")) {
                    //直播
                    bundle.putString("uuid", listInfoBean.getRow().getUuid());
                    // Live rooms get type 6 in addition to the uuid and the optional cover.
                    bundle.putString("type", "6");
                    if (listInfoBean.getRow().getCover_list() != null && listInfoBean.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(LiveDetailActivity.class, bundle);
                } else if (listInfoBean.getType().equals("3")) {
                    //专题
                    if ("3".equals(listInfoBean.getRow().getSpecial_type())) {
                        bundle.putString("uuid", listInfoBean.getRow().getUuid());
                        NewsColumFragment.this.readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        bundle.putString("uuid", listInfoBean.getRow().getUuid());
                        bundle.putString("special_type", listInfoBean.getRow().getSpecial_type());
                        NewsColumFragment.this.readyGo(SpecialDetailActivity.class, bundle);
                    }
                }else if (listInfoBean.getType().equals("50")){
                    if(listInfoBean.getRow().getExt_data()!=null){
                        // The share model carries the title, a fixed description, the uuid and the
                        // article url. Appending "" turns uuid and url into strings, so a null
                        // becomes the text null, while the url extra passes the raw value.
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(listInfoBean.getRow().getTitle());
                        mShareModel.setDesc("来自示例新闻");
                        mShareModel.setUuid(listInfoBean.getRow().getUuid() + "");
                        mShareModel.setUrl(listInfoBean.getRow().getExt_data().getArticle_url() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url",listInfoBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }else if (listInfoBean.getType().equals("101")){
                    //外链
                    if(listInfoBean.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(listInfoBean.getRow().getTitle());
                        mShareModel.setDesc("来自示例新闻");
                        mShareModel.setUuid(listInfoBean.getRow().getUuid() + "");
                        mShareModel.setUrl(listInfoBean.getRow().getExt_data().getArticle_url() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url",listInfoBean.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                // Runs for every content kind in item type 1, whether or not a branch matched.
                clickLogUuid(listInfoBean.getRow().getUuid());
                break;
            // Item type 3 always treats the row as a special, without checking getType().
            case 3:
                NewsListInfoBean listInfoBean1 = (NewsListInfoBean) newsListInfoBean;
                if ("3".equals(listInfoBean1.getRow().getSpecial_type())) {
                    bundle.putString("uuid", listInfoBean1.getRow().getUuid());
                    NewsColumFragment.this.readyGo(SpecialDetailThirdActivity.class, bundle);
                } else {
                    bundle.putString("uuid", listInfoBean1.getRow().getUuid());
                    bundle.putString("special_type", listInfoBean1.getRow().getSpecial_type());
                    NewsColumFragment.this.readyGo(SpecialDetailActivity.class, bundle);
                }
                clickLogUuid(listInfoBean1.getRow().getUuid());
                break;
            // Item types 2, 12 and 15 route only video (2) and live (6). Any other kind opens
            // nothing but is still logged.
            case 2:
                //视频或直播
                NewsListInfoBean listInfoBean2 = (NewsListInfoBean) newsListInfoBean;
                if (listInfoBean2.getType().equals("2")) {
                    //视频
                    bundle.putString("uuid", listInfoBean2.getRow().getUuid());
                    if (listInfoBean2.getRow().getCover_list() != null && listInfoBean2.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean2.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(VideoDetailActivity.class, bundle);
                }else if (listInfoBean2.getType().equals("6")) {
                    //直播
                    bundle.putString("uuid", listInfoBean2.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (listInfoBean2.getRow().getCover_list() != null && listInfoBean2.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean2.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(listInfoBean2.getRow().getUuid());
                break;
            // Item types 7, 8 and 9 open the article url in WebShowActivity whatever getType()
            // says, and send no click log. A null ext_data makes the tap do nothing.
            case 7:
                NewsListInfoBean listInfoBean3 = (NewsListInfoBean) newsListInfoBean;
                if(listInfoBean3.getRow().getExt_data()!=null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(listInfoBean3.getRow().getTitle());
                    mShareModel.setDesc("来自示例新闻");
                    mShareModel.setUuid(listInfoBean3.getRow().getUuid() + "");
                    mShareModel.setUrl(listInfoBean3.getRow().getExt_data().getArticle_url() + "");
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", listInfoBean3.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            // Item type 6 handles only news (1) and external links (101); both are logged.
            case 6:
                NewsListInfoBean listInfoBean4 = (NewsListInfoBean) newsListInfoBean;

                if (listInfoBean4.getType().equals("1")) {
                    //新闻
                    bundle.putString("uuid", listInfoBean4.getRow().getUuid());
                    NewsColumFragment.this.readyGo(NewsDetailActivity.class, bundle);
                } else if (listInfoBean4.getType().equals("101")) {
                    //外链
                    if (listInfoBean4.getRow().getExt_data() != null) {
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(listInfoBean4.getRow().getTitle());
                        mShareModel.setDesc("来自示例新闻");
                        mShareModel.setUuid(listInfoBean4.getRow().getUuid() + "");
                        mShareModel.setUrl(listInfoBean4.getRow().getExt_data().getArticle_url() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", listInfoBean4.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class, bundle);
                    }
                }

                clickLogUuid(listInfoBean4.getRow().getUuid());
                break;
            // Same web-page handling as item type 7.
            case 8:
                NewsListInfoBean listInfoBean5 = (NewsListInfoBean) newsListInfoBean;
                if(listInfoBean5.getRow().getExt_data()!=null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(listInfoBean5.getRow().getTitle());
                    mShareModel.setDesc("来自示例新闻");
                    mShareModel.setUuid(listInfoBean5.getRow().getUuid() + "");
                    mShareModel.setUrl(listInfoBean5.getRow().getExt_data().getArticle_url() + "");
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", listInfoBean5.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;
            // Item type 10 always opens the picture-article screen and logs the click.
            case 10:
                NewsListInfoBean listInfoBean6 = (NewsListInfoBean) newsListInfoBean;
                bundle.putString("uuid", listInfoBean6.getRow().getUuid());
                NewsColumFragment.this.readyGo(GraphArticleDetailActivity.class, bundle);
                clickLogUuid(listInfoBean6.getRow().getUuid());

                break;
            case 9:
                //外链
                NewsListInfoBean listInfoBean7 = (NewsListInfoBean) newsListInfoBean;
                if(listInfoBean7.getRow().getExt_data()!=null) {
                    ShareModel mShareModel = new ShareModel();
                    mShareModel.setTitle(listInfoBean7.getRow().getTitle());
                    mShareModel.setDesc("来自示例新闻");
                    mShareModel.setUuid(listInfoBean7.getRow().getUuid() + "");
                    mShareModel.setUrl(listInfoBean7.getRow().getExt_data().getArticle_url() + "");
                    bundle.putBoolean("ShareAble", true);
                    bundle.putSerializable("mShareModel", mShareModel);
                    bundle.putString("url", listInfoBean7.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class, bundle);
                }
                break;

            // Same routing and logging as item type 1.
            case 11:
                NewsListInfoBean listInfoBean11 = (NewsListInfoBean) newsListInfoBean;
                if (listInfoBean11.getType().equals("1")) {
                    //新闻
                    bundle.putString("uuid", listInfoBean11.getRow().getUuid());
                    NewsColumFragment.this.readyGo(NewsDetailActivity.class, bundle);
                } else if (listInfoBean11.getType().equals("2")) {
                    //视频
                    bundle.putString("uuid", listInfoBean11.getRow().getUuid());
                    if (listInfoBean11.getRow().getCover_list() != null && listInfoBean11.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean11.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(VideoDetailActivity.class, bundle);
                } else if (listInfoBean11.getType().equals("4")) {
                    //图文
                    bundle.putString("uuid", listInfoBean11.getRow().getUuid());
                    NewsColumFragment.this.readyGo(GraphArticleDetailActivity.class, bundle);
                }else if (listInfoBean11.getType().equals("6")) {
                    //直播
                    bundle.putString("uuid", listInfoBean11.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (listInfoBean11.getRow().getCover_list() != null && listInfoBean11.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean11.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(LiveDetailActivity.class, bundle);
                }else if (listInfoBean11.getType().equals("3")) {
                    //专题
                    if ("3".equals(listInfoBean11.getRow().getSpecial_type())) {
                        bundle.putString("uuid", listInfoBean11.getRow().getUuid());
                        NewsColumFragment.this.readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        bundle.putString("uuid", listInfoBean11.getRow().getUuid());
                        bundle.putString("special_type", listInfoBean11.getRow().getSpecial_type());
                        NewsColumFragment.this.readyGo(SpecialDetailActivity.class, bundle);
                    }
                }else if (listInfoBean11.getType().equals("50")){
                    if(listInfoBean11.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(listInfoBean11.getRow().getTitle());
                        mShareModel.setDesc("来自示例新闻");
                        mShareModel.setUuid(listInfoBean11.getRow().getUuid() + "");
                        mShareModel.setUrl(listInfoBean11.getRow().getExt_data().getArticle_url() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url",listInfoBean11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }else if (listInfoBean11.getType().equals("101")){
                    //外链
                    if(listInfoBean11.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(listInfoBean11.getRow().getTitle());
                        mShareModel.setDesc("来自示例新闻");
                        mShareModel.setUuid(listInfoBean11.getRow().getUuid() + "");
                        mShareModel.setUrl(listInfoBean11.getRow().getExt_data().getArticle_url() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url",listInfoBean11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }

                clickLogUuid(listInfoBean11.getRow().getUuid());
                break;

            // Same routing and logging as item type 2.
            case 12:
                //视频或直播
                NewsListInfoBean listInfoBean12 = (NewsListInfoBean) newsListInfoBean;
                if (listInfoBean12.getType().equals("2")) {
                    //视频
                    bundle.putString("uuid", listInfoBean12.getRow().getUuid());
                    if (listInfoBean12.getRow().getCover_list() != null && listInfoBean12.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean12.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(VideoDetailActivity.class, bundle);
                }else if (listInfoBean12.getType().equals("6")) {
                    //直播
                    bundle.putString("uuid", listInfoBean12.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (listInfoBean12.getRow().getCover_list() != null && listInfoBean12.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean12.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(listInfoBean12.getRow().getUuid());
                break;
            // Same routing and logging as item type 1.
            case 13:
                NewsListInfoBean listInfoBean13 = (NewsListInfoBean) newsListInfoBean;
                if (listInfoBean13.getType().equals("1")) {
                    //新闻
                    bundle.putString("uuid", listInfoBean13.getRow().getUuid());
                    NewsColumFragment.this.readyGo(NewsDetailActivity.class, bundle);
                } else if (listInfoBean13.getType().equals("2")) {
                    //视频
                    bundle.putString("uuid", listInfoBean13.getRow().getUuid());
                    if (listInfoBean13.getRow().getCover_list() != null && listInfoBean13.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean13.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(VideoDetailActivity.class, bundle);
                } else if (listInfoBean13.getType().equals("4")) {
                    //图文
                    bundle.putString("uuid", listInfoBean13.getRow().getUuid());
                    NewsColumFragment.this.readyGo(GraphArticleDetailActivity.class, bundle);
                }else if (listInfoBean13.getType().equals("6")) {
                    //直播
                    bundle.putString("uuid", listInfoBean13.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (listInfoBean13.getRow().getCover_list() != null && listInfoBean13.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean13.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(LiveDetailActivity.class, bundle);
                }else if (listInfoBean13.getType().equals("3")) {
                    //专题
                    if ("3".equals(listInfoBean13.getRow().getSpecial_type())) {
                        bundle.putString("uuid", listInfoBean13.getRow().getUuid());
                        NewsColumFragment.this.readyGo(SpecialDetailThirdActivity.class, bundle);
                    } else {
                        bundle.putString("uuid", listInfoBean13.getRow().getUuid());
                        bundle.putString("special_type", listInfoBean13.getRow().getSpecial_type());
                        NewsColumFragment.this.readyGo(SpecialDetailActivity.class, bundle);
                    }
                }else if (listInfoBean13.getType().equals("50")){
                    if(listInfoBean13.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(listInfoBean13.getRow().getTitle());
                        mShareModel.setDesc("来自示例新闻");
                        mShareModel.setUuid(listInfoBean13.getRow().getUuid() + "");
                        mShareModel.setUrl(listInfoBean13.getRow().getExt_data().getArticle_url() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url",listInfoBean13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }else if (listInfoBean13.getType().equals("101")){
                    //外链
                    if(listInfoBean13.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(listInfoBean13.getRow().getTitle());
                        mShareModel.setDesc("来自示例新闻");
                        mShareModel.setUuid(listInfoBean13.getRow().getUuid() + "");
                        mShareModel.setUrl(listInfoBean13.getRow().getExt_data().getArticle_url() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url",listInfoBean13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }

                clickLogUuid(listInfoBean13.getRow().getUuid());
                break;

            // Item type 14 opens a web page only for content kind 50; every kind is logged.
            case 14:
                NewsListInfoBean listInfoBean14 = (NewsListInfoBean) newsListInfoBean;
                if (listInfoBean14.getType().equals("50")){

                    if(listInfoBean14.getRow().getExt_data()!=null){
                        ShareModel mShareModel = new ShareModel();
                        mShareModel.setTitle(listInfoBean14.getRow().getTitle());
                        mShareModel.setDesc("来自示例新闻");
                        mShareModel.setUuid(listInfoBean14.getRow().getUuid() + "");
                        mShareModel.setUrl(listInfoBean14.getRow().getExt_data().getArticle_url() + "");
                        bundle.putBoolean("ShareAble", true);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url",listInfoBean14.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }

                clickLogUuid(listInfoBean14.getRow().getUuid());
                break;

            // Same routing and logging as item type 2.
            case 15:
                //视频或直播
                NewsListInfoBean listInfoBean15 = (NewsListInfoBean) newsListInfoBean;
                if (listInfoBean15.getType().equals("2")) {
                    //视频
                    bundle.putString("uuid", listInfoBean15.getRow().getUuid());
                    if (listInfoBean15.getRow().getCover_list() != null && listInfoBean15.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean15.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(VideoDetailActivity.class, bundle);
                }else if (listInfoBean15.getType().equals("6")) {
                    //直播
                    bundle.putString("uuid", listInfoBean15.getRow().getUuid());
                    bundle.putString("type", "6");
                    if (listInfoBean15.getRow().getCover_list() != null && listInfoBean15.getRow().getCover_list().size() != 0) {
                        bundle.putString("COVER_URL", listInfoBean15.getRow().getCover_list().get(0).getUrl());
                    }
                    NewsColumFragment.this.readyGo(LiveDetailActivity.class, bundle);
                }
                clickLogUuid(listInfoBean15.getRow().getUuid());
                break;
        }
    }

    /**
     * Lets a host reload the channel from outside. It does nothing while mSrlRefresh is null, that
     * is, before the views are bound.
     */
    public void refreshData() {
        if (mSrlRefresh!=null) {
            mSrlRefresh.autoRefresh();
        }
    }


    /**
     * 埋点
     */
    private void clickLogUuid(String uuid){
        // Reports a click with source app and the row uuid. It runs on the io scheduler, the
        // subscription is not passed to addDisposable, and the response is ignored.
        HttpManager.getInstance().createReq(ApiStore.class)
                .clickLog("app",uuid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String msg) {

                    }
                });
    }

    /**
     * Loads the banner list for 推荐. The result is stored for getData, and shown on top at once when
     * the page is already there.
     */
    private void getBannerData() {
                HttpManager.getInstance().createReq(ApiStore.class)
                        .getBannerList()
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new BaseObserver<List<BannerBean>>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // Hands the subscription to addDisposable, as getData does.
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(List<BannerBean> data, String msg) {
                                // The result is stored even when null or empty, so a later page-1
                                // load in getData uses it. The row is inserted here only if news
                                // rows are already shown and the holder is not among them.
                                // Example: news answers first with 20 rows, then 3 banners arrive;
                                // the holder becomes row 0 and the list has 21 rows. If the
                                // banners arrive first, mDatas is empty and getData adds the row
                                // instead.
                                mBannerListBean.setBannerBeans(data);
                                if (data != null && data.size() != 0 && !mDatas.isEmpty() && !mDatas.contains(mBannerListBean)) {
                                    mDatas.add(0, mBannerListBean);
                                    mHomeNewslistAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(ApiException e) {
                                // A failed banner load only prints the stack trace. getData keeps
                                // using whatever banners an earlier load stored, if any.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

    }

    /**
     * Requests page number page for this channel and merges the answer into mDatas: page 1
     * replaces the list, and later pages append only rows not already present.
     */
    private void getData() {
        HttpManager.getInstance().createReq(ApiStore.class)
                .getNewsList(page, mNewscolumBean.getChannel_id() + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<NewsListInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<NewsListInfoBean> data, String msg) {
                        // Any successful answer, even an empty one, switches the state layout to
                        // the content view, which also replaces the offline error view from init.
                        if (mWkhStateLayout != null) {
                            mWkhStateLayout.showSucceedView();
                        }
                        // An empty answer on page 1 clears the list and sets an empty view, which
                        // in the 订阅 channel is the add-subscription prompt. On later pages it
                        // undoes the page++ of the load-more listener. In both cases load-more is
                        // marked finished until the next refresh clears the flag.
                        if (data == null || data.size() == 0) {
                            if (page == 1) {
                                mDatas.clear();
                                if ("订阅".equals(mNewscolumBean.getChannel_name())) {
                                    showBJNewsNewsSubscription(mHomeNewslistAdapter);
                                } else {
                                    showBJNewsNews(mHomeNewslistAdapter, R.mipmap.video_icon_nocomment, "暂无该频道数据");
                                }
                                mHomeNewslistAdapter.notifyDataSetChanged();
                            } else {
                                page--;
                            }
                            if (mSrlRefresh != null) {
                                mSrlRefresh.setLoadmoreFinished(true);
                                mSrlRefresh.finishLoadmore();
                            }
                        } else {
                            if (page == 1) {
                                mDatas.clear();
                                // The banner row is added here if a banner list has already been
                                // stored; getBannerData runs alongside this request and puts the
                                // row on top itself when it answers after this page.
                                if ("推荐".equals(mNewscolumBean.getChannel_name()) && mBannerListBean != null && mBannerListBean.getBannerBeans() != null && mBannerListBean.getBannerBeans().size() != 0) {
                                    mDatas.add(mBannerListBean);
                                }
                                // For 全国两会, the NpcBean row follows the optional banner row, so
                                // the order is banner, NpcBean, then news.
                                if ("全国两会".equals(mNewscolumBean.getChannel_name())) {
                                    mDatas.add(new NpcBean());
                                }

                                // Repeated rows within the answer are dropped before it is shown.
                                removeDuplicate(data);
                                mDatas.addAll(data);
                                mHomeNewslistAdapter.notifyDataSetChanged();
                            } else {

                                // Later pages first drop repeats within the answer, then drop rows
                                // equal to ones already in mDatas, and append the rest with
                                // addData. Example: answer A B B C with A already shown appends B
                                // C.
                                removeDuplicate(data);

                                data.removeAll(mDatas);

                                mHomeNewslistAdapter.addData(data);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops both the refresh and the load-more indicators once the request
                        // stream completes; onFailure does the same.
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        e.printStackTrace();
                        // A failed load-more gives back its page number, so the next load-more
                        // asks for it again. A failed page 1 keeps page at 1 and leaves the
                        // current rows as they were.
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
     * Removes repeated rows in place, keeping the first occurrence of each and the original order;
     * for example, A B A C becomes A B C. Whether two rows repeat is decided by NewsListInfoBean's
     * equals and hashCode.
     */
    private void removeDuplicate(List<NewsListInfoBean> list) {
        LinkedHashSet set = new LinkedHashSet<NewsListInfoBean>(list.size());

        set.addAll(list);

        list.clear();

        list.addAll(set);
    }






    /**
     * Builds an empty-state view with the given image and text and sets it on the adapter, which
     * shows it while it has no rows. The parameter shadows the field of the same name.
     */
    protected void showBJNewsNews(BaseQuickAdapter mHomeNewslistAdapter, @DrawableRes int resId, String text) {
        View empty = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView iv_empty_image = empty.findViewById(R.id.iv_empty_image);
        TextView tv_empty_text = empty.findViewById(R.id.tv_empty_text);
        iv_empty_image.setImageResource(resId);
        tv_empty_text.setText(text);
        mHomeNewslistAdapter.setEmptyView(empty);
    }

    /**
     * Empty state for the 订阅 channel. Its add button opens subscription management when the
     * islogined preference is true; otherwise it opens password login for a result with request
     * code 444.
     */
    protected void showBJNewsNewsSubscription(BaseQuickAdapter mHomeNewslistAdapter) {
        View empty = View.inflate(mContext, R.layout.layout_empty_no_data_sub, null);
        TextView tv_add = empty.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.getBoolean("islogined", false)) {
                    readyGo(MySubscriptionsActivity.class);
                } else {
                    readyGoForResult(PwdLoginActivity.class, 444);
                }
            }
        });

        mHomeNewslistAdapter.setEmptyView(empty);
    }
}
