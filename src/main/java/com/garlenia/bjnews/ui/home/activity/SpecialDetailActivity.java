/*
 * Shows the detail screen of a special topic and routes taps on its items to the matching detail
 * screens. getContentViewId reads uuid and special_type from the launching intent and, for type
 * "3", hands off to SpecialDetailThirdActivity and finishes; init reads the special_type stored
 * there. For other types, the screen pages through getNormalSpecialInfo using the shared fields
 * page, totalPage and order, which the pull-to-refresh listeners, the sort buttons and the
 * response handler all read and change. A tap on an item marks some item types as clicked, opens a
 * screen chosen by item type and content type, and usually sends a click log. The share button
 * asks for storage permission and then fills the share popup from the last loaded response.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.DeepReadingBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.NormalSpecialDetailBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.deepreading.activity.DeepReadingShareActivity;
import com.garlenia.bjnews.ui.home.adapter.HomeNewslistAdapter;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.utils.ShareHelper;
import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情
 */
public class SpecialDetailActivity  extends BaseActivity implements View.OnClickListener{

    /**
     * 深度阅读相关
     */
    private boolean isFromDeepReading =false;
    /**
     * Starts as an empty bean and is replaced by the "mDeepReadingBean" intent extra only when
     * isFromDeepReading is true. That extra can be absent, so this field may become null; the
     * deep-reading share tap checks for null before using it.
     */
    private DeepReadingBean mDeepReadingBean=new DeepReadingBean();

    /**
     * Id of the special topic, taken from the "uuid" extra. It is sent with the page request, the
     * pv statistic, the share statistic and the hand-off to SpecialDetailThirdActivity.
     */
    private String uuid;
    /**
     * Type of the special from the launching intent. "3" is forwarded to another activity. "1"
     * switches the layout to the plain list with no sort buttons. Any other value, including null,
     * keeps the layout's defaults.
     */
    private String special_type;
    /**
     * Built over mSpecialList itself, so clearing that list in place also empties what the adapter
     * shows.
     */
    private HomeNewslistAdapter specialDetailNormalAdapter;
    /**
     * Items of the loaded pages in display order. The click handler indexes this list by adapter
     * position and casts entries of the handled item types to NewsListInfoBean.
     */
    private List<MultiItemEntity> mSpecialList = new ArrayList<>();

    /**
     * A single share model reused for every share tap; its title, description and url are
     * overwritten each time before the popup opens.
     */
    private ShareModel mShareModel = new ShareModel();
    private ShareHelper mShareHelper = new ShareHelper();
    /**
     * Sort direction sent with each page request, either "desc" or "asc". The sort buttons assign
     * it, and refresh and load-more reuse it, so every later page follows the chosen order.
     */
    private String order = "desc";

    //当前页
    private int page = 1;
    //每页显示多少数据
    private int pageSize = 10;
    //总页数
    private int totalPage = Integer.MAX_VALUE;
    /**
     * Holds the last non-null response so the share button can read its title, description and
     * share url. It is only ever replaced by a non-null bean.
     */
    private NormalSpecialDetailBean specialTempDetailBean = new NormalSpecialDetailBean();

