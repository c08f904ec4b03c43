/*
 * Renders the sections of a special-topic detail page as one multi-type list and routes taps from
 * those sections to detail screens. Each row type has its own layout. The location row shows a
 * static map picture that opens a map screen when tapped. The people, article, video and
 * event-context rows each host their own nested RecyclerView, with a new sub-adapter built on
 * every bind. Taps on articles and videos go through onNewsClick, which stops inline video, picks
 * a destination activity from the item's type and type string, and sends a click-log request. The
 * isNPC flag is read on every bind to switch a title icon and the load-more background.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.SpecialListBean;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.MapActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose rows are SpecialListBean sections; each row's view type picks both its
 * layout and its case in convert.
 */
public class SpecialDetailTimeLineNewAdapter extends BaseMultiItemQuickAdapter<SpecialListBean, BaseViewHolder> {

    /**
     * Read inside convert only, so changing it affects rows as they are bound, not rows already on
     * screen.
     */
    private boolean isNPC = false;

    /**
     * Registers five section layouts under view types 2, 3, 5, 6 and 7; convert has a case for
     * each of these and no default.
     */
    public SpecialDetailTimeLineNewAdapter(List<SpecialListBean> data) {
        super(data);
        addItemType(2, R.layout.layout_special_incidentlocation);
        addItemType(3, R.layout.layout_special_eventfigures);
        addItemType(5, R.layout.layout_special_hotfocus);
        addItemType(6, R.layout.layout_special_videocoverage);
        addItemType(7, R.layout.layout_special_eventcontext);
    }

    /**
     * Same layout registration as the one-argument constructor, plus the initial isNPC value.
     */
    public SpecialDetailTimeLineNewAdapter(List<SpecialListBean> data,boolean isNPC) {
        super(data);
        addItemType(2, R.layout.layout_special_incidentlocation);
        addItemType(3, R.layout.layout_special_eventfigures);
        addItemType(5, R.layout.layout_special_hotfocus);
        addItemType(6, R.layout.layout_special_videocoverage);
        addItemType(7, R.layout.layout_special_eventcontext);
        this.isNPC = isNPC;
    }

    public boolean isNPC(){
        return isNPC;
    }

    /**
     * Only stores the flag; nothing here refreshes the list, so rows already bound keep their old
     * icon and load-more background until the caller notifies the adapter or they are rebound.
     */
    public void setNPC(boolean NPC){
        this.isNPC = NPC;
    }