    /**
     * Reads the intent extras before the layout is chosen. getExtras() is dereferenced without a
     * check, so this screen must be started with a non-empty extras bundle. The method returns the
     * layout id in every case, including after a type "3" hand-off.
     */
    @Override
    protected int getContentViewId() {
        Bundle bundle = getIntent().getExtras();
        uuid = bundle.getString("uuid");
        special_type = bundle.getString("special_type");
        isFromDeepReading=getIntent().getBooleanExtra("isFromDeepReading",false);

        // A type "3" special uses its own screen. Only uuid and the deep-reading flag and bean go
        // along, and this activity finishes so the user does not come back to an unfilled screen.
        if("3".equals(special_type)){
            Bundle update = new Bundle();
            update.putString("uuid", uuid);
            if(isFromDeepReading){
                // Casts the Serializable extra back to DeepReadingBean. If the key is missing, the
                // result is null, and that null is passed on to the next screen as is.
                mDeepReadingBean=(DeepReadingBean)getIntent().getExtras().getSerializable("mDeepReadingBean");
                update.putBoolean("isFromDeepReading",true);
                update.putSerializable("mDeepReadingBean",  mDeepReadingBean);
            }
            // readyGo is called with the target class and the bundle; finish() follows so this
            // instance closes after starting the third-type screen.
            readyGo(SpecialDetailThirdActivity.class, update);
            finish();
        }
        return R.layout.activity_special_detail;
    }
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_asc)
    TextView mTvAsc;
    @BindView(R.id.iv_hotworlds)
    ImageView mIvHotWorlds;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    //RecyclerView
    @BindView(R.id.ll_special_detail_normal)
    RecyclerView mLlSpecialDetailNormal;
    @BindView(R.id.rv_specialDetail)
    RecyclerView mRvSpecialDetail;
    @BindView(R.id.iv_deepreading_share)
    ImageView iv_deepreading_share;

    /**
     * No-data layer. It is made visible only when a page request reports result code 404.
     */
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    /**
     * Container of the plain news list. For type "1" it is shown and the timeline container is
     * hidden; other types keep the layout's default visibility.
     */
    @BindView(R.id.ll_normal_list)
    LinearLayout mLlNormalList;
    @BindView(R.id.ll_time_line)
    LinearLayout mLlTimeLine;
    //分享按钮
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Sets up the views after binding: the deep-reading share icon, the type "1" layout, the list
     * adapter with its divider, the refresh listeners that start the first load, the pv statistic
     * and the item click handler. It depends on special_type and uuid already being set by
     * getContentViewId.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        /**
         * 判断是否从深度阅读进入，传值
         */
        Bundle extras = getIntent().getExtras();
        // Reads the deep-reading flag and bean again from the same extras. The new effect here is
        // that the deep-reading share icon is shown; it otherwise keeps its layout default.
        if(extras!=null){
            isFromDeepReading=getIntent().getBooleanExtra("isFromDeepReading",false);
            if(isFromDeepReading){
                mDeepReadingBean=(DeepReadingBean)getIntent().getExtras().getSerializable("mDeepReadingBean");
                iv_deepreading_share.setVisibility(View.VISIBLE);
            }
        }

        // A type "1" special has no sort order to offer, so both sort buttons are hidden. The list
        // container replaces the timeline container.
        if("1".equals(special_type)){
            mTvDesc.setVisibility(View.GONE);
            mTvAsc.setVisibility(View.GONE);
            mLlNormalList.setVisibility(View.VISIBLE);
            mLlTimeLine.setVisibility(View.GONE);
        }

        // The adapter, a vertical LinearLayoutManager and a 1-pixel divider with 15dp margins on
        // both sides are attached to the same RecyclerView that onSuccess fills.
        specialDetailNormalAdapter = new HomeNewslistAdapter(mSpecialList);
        LinearLayoutManager specialDetailNormalManager = new LinearLayoutManager(mContext);
        HorizontalDividerItemDecoration specialDetailNormaldivider = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new)
                .marginResId(R.dimen.dp_15, R.dimen.dp_15)
                .size(1)
                .build();
        mLlSpecialDetailNormal.addItemDecoration(specialDetailNormaldivider);
        mLlSpecialDetailNormal.setLayoutManager(specialDetailNormalManager);
        mLlSpecialDetailNormal.setAdapter(specialDetailNormalAdapter);

        // Both lists lose focusability and nested scrolling, so neither takes focus or runs its
        // own nested scroll inside the screen's scrolling content.
        mRvSpecialDetail.setFocusable(false);
        mRvSpecialDetail.setNestedScrollingEnabled(false);
        mLlSpecialDetailNormal.setFocusable(false);
        mLlSpecialDetailNormal.setNestedScrollingEnabled(false);

        // Registers the refresh and load-more listeners and starts an automatic refresh, which
        // loads page 1. No request is sent before this call.
        refreshData();

        //pv统计
        HttpManager.getInstance().createReq(ApiStore.class)
                .pv("bjnews","pv","article_detail","android",""+uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    // The pv statistic is sent and observed on the io scheduler and its result is
                    // ignored, so it never touches the views.
                    @Override
                    public void onSuccess(Response bean, String message) {

                    }
                });

        // Item types 1, 2, 3, 7, 9, 11, 12, 13, 14 and 15 are marked clicked and that row is
        // redrawn, presumably to show it as read. Every type, marked or not (for example 6, 8 or
        // 10), then goes to onNewsClick.
        specialDetailNormalAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each marked case casts the entry to NewsListInfoBean, so items of those types must
            // be that class or the cast throws.
            switch(mSpecialList.get(position).getItemType()){
                case 1:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 2:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 3:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 7:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 9:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 11:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 12:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 13:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 14:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
                case 15:
                    ((NewsListInfoBean)mSpecialList.get(position)).setOnclieked(true);
                    specialDetailNormalAdapter.notifyItemChanged(position);
                    break;
            }
            // Routing runs after the marking, so the row is redrawn even when the item opens no
            // screen.
            onNewsClick(mSpecialList.get(position));
        });

    }

    /**
     * Opens a detail screen in two steps. The item type picks which content types are allowed, and
     * the content type string from getType() picks the screen. Example: item type 1 with type "2"
     * and a two-entry cover list opens VideoDetailActivity with its uuid and COVER_URL set to the
     * first cover's url. getType() is compared with equals on its own value, so a null type throws
     * for every item type that reads it.
     */
    private void onNewsClick(MultiItemEntity multiItemEntity){
        Bundle bundle = new Bundle();
        switch(multiItemEntity.getItemType()){
            case 1:
                // For item type 1, articles ("1"), videos ("2"), galleries ("4"), live ("6"),
                // nested specials ("3"), external links ("50") and data stories ("101") are
                // handled. Other values open nothing but are still logged.
                String row111 = ((NewsListInfoBean)multiItemEntity).getType();
                if(row111.equals("1")){//文章
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    readyGo(NewsDetailActivity.class,bundle);
                }else if(row111.equals("2")){//视频
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    // The cover url is added only when the cover list exists and has at least one
                    // entry; otherwise the video screen gets only the uuid.
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean)multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                }else if(row111.equals("4")){//图集
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class,bundle);
                }else if(row111.equals("6")){//直播
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    // The live screen also receives type "6" in its bundle, next to the uuid and
                    // the optional cover url.
                    bundle.putString("type", "6");
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean) multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                }else if(row111.equals("3")){//专题
                    // A nested special of type "3" goes straight to the third-type screen. Any
                    // other special type, including null, reopens this activity with that
                    // special_type, and its own getContentViewId and init decide the layout.
                    String temptype = ((NewsListInfoBean)multiItemEntity).getRow().getSpecial_type();
                    if ("3".equals(temptype)) {
                        bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class,bundle);
                    } else {
                        bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        bundle.putString("special_type", temptype);
                        readyGo(SpecialDetailActivity.class,bundle);
                    }
                }else if(row111.equals("50")){//H5外链
                    // External links open only when ext_data is present. Without it no screen
                    // opens, but the click is still logged below.
                    if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null){
                        ShareModel mshare = new ShareModel();
                        mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                        // The share text for the web page is a fixed string. The uuid and url are
                        // built by concatenating with "", so a null value becomes the text "null"
                        // rather than a null field.
                        mshare.setDesc("来自示例资讯");
                        mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                        // ShareAble and the share model tell WebShowActivity that it may share
                        // this page; "url" is the page it loads, taken directly from ext_data.
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel", mshare);
                        bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                /**
                 * 根据type判断跳到数说或是H5
                 */
                else if(row111.equals("101")){//数说
                    if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null) {
                        ShareModel mshare = new ShareModel();
                        mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                        mshare.setDesc("来自示例资讯");
                        mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel", mshare);
                        bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                // The click log is sent after whichever branch ran, even when the type matched
                // nothing and no screen opened.
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item type 2 opens only videos ("2") and live streams ("6"); other content types do
            // nothing but are still logged.
            case 2:
                String row222 = ((NewsListInfoBean)multiItemEntity).getType();

                if(row222.equals("2")){//视频
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean)multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                }else if(row222.equals("6")){//直播
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean) multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                }
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item type 3 is always treated as a special, whatever getType() returns; only its
            // special_type picks the screen.
            case 3://专题
                String specialType = ((NewsListInfoBean)multiItemEntity).getRow().getSpecial_type();
                if ("3".equals(specialType)) {
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    readyGo(SpecialDetailThirdActivity.class,bundle);
                } else {
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    bundle.putString("special_type", specialType);
                    readyGo(SpecialDetailActivity.class,bundle);
                }
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item type 6 handles only articles ("1") and data stories ("101"), and logs the click
            // in every case.
            case 6:
                String row66 = ((NewsListInfoBean)multiItemEntity).getType();
                if(row66.equals("1")){//文章
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    readyGo(NewsDetailActivity.class,bundle);
                }
                /**
                 * 根据type判断跳到数说或是H5
                 */
                else if(row66.equals("101")){//数说
                    if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null) {
                        ShareModel mshare = new ShareModel();
                        mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                        mshare.setDesc("来自示例资讯");
                        mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel", mshare);
                        bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item types 7, 8 and 9 always open ext_data's url in WebShowActivity when ext_data
            // exists, without checking getType(). Unlike most other cases, they send no click log.
            case 7:
                if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null){
                    ShareModel mshare = new ShareModel();
                    mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                    mshare.setDesc("来自示例资讯");
                    mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel", mshare);
                    bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class,bundle);
                }
                break;
            case 8:
                if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null){
                    ShareModel mshare = new ShareModel();
                    mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                    mshare.setDesc("来自示例资讯");
                    mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel", mshare);
                    bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class,bundle);
                }
                break;
            case 9:
                if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null){
                    ShareModel mshare = new ShareModel();
                    mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                    mshare.setDesc("来自示例资讯");
                    mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel", mshare);
                    bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class,bundle);
                }
                break;
            // Item type 10 always opens the gallery screen with the row's uuid and logs the click.
            case 10:
                bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class,bundle);
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item type 11 handles the same content types as item type 1, with the same screens
            // and bundles.
            case 11:
                String rowCAR_TITLEL = ((NewsListInfoBean)multiItemEntity).getType();

                if(rowCAR_TITLEL.equals("1")){//文章
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    readyGo(NewsDetailActivity.class,bundle);
                }else if(rowCAR_TITLEL.equals("2")){//视频
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean)multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                }else if(rowCAR_TITLEL.equals("4")){//图集
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class,bundle);
                }else if(rowCAR_TITLEL.equals("6")){//直播
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean) multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                }else if(rowCAR_TITLEL.equals("3")){//专题
                    String temptype = ((NewsListInfoBean)multiItemEntity).getRow().getSpecial_type();
                    if ("3".equals(temptype)) {
                        bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class,bundle);
                    } else {
                        bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        bundle.putString("special_type", temptype);
                        readyGo(SpecialDetailActivity.class,bundle);
                    }
                }else if(rowCAR_TITLEL.equals("50")){//H5外链
                    if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null){
                        ShareModel mshare = new ShareModel();
                        mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                        mshare.setDesc("来自示例资讯");
                        mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel", mshare);
                        bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                /**
                 * 根据type判断跳到数说或是H5
                 *
                 * type=101专题内的数说
                 */
                else if(rowCAR_TITLEL.equals("101")){//数说
                    if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null) {
                        ShareModel mshare = new ShareModel();
                        mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                        mshare.setDesc("来自示例资讯");
                        mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel", mshare);
                        bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item type 12 opens only videos and live streams; anything else is only logged.
            case 12:
                String rowHEADL = ((NewsListInfoBean)multiItemEntity).getType();

                if(rowHEADL.equals("2")){//视频
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean)multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                }else if(rowHEADL.equals("6")){//直播
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean) multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                }
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item type 13 repeats the full routing of item type 1.
            case 13:
                String rowTOP = ((NewsListInfoBean)multiItemEntity).getType();

                if(rowTOP.equals("1")){//文章
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    readyGo(NewsDetailActivity.class,bundle);
                }else if(rowTOP.equals("2")){//视频
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean)multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                }else if(rowTOP.equals("4")){//图集
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class,bundle);
                }else if(rowTOP.equals("6")){//直播
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean) multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                }else if(rowTOP.equals("3")){//专题
                    String temptype = ((NewsListInfoBean)multiItemEntity).getRow().getSpecial_type();
                    if ("3".equals(temptype)) {
                        bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class,bundle);
                    } else {
                        bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        bundle.putString("special_type", temptype);
                        readyGo(SpecialDetailActivity.class,bundle);
                    }
                }else if(rowTOP.equals("50")){//H5外链
                    if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null){
                        ShareModel mshare = new ShareModel();
                        mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                        mshare.setDesc("来自示例资讯");
                        mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel", mshare);
                        bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                /**
                 * 根据type判断跳到数说或是H5
                 */
                else if(rowTOP.equals("101")){//数说
                    if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null) {
                        ShareModel mshare = new ShareModel();
                        mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                        mshare.setDesc("来自示例资讯");
                        mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel", mshare);
                        bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item type 14 opens only external links ("50"), and only when ext_data exists; the
            // click is logged either way.
            case 14:
                String rowBOTTOM = ((NewsListInfoBean)multiItemEntity).getType();

                if(rowBOTTOM.equals("50")){//H5外链
                    if(((NewsListInfoBean)multiItemEntity).getRow().getExt_data()!=null){
                        ShareModel mshare = new ShareModel();
                        mshare.setTitle(((NewsListInfoBean)multiItemEntity).getRow().getTitle());
                        mshare.setDesc("来自示例资讯");
                        mshare.setUuid(""+((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                        mshare.setUrl(""+((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());

                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel", mshare);
                        bundle.putString("url", ((NewsListInfoBean)multiItemEntity).getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Item type 15 opens only videos and live streams, like item types 2 and 12.
            case 15:
                String rowFOOT = ((NewsListInfoBean)multiItemEntity).getType();

                if(rowFOOT.equals("2")){//视频
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean)multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                }else if(rowFOOT.equals("6")){//直播
                    bundle.putString("uuid", ((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                    bundle.putString("type", "6");
                    if(((NewsListInfoBean)multiItemEntity).getRow().getCover_list()!=null
                            &&((NewsListInfoBean) multiItemEntity).getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL", ((NewsListInfoBean) multiItemEntity).getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                }
                clickLogUuid(((NewsListInfoBean)multiItemEntity).getRow().getUuid());
                break;
            // Any other item type, such as 4 or 5, opens nothing and sends no click log.
            default:
                break;
        }

    }

    /**
     * Sends a click statistic for one content uuid as a request that nothing waits on; it is
     * subscribed and observed on io and the response is ignored. A null uuid is sent as the text
     * "null" because of the "" concatenation.
     */
    private void clickLogUuid(String uuid){
        HttpManager.getInstance().createReq(ApiStore.class)
                .clickLog("app",""+uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response bean, String message) {
                    }
                });
    }
    /**
     * 初始化下拉刷新和加载更多
     */
    private void refreshData() {
        // A pull-to-refresh starts again at page 1 and re-enables load-more, since an earlier load
        // may have marked the list as finished.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if(refreshLayout != null){
                refreshLayout.setLoadmoreFinished(false);
            }
            getSpecialDetailInfo(order);
        });
        // Load-more stops once the current page has reached the page count. Example: with
        // totalPage 3 and page 3, load-more is marked finished and its spinner closed. With page
        // 2, page becomes 3 and that page is requested. Because totalPage starts at
        // Integer.MAX_VALUE, load-more is never blocked before the first response sets it.
        mSmartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if(page >= totalPage){
                mSmartRefreshLayout.setLoadmoreFinished(true);
                mSmartRefreshLayout.finishLoadmore();
            }else{
                page++;
                getSpecialDetailInfo(order);
            }
        });
        // Triggers the refresh listener above, so the first page is fetched through the same path
        // as a manual pull.
        mSmartRefreshLayout.autoRefresh();
    }
    /**
     * 计算有多少页
     *
     * @param count
     */
    private void calculateTotalPage(int count) {
        // Ceiling division by the fixed page size of 10. Example: count 25 gives 25 / 10 = 2 with
        // remainder 5, so totalPage is 3. Count 20 gives exactly 2. Count 0 gives 0, so page 1
        // already satisfies page >= totalPage and load-more stops at once.
        if (count % pageSize == 0){
            totalPage = count / pageSize;
        }else{
            totalPage = count / pageSize + 1;
        }
    }

    /**
     * Requests one page of the special for the current uuid and page in the given order, runs it
     * on io and delivers the result on the main thread. The page field is read again when the
     * response arrives, to choose between replacing the list and appending to it.
     */
    private void getSpecialDetailInfo(String order){
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .getNormalSpecialInfo(order ,uuid, page)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<NormalSpecialDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The super call runs first, and then the subscription is passed to the
                        // activity's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onResultCode(int resultCode) {
                        super.onResultCode(resultCode);
                        // Only result code 404 shows the no-data layer. Any other code is handled
                        // by the base observer alone.
                        if(resultCode == 404) {
                            rl_nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(NormalSpecialDetailBean specialDetailInfoBean, String message) {
                        if(specialDetailInfoBean != null){
                            // Stored before any view work, so the share button uses the newest
                            // response even if this special type leaves the list unchanged.
                            specialTempDetailBean = specialDetailInfoBean;
                            String big_cover = specialDetailInfoBean.getBig_cover();
                            // The cover is loaded only when a url is present; otherwise the image
                            // view keeps whatever it showed before.
                            if (!TextUtils.isEmpty(big_cover)){
                                GlideImageLoader.loadImage(mContext, big_cover, mIvHotWorlds, true);
                            }
                            mTvIntroduction.setText(specialDetailInfoBean.getDesc());
                            // A list ("1") or timeline ("2") special fills the list adapter. For
                            // other types, the cover and the description still update, but the
                            // list stays as it was.
                            if("1".equals(specialDetailInfoBean.getSpecial_type()) || "2".equals(specialDetailInfoBean.getSpecial_type())){
                                // totalPage is recomputed on every successful response, before
                                // load-more next compares page with it.
                                calculateTotalPage(getCount());
                                // On page 1 (first load, pull-to-refresh or a sort change) the old
                                // rows are cleared and the adapter notified before the new rows
                                // are appended. On later pages, addData only appends. Example:
                                // switching to "asc" sets page to 1, so the reordered list
                                // replaces the old one instead of being added after it.
                                if (page == 1){
                                    mSpecialList.clear();
                                    specialDetailNormalAdapter.notifyDataSetChanged();
                                }
                                specialDetailNormalAdapter.addData(specialDetailInfoBean.getList());
                            }

                        }else{
                            // A null body does not clear existing rows; it sets the adapter's
                            // empty view, which the adapter shows only while it has no data.
                            showBJNewsNews(specialDetailNormalAdapter, R.mipmap.video_icon_nocomment, "暂无内容哦~");
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Undoes the page++ done by load-more, so the next load-more asks again
                        // for the page that failed. Page 1 is never decremented.
                        if(page > 1){
                            page--;
                        }
                        if(mSmartRefreshLayout != null){
                            // The refresh and load-more spinners are closed on failure as well as
                            // on completion, so a failed load does not leave them spinning. The
                            // server message is shown as a toast.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadmore();
                        }
                        // The error message is shown with "" concatenation, so a null message
                        // appears as "null"; the base observer's onFailure runs after the toast.
                        showToast(""+e.getMsg());
                        super.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        // The null check covers a response that arrives when the refresh layout
                        // reference is no longer set.
                        if(mSmartRefreshLayout != null){
                            // Closes the pull-to-refresh or load-more spinner once the request
                            // has finished normally.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadmore();
                        }
                        super.onComplete();
                    }
                });
    }

    /**
     * 暂无新内容时显示的view
     *
     * @param adapter      适配器
     * @param iconRes      图标id
     * @param emptyContent 空显示的字
     */
    protected void showBJNewsNews(BaseQuickAdapter adapter, int iconRes, String emptyContent) {
        // Inflates a new empty-state view on each call, sets its icon and text, and sets it as the
        // adapter's empty view, replacing any earlier one.
        View emptyView = View.inflate(mContext, R.layout.layout_empty_no_data, null);
        ImageView iv_empty_image = emptyView.findViewById(R.id.iv_empty_image);
        TextView tv_empty_text = emptyView.findViewById(R.id.tv_empty_text);
        iv_empty_image.setImageResource(iconRes);
        tv_empty_text.setText(emptyContent);
        adapter.setEmptyView(emptyView);
    }
    /**
     * One handler for the sort buttons, the deep-reading share icon, both back buttons and the
     * share button, bound through ButterKnife's OnClick.
     */
    @OnClick({R.id.tv_desc, R.id.tv_asc, R.id.iv_deepreading_share,R.id.iv_nodata_left, R.id.iv_bottom_back, R.id.tv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_desc:
                // The list is loaded again from page 1 in the other order, which load-more then
                // keeps. Each sort button hides itself and shows the opposite one, so only one
                // direction is offered at a time.
                page = 1;
                // The assignment inside the argument also updates the order field, so later
                // refresh and load-more requests keep this direction.
                getSpecialDetailInfo(order = "desc");
                mTvDesc.setVisibility(View.GONE);
                mTvAsc.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_asc:
                page = 1;
                getSpecialDetailInfo(order = "asc");
                mTvDesc.setVisibility(View.VISIBLE);
                mTvAsc.setVisibility(View.GONE);
                break;
            // Both the bottom back button and the no-data layer's back button simply close this
            // screen.
            case R.id.iv_bottom_back:
                finish();
                break;
            case R.id.iv_nodata_left:
                finish();
                break;
            case R.id.tv_share:
                //点击分享要弹出分享的弹窗
                if(specialTempDetailBean!=null){
                    // Storage permission is requested on every tap. When granted, a share
                    // statistic is sent and the popup opens with the last loaded response's
                    // description, title and share url. When denied, only a toast is shown and
                    // nothing is logged.
                    new RxPermissions(this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (aBoolean) {
                                        HttpManager.getInstance().createReq(ApiStore.class)
                                                .pv("bjnews","share","article_detail","android",""+uuid)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(Schedulers.io())
                                                .subscribe(new BaseNoUIObserver<Response>() {
                                                    @Override
                                                    public void onSuccess(Response bean, String message) {

                                                    }
                                                });

                                        // Each field is built with "" concatenation, so a missing
                                        // value shows in the popup as the text "null" instead of
                                        // leaving the field null.
                                        mShareModel.setDesc(""+specialTempDetailBean.getDesc());
                                        mShareModel.setTitle(""+specialTempDetailBean.getTitle());
                                        mShareModel.setUrl(""+specialTempDetailBean.getShare_url());
                                        mShareHelper.showPopupWindow(mContext, mShareModel);
                                    } else {
                                        showToast("您暂无存储权限~");
                                    }
                                }
                            });
                }

                break;
            case R.id.iv_deepreading_share:
                // Forwards the deep-reading bean to the share screen. When the launching intent
                // carried no bean, the field is null and the tap does nothing.
                if(mDeepReadingBean!=null){
                    Bundle update = new Bundle();
                    update.putSerializable("mDeepReadingBean", mDeepReadingBean);
                    readyGo(DeepReadingShareActivity.class, update);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI after the base handling, so the share
        // library can complete the callbacks of a share started from the popup.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