    /**
     * Runs on every bind, including when a recycled holder is reused, so each case resets
     * visibility, text, adapters and listeners rather than relying on what an earlier bind left in
     * the views.
     */
    @Override
    protected void convert(BaseViewHolder helper, final SpecialListBean item) {
        // Every case first sets the shared header (title text and right icon), then fills the
        // section body.
        switch (helper.getItemViewType()) {
            case 2:
                TextView tv_titlename = helper.getView(R.id.tv_titlename);
                ImageView iv_title_right = helper.getView(R.id.iv_title_right);
                // The right-hand header icon is shown only when isNPC is true; both branches set
                // visibility explicitly because a recycled row may carry the other state.
                if(isNPC){
                    iv_title_right.setVisibility(View.VISIBLE);
                }else{
                    iv_title_right.setVisibility(View.GONE);
                }
                // String concatenation keeps setText from receiving null, but a null module name
                // is shown as the text "null".
                tv_titlename.setText(""+item.getModule_name());
                ImageView mapView = helper.getView(R.id.map_view);
                // Loads the static map picture for this row's coordinates, or the fixed fallback
                // ones when they are missing or unparsable.
                setUpMap(mapView,item);

                // The listener captures this bind's item, so a recycled row always opens the
                // coordinates of the section it currently shows.
                mapView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLogger.e("-----ddd-----");
                        // Without module data the tap does nothing; with it, latitude, longitude
                        // and location go to MapActivity as strings, and a null field arrives as
                        // "null" because of the concatenation.
                        if(item.getModule_data()!=null){
                            Bundle bundle = new Bundle();
                            bundle.putString("latitude","" + item.getModule_data().getLatitude());
                            bundle.putString("longitude","" + item.getModule_data().getLongitude());
                            bundle.putString("location","" + item.getModule_data().getLocation());
                            readyGo(MapActivity.class,bundle);
                        }
                    }
                });
                break;
            case 3:
                TextView tv_titlename3 = helper.getView(R.id.tv_titlename);
                ImageView iv_title_right3 = helper.getView(R.id.iv_title_right);
                if(isNPC){
                    iv_title_right3.setVisibility(View.VISIBLE);
                }else{
                    iv_title_right3.setVisibility(View.GONE);
                }
                tv_titlename3.setText(""+item.getModule_name());
                RecyclerView rv_special_persons = helper.getView(R.id.rv_special_persons);
                // A fresh people adapter is created and attached on each bind, so no state from a
                // previous section survives recycling.
                SpecialDetailPersonAdapter mPersonAdapter = new SpecialDetailPersonAdapter(item.getPerson_list());
                rv_special_persons.setLayoutManager(new LinearLayoutManager(mContext));
                rv_special_persons.setAdapter(mPersonAdapter);
                // The inner list is non-focusable and does not nested-scroll, so it does not grab
                // focus or scroll on its own; the outer page scrolls it as one block.
                rv_special_persons.setFocusable(false);
                rv_special_persons.setNestedScrollingEnabled(false);
                // A person tap opens the web screen only when that person's relate_url is
                // non-empty; otherwise the tap is ignored.
                mPersonAdapter.setOnItemClickListener((adapter, view, position)->{
                    if(!TextUtils.isEmpty(item.getPerson_list().get(position).getRelate_url())){
                        Bundle bundle = new Bundle();
                        bundle.putString("url",item.getPerson_list().get(position).getRelate_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                });
                break;
            case 5:
                TextView tv_titlename5 = helper.getView(R.id.tv_titlename);
                ImageView iv_title_right5 = helper.getView(R.id.iv_title_right);
                if(isNPC){
                    iv_title_right5.setVisibility(View.VISIBLE);
                }else{
                    iv_title_right5.setVisibility(View.GONE);
                }
                tv_titlename5.setText(""+item.getModule_name());
                RecyclerView rv = helper.getView(R.id.rv_special_article);
                // The article list is copied into a new list of MultiItemEntity for the
                // sub-adapter; a null manuscript list gives an empty copy, and the click handler
                // below indexes this copy.
                List<MultiItemEntity> list = new ArrayList<>();
                if(item.getManuscript_list()!=null){
                    list.addAll(item.getManuscript_list());
                }
                HomeNewslistAdapter mHomeNewslistAdapter = new HomeNewslistAdapter(list);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration
                        .Builder(App.getAppContext())
                        .colorResId(R.color.dividing_line_color_new)
                        .marginResId(R.dimen.dp_15, R.dimen.dp_15)
                        .size(1)
                        .build();
                // A recycled RecyclerView still carries the decoration from its previous bind, so
                // the divider is added only when none is present; without the check dividers would
                // pile up and get thicker with each rebind.
                if(rv.getItemDecorationCount() == 0){
                    rv.addItemDecoration(horizontalDividerItemDecoration);
                }
                rv.setLayoutManager(manager);
                rv.setAdapter(mHomeNewslistAdapter);
                rv.setFocusable(false);
                rv.setNestedScrollingEnabled(false);
                // This load-more row belongs to the article section and is wired to the
                // sub-adapter created in this bind.
                LinearLayout ly_loadmor5 = helper.getView(R.id.ly_loadmore);
                // More than 6 articles starts the section collapsed with load-more visible;
                // exactly 6 shows everything. When the list is null or empty, load-more is hidden.
                if(item.getManuscript_list()!=null&&item.getManuscript_list().size()!=0){
                    if(item.getManuscript_list().size()>6){
                        mHomeNewslistAdapter.setShowall(false);
                        ly_loadmor5.setVisibility(View.VISIBLE);
                    }else{
                        mHomeNewslistAdapter.setShowall(true);
                        ly_loadmor5.setVisibility(View.GONE);
                    }
                }else{
                    ly_loadmor5.setVisibility(View.GONE);
                }
                // The load-more background follows isNPC: a drawable when true, plain white when
                // false.
                if(isNPC){
                    ly_loadmor5.setBackgroundResource(R.mipmap.bg_npc_loadmore);
                }else{
                    ly_loadmor5.setBackgroundColor(Color.WHITE);
                }
                // Tapping expands the current sub-adapter and hides the row. Expansion lives only
                // in that adapter, so after the row is rebound a new adapter starts collapsed
                // again: a section with 8 articles shows load-more each time it is bound.
                ly_loadmor5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHomeNewslistAdapter.setShowall(true);
                        mHomeNewslistAdapter.notifyDataSetChanged();
                        ly_loadmor5.setVisibility(View.GONE);
                    }
                });
                // The tapped entry is first flagged as read and redrawn, then handed to the shared
                // navigation in onNewsClick.
                mHomeNewslistAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // position indexes the copied list, which matches the sub-adapter's data
                    // because that adapter was built from this same list.
                    int viewtype = list.get(position).getItemType();
                    //做已经阅读标记
                    switch (viewtype){
                        // Only item types 1, 2, 3, 7, 9, 11, 12, 13, 14 and 15 get the read flag,
                        // each by casting to NewsListInfoBean and redrawing just that position;
                        // entries of other types, such as 6, 8 or 10, still navigate but are not
                        // marked.
                        case 1:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 2:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 3:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 7:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 9:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 11:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 12:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 13:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 14:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                        case 15:
                            ((NewsListInfoBean)list.get(position)).setOnclieked(true);
                            mHomeNewslistAdapter.notifyItemChanged(position);
                            break;
                    }
                    // Runs for every tapped type, whether or not it was marked as read above.
                    onNewsClick(list.get(position));
                });
                break;
            case 6:
                TextView tv_titlename6 = helper.getView(R.id.tv_titlename);
                ImageView iv_title_right6 = helper.getView(R.id.iv_title_right);
                if(isNPC){
                    iv_title_right6.setVisibility(View.VISIBLE);
                }else{
                    iv_title_right6.setVisibility(View.GONE);
                }
                tv_titlename6.setText(""+item.getModule_name());
                RecyclerView rv_special_video = helper.getView(R.id.rv_special_video);
                LinearLayout ly_loadmore6 = helper.getView(R.id.ly_loadmore);
                // The video sub-adapter gets the manuscript list itself, not a copy, so the click
                // handler below can index that same list.
                SpecialDetailVideoNewsAdapter specialDetailVideoNewsAdapter = new SpecialDetailVideoNewsAdapter(item.getManuscript_list());
                // Threshold is 12 here against 6 for articles: 13 videos start collapsed with
                // load-more visible, while 12 show in full with it hidden. For a null or empty
                // list neither branch runs, so the load-more row keeps whatever visibility it
                // already had.
                if(item.getManuscript_list()!=null&&item.getManuscript_list().size()!=0){
                    if(item.getManuscript_list().size()>12){
                        specialDetailVideoNewsAdapter.setShowall(false);
                        ly_loadmore6.setVisibility(View.VISIBLE);
                    }else{
                        specialDetailVideoNewsAdapter.setShowall(true);
                        ly_loadmore6.setVisibility(View.GONE);
                    }
                }
                if(isNPC){
                    ly_loadmore6.setBackgroundResource(R.mipmap.bg_npc_loadmore);
                }else{
                    ly_loadmore6.setBackgroundColor(Color.WHITE);
                }
                ly_loadmore6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        specialDetailVideoNewsAdapter.setShowall(true);
                        specialDetailVideoNewsAdapter.notifyDataSetChanged();
                        ly_loadmore6.setVisibility(View.GONE);
                    }
                });
                // Two columns, so the 12-item threshold above equals six full rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
                // As with the article divider, the spacing decoration is added only once per
                // RecyclerView, giving 2 dp gaps across the two columns even when the view is
                // rebound.
                if(rv_special_video.getItemDecorationCount() == 0){
                    rv_special_video.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(App.getAppContext(),2), false));
                }
                rv_special_video.setLayoutManager(gridLayoutManager);
                rv_special_video.setAdapter(specialDetailVideoNewsAdapter);
                rv_special_video.setFocusable(false);
                rv_special_video.setNestedScrollingEnabled(false);
                // The tapped video is read straight from the section's manuscript list and passed
                // to onNewsClick; unlike the article section, no read flag is set here.
                specialDetailVideoNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    MultiItemEntity entity = item.getManuscript_list().get(position);
                    onNewsClick(entity);
                });
                break;
            case 7:
                TextView tv_titlename7 = helper.getView(R.id.tv_titlename);
                ImageView iv_title_right7 = helper.getView(R.id.iv_title_right);
                if(isNPC){
                    iv_title_right7.setVisibility(View.VISIBLE);
                }else{
                    iv_title_right7.setVisibility(View.GONE);
                }
                tv_titlename7.setText(""+item.getModule_name());
                RecyclerView rv_special_evevtcontext = helper.getView(R.id.rv_special_evevtcontext);
                // The event-context list gets its own adapter but no item click listener, so taps
                // inside it do not navigate from here.
                SpecialDetailEventContextAdapter mEventContextAdapter = new SpecialDetailEventContextAdapter(item.getEvent_list());
                rv_special_evevtcontext.setLayoutManager(new LinearLayoutManager(mContext));
                rv_special_evevtcontext.setAdapter(mEventContextAdapter);
                rv_special_evevtcontext.setFocusable(false);
                rv_special_evevtcontext.setNestedScrollingEnabled(false);

                break;
        }
    }

    /**
     * Builds a static-map request from the section's coordinates and loads the result into the
     * given ImageView.
     */
    private void setUpMap(ImageView mapImageView,SpecialListBean item) {
        LatLng latLng;
        if(item.getModule_data()!=null){
            // Double.parseDouble throws for a null or non-numeric latitude or longitude; the catch
            // turns either failure into the fixed fallback point instead of failing the bind.
            try {
                double lto = Double.parseDouble(item.getModule_data().getLatitude());
                double lng = Double.parseDouble(item.getModule_data().getLongitude());
                latLng = new LatLng(lto,lng);
            } catch (Exception e) {
                e.printStackTrace();
                //默认成都
                latLng = new LatLng(30.5702,104.06476);
            }
        }else{
            //默认成都
            latLng = new LatLng(30.5702,104.06476);
        }

        // The marker and the map centre are both written as longitude then latitude; for example,
        // latitude 39.9 and longitude 116.4 give "location=116.4,39.9". Zoom and image size are
        // fixed, and the five parts are joined with "&" after the "?".
        String url = String.format("https://restapi.amap.com/v3/staticmap?%s&%s&%s&%s&%s",
                "markers=mid,0x5CACEE,:"+ latLng.longitude+","+latLng.latitude,
                "location="+latLng.longitude+","+latLng.latitude,
                                "zoom=12",
                                "size=690*228",
                                "key=YOUR_AMAP_KEY");

        // The map arrives as an ordinary remote image through the app's Glide loader, so the row
        // needs no live map view.
        GlideImageLoader.loadImage(mContext,url,mapImageView,true);
    }

    //统一处理点击链接事件
    private void onNewsClick(MultiItemEntity multiItemEntity) {
        // All GSY players are released and the last listener is cleared before any navigation, so
        // an inline video in the list stops before a new screen starts.
        GSYVideoManager.releaseAllVideos();
        GSYVideoManager.instance().setLastListener(null);
        Bundle bundle = new Bundle();
        // The destination comes from the entity's item type and, for several types, also from the
        // row's type string; every branch casts to NewsListInfoBean.
        switch (multiItemEntity.getItemType()){
            case 1:
                NewsListInfoBean bean1 = (NewsListInfoBean) multiItemEntity;
                // getType() must be non-null for item types 1, 2, 6, 11, 12, 13, 14 and 15, since
                // equals is called on it directly. Type "1" opens the news detail, "2" the video
                // detail, "4" the graph article, "6" the live detail, "3" a special page, and "50"
                // or "101" the web view.
                if(bean1.getType().equals("1")){
                    bundle.putString("uuid",bean1.getRow().getUuid());
                    readyGo(NewsDetailActivity.class,bundle);
                }else if(bean1.getType().equals("2")){
                    bundle.putString("uuid",bean1.getRow().getUuid());
                    // When covers exist, only the first cover's URL is passed on as COVER_URL.
                    if(bean1.getRow().getCover_list()!=null&&bean1.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean1.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                    // Runs after the video screen has been started and passes false to the host's
                    // setReleaseAllVideos; it has no effect unless this adapter's context is a
                    // SpecialDetailThirdActivity.
                    setReleaseAllVideos(false);
                }else if(bean1.getType().equals("4")){
                    bundle.putString("uuid",bean1.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class,bundle);
                }else if(bean1.getType().equals("6")){
                    bundle.putString("uuid",bean1.getRow().getUuid());
                    bundle.putString("type","6");
                    if(bean1.getRow().getCover_list()!=null&&bean1.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean1.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }else if(bean1.getType().equals("3")){
                    // Comparing from the literal side keeps a null special_type from throwing.
                    // Special type "3" goes to the third-style special screen, and any other
                    // value, null included, goes to SpecialDetailActivity along with that value.
                    if("3".equals(bean1.getRow().getSpecial_type())){
                        bundle.putString("uuid",bean1.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class,bundle);
                    }else{
                        bundle.putString("uuid",bean1.getRow().getUuid());
                        bundle.putString("special_type",bean1.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class,bundle);
                    }
                }else if(bean1.getType().equals("50")){
                    // Web links need ext_data; without it nothing opens, though the click is still
                    // logged below.
                    if(bean1.getRow().getExt_data()!=null){
                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(bean1.getRow().getTitle());
                        shareModel.setDesc("来自示例新闻");
                        shareModel.setUuid(""+bean1.getRow().getUuid());
                        shareModel.setUrl(""+bean1.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",shareModel);
                        bundle.putString("url",bean1.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }else if(bean1.getType().equals("101")){
                    if(bean1.getRow().getExt_data()!=null){

                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(bean1.getRow().getTitle());
                        shareModel.setDesc("来自示例新闻");
                        shareModel.setUuid(""+bean1.getRow().getUuid());
                        shareModel.setUrl(""+bean1.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",shareModel);
                        bundle.putString("url",bean1.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                // The click is logged for this item type even when no type string matched and no
                // screen was opened.
                clickLogUuid(bean1.getRow().getUuid());
                break;
            // Item type 2 reacts only to the video and live type strings; any other type string
            // just logs the click.
            case 2:
                NewsListInfoBean bean2 = (NewsListInfoBean) multiItemEntity;
                if(bean2.getType().equals("2")){
                    bundle.putString("uuid",bean2.getRow().getUuid());
                    if(bean2.getRow().getCover_list()!=null&&bean2.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean2.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }else if(bean2.getType().equals("6")){
                    bundle.putString("uuid",bean2.getRow().getUuid());
                    bundle.putString("type","6");
                    if(bean2.getRow().getCover_list()!=null&&bean2.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean2.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }
                clickLogUuid(bean2.getRow().getUuid());
                break;
            // Item type 3 always opens a special screen, without checking the type string.
            case 3:
                NewsListInfoBean bean3 = (NewsListInfoBean) multiItemEntity;
                if("3".equals(bean3.getRow().getSpecial_type())){
                    bundle.putString("uuid",bean3.getRow().getUuid());
                    readyGo(SpecialDetailThirdActivity.class,bundle);
                }else{
                    bundle.putString("uuid",bean3.getRow().getUuid());
                    bundle.putString("special_type",bean3.getRow().getSpecial_type());
                    readyGo(SpecialDetailActivity.class,bundle);
                }
                clickLogUuid(bean3.getRow().getUuid());
                break;
            // Item type 6 handles only the news-detail string "1" and the web string "101", then
            // logs the click.
            case 6:
                NewsListInfoBean bean6 = (NewsListInfoBean) multiItemEntity;
                if(bean6.getType().equals("1")){
                    bundle.putString("uuid",bean6.getRow().getUuid());
                    readyGo(NewsDetailActivity.class,bundle);
                }else if(bean6.getType().equals("101")){
                    if(bean6.getRow().getExt_data()!=null){
                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(bean6.getRow().getTitle());
                        shareModel.setDesc("来自示例新闻");
                        shareModel.setUuid(""+bean6.getRow().getUuid());
                        shareModel.setUrl(""+bean6.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",shareModel);
                        bundle.putString("url",bean6.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                clickLogUuid(bean6.getRow().getUuid());
                break;
            // Item types 7, 8 and 9 always go to the web view when ext_data is present and, unlike
            // the other types, send no click log.
            case 7:
                NewsListInfoBean bean7 = (NewsListInfoBean) multiItemEntity;
                if(bean7.getRow().getExt_data()!=null){
                    ShareModel shareModel = new ShareModel();
                    shareModel.setTitle(bean7.getRow().getTitle());
                    shareModel.setDesc("来自示例新闻");
                    shareModel.setUuid(""+bean7.getRow().getUuid());
                    shareModel.setUrl(""+bean7.getRow().getExt_data().getArticle_url());
                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel",shareModel);
                    bundle.putString("url",bean7.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class,bundle);
                }
                break;
            case 8:
                NewsListInfoBean bean8 = (NewsListInfoBean) multiItemEntity;
                if(bean8.getRow().getExt_data()!=null){

                    ShareModel shareModel = new ShareModel();
                    shareModel.setTitle(bean8.getRow().getTitle());
                    shareModel.setDesc("来自示例新闻");
                    shareModel.setUuid(""+bean8.getRow().getUuid());
                    shareModel.setUrl(""+bean8.getRow().getExt_data().getArticle_url());
                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel",shareModel);
                    bundle.putString("url",bean8.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class,bundle);
                }
                break;
            case 9:
                NewsListInfoBean bean9 = (NewsListInfoBean) multiItemEntity;
                if(bean9.getRow().getExt_data()!=null){
                    ShareModel shareModel = new ShareModel();
                    shareModel.setTitle(bean9.getRow().getTitle());
                    shareModel.setDesc("来自示例新闻");
                    shareModel.setUuid(""+bean9.getRow().getUuid());
                    shareModel.setUrl(""+bean9.getRow().getExt_data().getArticle_url());
                    bundle.putBoolean("ShareAble",true);
                    bundle.putSerializable("mShareModel",shareModel);
                    bundle.putString("url",bean9.getRow().getExt_data().getArticle_url());
                    readyGo(WebShowActivity.class,bundle);
                }
                break;
            // Item type 10 always opens the graph article screen with the uuid and logs the click.
            case 10:
                NewsListInfoBean bean10 = (NewsListInfoBean) multiItemEntity;
                bundle.putString("uuid",bean10.getRow().getUuid());
                readyGo(GraphArticleDetailActivity.class,bundle);
                clickLogUuid(bean10.getRow().getUuid());
                break;
            // Item type 11 uses the same routing by type string as item type 1.
            case 11:
                NewsListInfoBean bean11 = (NewsListInfoBean) multiItemEntity;
                if(bean11.getType().equals("1")){
                    bundle.putString("uuid",bean11.getRow().getUuid());
                    readyGo(NewsDetailActivity.class,bundle);
                }else if(bean11.getType().equals("2")){
                    bundle.putString("uuid",bean11.getRow().getUuid());
                    if(bean11.getRow().getCover_list()!=null&&bean11.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean11.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }else if(bean11.getType().equals("4")){
                    bundle.putString("uuid",bean11.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class,bundle);
                }else if(bean11.getType().equals("6")){
                    bundle.putString("uuid",bean11.getRow().getUuid());
                    bundle.putString("type","6");
                    if(bean11.getRow().getCover_list()!=null&&bean11.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean11.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }else if(bean11.getType().equals("3")){
                    if("3".equals(bean11.getRow().getSpecial_type())){
                        bundle.putString("uuid",bean11.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class,bundle);
                    }else{
                        bundle.putString("uuid",bean11.getRow().getUuid());
                        bundle.putString("special_type",bean11.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class,bundle);
                    }
                }else if(bean11.getType().equals("50")){
                    if(bean11.getRow().getExt_data()!=null){
                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(bean11.getRow().getTitle());
                        shareModel.setDesc("来自示例新闻");
                        shareModel.setUuid(""+bean11.getRow().getUuid());
                        shareModel.setUrl(""+bean11.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",shareModel);
                        bundle.putString("url",bean11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }else if(bean11.getType().equals("101")){
                    if(bean11.getRow().getExt_data()!=null){
                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(bean11.getRow().getTitle());
                        shareModel.setDesc("来自示例新闻");
                        shareModel.setUuid(""+bean11.getRow().getUuid());
                        shareModel.setUrl(""+bean11.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",shareModel);
                        bundle.putString("url",bean11.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                clickLogUuid(bean11.getRow().getUuid());
                break;
            // Item type 12 matches item type 2: video or live only, then a click log.
            case 12:
                NewsListInfoBean bean12 = (NewsListInfoBean) multiItemEntity;
                if(bean12.getType().equals("2")){
                    bundle.putString("uuid",bean12.getRow().getUuid());
                    if(bean12.getRow().getCover_list()!=null&&bean12.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean12.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }else if(bean12.getType().equals("6")){
                    bundle.putString("uuid",bean12.getRow().getUuid());
                    bundle.putString("type","6");
                    if(bean12.getRow().getCover_list()!=null&&bean12.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean12.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }
                clickLogUuid(bean12.getRow().getUuid());
                break;
            // Item type 13 also repeats the full routing of item type 1.
            case 13:
                NewsListInfoBean bean13 = (NewsListInfoBean) multiItemEntity;
                if(bean13.getType().equals("1")){
                    bundle.putString("uuid",bean13.getRow().getUuid());
                    readyGo(NewsDetailActivity.class,bundle);
                }else if(bean13.getType().equals("2")){
                    bundle.putString("uuid",bean13.getRow().getUuid());
                    if(bean13.getRow().getCover_list()!=null&&bean13.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean13.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }else if(bean13.getType().equals("4")){
                    bundle.putString("uuid",bean13.getRow().getUuid());
                    readyGo(GraphArticleDetailActivity.class,bundle);
                }else if(bean13.getType().equals("6")){
                    bundle.putString("uuid",bean13.getRow().getUuid());
                    bundle.putString("type","6");
                    if(bean13.getRow().getCover_list()!=null&&bean13.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean13.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }else if(bean13.getType().equals("3")){
                    if("3".equals(bean13.getRow().getSpecial_type())){
                        bundle.putString("uuid",bean13.getRow().getUuid());
                        readyGo(SpecialDetailThirdActivity.class,bundle);
                    }else{
                        bundle.putString("uuid",bean13.getRow().getUuid());
                        bundle.putString("special_type",bean13.getRow().getSpecial_type());
                        readyGo(SpecialDetailActivity.class,bundle);
                    }
                }else if(bean13.getType().equals("50")){
                    if(bean13.getRow().getExt_data()!=null){
                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(bean13.getRow().getTitle());
                        shareModel.setDesc("来自示例新闻");
                        shareModel.setUuid(""+bean13.getRow().getUuid());
                        shareModel.setUrl(""+bean13.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",shareModel);
                        bundle.putString("url",bean13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }else if(bean13.getType().equals("101")){
                    if(bean13.getRow().getExt_data()!=null){
                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(bean13.getRow().getTitle());
                        shareModel.setDesc("来自示例新闻");
                        shareModel.setUuid(""+bean13.getRow().getUuid());
                        shareModel.setUrl(""+bean13.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",shareModel);
                        bundle.putString("url",bean13.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                clickLogUuid(bean13.getRow().getUuid());
                break;
            // Item type 14 opens only web links of type string "50"; the click is logged in all
            // cases.
            case 14:
                NewsListInfoBean bean14 = (NewsListInfoBean) multiItemEntity;
                if(bean14.getType().equals("50")){
                    if(bean14.getRow().getExt_data()!=null){
                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(bean14.getRow().getTitle());
                        shareModel.setDesc("来自示例新闻");
                        shareModel.setUuid(""+bean14.getRow().getUuid());
                        shareModel.setUrl(""+bean14.getRow().getExt_data().getArticle_url());
                        bundle.putBoolean("ShareAble",true);
                        bundle.putSerializable("mShareModel",shareModel);
                        bundle.putString("url",bean14.getRow().getExt_data().getArticle_url());
                        readyGo(WebShowActivity.class,bundle);
                    }
                }
                clickLogUuid(bean14.getRow().getUuid());
                break;
            // Item type 15 routes like item types 2 and 12.
            case 15:
                NewsListInfoBean bean15 = (NewsListInfoBean) multiItemEntity;
                if(bean15.getType().equals("2")){
                    bundle.putString("uuid",bean15.getRow().getUuid());
                    if(bean15.getRow().getCover_list()!=null&&bean15.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean15.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(VideoDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }else if(bean15.getType().equals("6")){
                    bundle.putString("uuid",bean15.getRow().getUuid());
                    bundle.putString("type","6");
                    if(bean15.getRow().getCover_list()!=null&&bean15.getRow().getCover_list().size()!=0){
                        bundle.putString("COVER_URL",bean15.getRow().getCover_list().get(0).getUrl());
                    }
                    readyGo(LiveDetailActivity.class,bundle);
                    setReleaseAllVideos(false);
                }
                clickLogUuid(bean15.getRow().getUuid());
                break;
        }
        boolean isThirdActivity = mContext instanceof SpecialDetailThirdActivity;
    }

    //点击日志
    private void clickLogUuid(String uuid) {
        // Sends a click-log request for the uuid with both the request and its callback on the IO
        // scheduler, so the UI thread is never involved; the response is discarded, and a null
        // uuid is sent as "null".
        HttpManager.getInstance().createReq(ApiStore.class)
                .clickLog("app",""+uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<com.garlenia.bjnews.model.bean.Response>() {
                    @Override
                    public void onSuccess(com.garlenia.bjnews.model.bean.Response response, String desc) {

                    }
                });
    }

    /**
     * 设置是否需要释放视频
     */
    public void setReleaseAllVideos(boolean releaseAllVideos) {
        // Forwards the flag only when the adapter's context is a SpecialDetailThirdActivity; under
        // any other host the call does nothing.
        if(mContext instanceof SpecialDetailThirdActivity){
            SpecialDetailThirdActivity activiy = (SpecialDetailThirdActivity) mContext;
            activiy.setReleaseAllVideos(releaseAllVideos);
        }
    }

    /**
     * Starts an activity with no extras.
     */
    protected void readyGo(Class<?> clz) {
        readyGo(clz, null);
    }

    /**
     * Every navigation in this adapter goes through here: the bundle is attached when non-null,
     * the activity is started from the adapter's context, and the forward transition is applied
     * afterwards.
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // overridePendingTransition exists only on Activity, so the custom animation is applied
        // only when the context is one; other contexts start the screen with the default
        // transition.
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }
    }
}
