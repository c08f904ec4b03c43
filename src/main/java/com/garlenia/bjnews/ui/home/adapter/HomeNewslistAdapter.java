/*
 * Binds a mixed home news feed into a RecyclerView. Each entry's item type picks one of nineteen
 * registered item types, and convert has one branch per type that fills the matching layout. Rows
 * cover banners, articles, videos, topics, flash headlines, ads and tab shortcuts. Taps build a
 * Bundle and pass it to readyGo to open the matching screen; banner and flash taps first send a
 * fire-and-forget click log through HttpManager. getItemCount caps the visible rows at
 * LOADMORE_NUM while showall is false, and horizontal video lists are recorded by adapter position
 * in mapList so scroll can move those in a visible range together.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.event.GotowoyaobanshiEvent;
import com.garlenia.bjnews.holder.BannerImageLoader;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.BannerListBean;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.ui.home.activity.DcOtherMediaActivity;
import com.garlenia.bjnews.ui.home.activity.GraphArticleDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.NewsflashActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.myservice.activity.ZhengwuMediaActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.utils.OssImageUtils;
import com.garlenia.bjnews.utils.StringUtils;
import com.garlenia.bjnews.widget.BarrageView;
import com.garlenia.bjnews.widget.BaseTextView;
import com.garlenia.bjnews.widget.FlowViewHorizontal;
import com.garlenia.bjnews.widget.textbannerview.ITextBannerItemClickListener;
import com.garlenia.bjnews.widget.textbannerview.TextBannerView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Multi-type adapter over MultiItemEntity. Each entity must report one of the TYPE_LEVEL_ values
 * below as its item type. For type 0, convert casts the entity to BannerListBean, and for types 1
 * to 15 it casts to NewsListInfoBean, so an entity whose reported type and class disagree fails
 * with ClassCastException when it is bound. Types 17 and 18 never read the entity and only wire
 * click listeners on fixed layouts.
 */
public class HomeNewslistAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 新闻banner
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * 普通的普通样式新闻
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * 一个大的视频
     */
    public static final int TYPE_LEVEL_2 = 2;
    /**
     * 一个大的专题
     */
    public static final int TYPE_LEVEL_3 = 3;
    /**
     * 视频列表
     */
    public static final int TYPE_LEVEL_4 = 4;
    /**
     * 快讯新闻
     */
    public static final int TYPE_LEVEL_5 = 5;
    /**
     * 一个大图文章
     */
    public static final int TYPE_LEVEL_6 = 6;
    /**
     * 广告（小）
     */
    public static final int TYPE_LEVEL_7 = 7;
    /**
     * 广告（大）
     */
    public static final int TYPE_LEVEL_8 = 8;
    /**
     * 普通样式新闻
     */
    public static final int TYPE_LEVEL_9 = 9;
    /**
     * 大图样式
     */
    public static final int TYPE_LEVEL_10 = 10;
    /**
     * 无图片的新闻
     */
    public static final int TYPE_LEVEL_11 = 11;
    /**
     * 一个小的视频文章
     */
    public static final int TYPE_LEVEL_12 = 12;
    /**
     * 3张小图的新闻
     */
    public static final int TYPE_LEVEL_13 = 13;
    /**
     * 3张小图的广告
     */
    public static final int TYPE_LEVEL_14 = 14;
    /**
     * 3张小图的视频列表*/
    public static final int TYPE_LEVEL_15 = 15;
    /**
     * 政要动态新闻
     */
    public static final int TYPE_LEVEL_16 = 16;
    /**
     * 三个tab栏
     */
    public static final int TYPE_LEVEL_17 = 17;
    /**
     * 一个banner广告
     */
    public static final int TYPE_LEVEL_18 = 18;


    /**
     * Upper bound on data rows counted by getItemCount while showall is false. With more rows than
     * this, only the first six data positions are counted, plus header, footer and load-more
     * views; with six or fewer, both branches of getItemCount give the same total.
     */
    public static final int LOADMORE_NUM = 6;
    /**
     * Channel title passed to the second constructor. convert compares it with "推荐" to decide
     * whether types 1 and 12 show the recommend label. It stays null with the one-argument
     * constructor, so the label never shows in that case.
     */
    private String channel_name;


    /**
     * Registers a layout for every item type from 0 to 18. Several types share one layout: 1 and 9
     * use the normal layout, 6 and 10 use the big image layout, and 13 and 15 use the three-image
     * layout. Types that share a layout differ only in how convert fills them.
     */
    public HomeNewslistAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_newslist_banner);
        addItemType(TYPE_LEVEL_1, R.layout.item_newslist_normal);
        addItemType(TYPE_LEVEL_2, R.layout.item_newslist_onevideo);
        addItemType(TYPE_LEVEL_3, R.layout.item_newslist_bigspecial);
        addItemType(TYPE_LEVEL_4, R.layout.item_newslist_videolist);
        addItemType(TYPE_LEVEL_5, R.layout.item_newslist_newsflash);
        addItemType(TYPE_LEVEL_6, R.layout.item_newslist_big_image);
        addItemType(TYPE_LEVEL_7, R.layout.item_newslist_adsmall);
        addItemType(TYPE_LEVEL_8, R.layout.item_newslist_adbig);

        addItemType(TYPE_LEVEL_9, R.layout.item_newslist_normal);
        addItemType(TYPE_LEVEL_10, R.layout.item_newslist_big_image);
        addItemType(TYPE_LEVEL_11, R.layout.item_newslist_noimg);

        addItemType(TYPE_LEVEL_12, R.layout.item_newslist_smalvideo);
        addItemType(TYPE_LEVEL_13, R.layout.item_newslist_thirdimg);
        addItemType(TYPE_LEVEL_14, R.layout.item_newslist_thirdimgad);
        addItemType(TYPE_LEVEL_15, R.layout.item_newslist_thirdimg);
        addItemType(TYPE_LEVEL_16, R.layout.item_newslist_npc);
        addItemType(TYPE_LEVEL_17, R.layout.item_newslist_thirdtab);
        addItemType(TYPE_LEVEL_18, R.layout.item_newslist_onebanner);


    }
    /**
     * Registers the same type-to-layout pairs as the one-argument constructor and also stores the
     * channel name. Either constructor may be used, so a new item type must be added to both
     * lists, or it only works with one of them.
     */
    public HomeNewslistAdapter(List<MultiItemEntity> data, String channel_name) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_newslist_banner);
        addItemType(TYPE_LEVEL_1, R.layout.item_newslist_normal);
        addItemType(TYPE_LEVEL_2, R.layout.item_newslist_onevideo);
        addItemType(TYPE_LEVEL_3, R.layout.item_newslist_bigspecial);
        addItemType(TYPE_LEVEL_4, R.layout.item_newslist_videolist);
        addItemType(TYPE_LEVEL_5, R.layout.item_newslist_newsflash);
        addItemType(TYPE_LEVEL_6, R.layout.item_newslist_big_image);
        addItemType(TYPE_LEVEL_7, R.layout.item_newslist_adsmall);
        addItemType(TYPE_LEVEL_8, R.layout.item_newslist_adbig);

        addItemType(TYPE_LEVEL_9, R.layout.item_newslist_normal);
        addItemType(TYPE_LEVEL_10, R.layout.item_newslist_big_image);
        addItemType(TYPE_LEVEL_11, R.layout.item_newslist_noimg);

        addItemType(TYPE_LEVEL_12, R.layout.item_newslist_smalvideo);
        addItemType(TYPE_LEVEL_13, R.layout.item_newslist_thirdimg);

        addItemType(TYPE_LEVEL_14, R.layout.item_newslist_thirdimgad);
        addItemType(TYPE_LEVEL_15,  R.layout.item_newslist_thirdimg);
        addItemType(TYPE_LEVEL_16,  R.layout.item_newslist_npc);
        addItemType(TYPE_LEVEL_17, R.layout.item_newslist_thirdtab);
        addItemType(TYPE_LEVEL_18, R.layout.item_newslist_onebanner);
        this.channel_name=channel_name;
    }


    /**
     * Returns the row count the RecyclerView sees. With an empty view it reports one slot, plus
     * one each for a present header and footer. Otherwise it counts header, data rows, footer and
     * load-more view, where the data rows are capped at LOADMORE_NUM unless showall is true.
     * Because of the cap, positions past the cap are never bound.
     */
    @Override
    public int getItemCount() {
        int count;
        //占位 显示一条
        if (getEmptyViewCount() == 1) {
            // The empty view takes one slot here; headers and footers each add exactly one when
            // present, so an empty list with both shows three rows.
            count = 1;

            //如果有头布局
            if (getHeaderLayoutCount() != 0) {
                count++;
            }
            //如果有脚布局
            if (getFooterLayoutCount() != 0) {
                count++;
            }
        } else {
            // The full data size is used when it is under the cap or when showall is set. Example:
            // header 1, ten rows, no footer, load-more 1. showall true gives 1+10+0+1=12, and
            // showall false gives 1+6+0+1=8, which hides rows seven to ten.
            if (mData.size()<LOADMORE_NUM||showall){
                //加载更多
                count = getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
                count += getLoadMoreViewCount();
            }else {
                count = getHeaderLayoutCount() + LOADMORE_NUM + getFooterLayoutCount();
                count += getLoadMoreViewCount();
            }
        }

        return count;
    }

    /********是否显示全部的文章*/
    private boolean showall=true;
    /**
     * Only changes the flag read by getItemCount and does not notify the adapter itself. The
     * caller must refresh the list for the new count to take effect.
     */
    public void  setShowall(boolean isshow){
        this.showall=isshow;
    }

    /**
     * Maps adapter position to the horizontal video RecyclerView bound there by type 4. scroll
     * reads it to move the lists in a position range. Each put in convert is preceded by removing
     * the same view, so a view appears under at most one position at a time.
     */
    private Map<Integer, RecyclerView> mapList = new HashMap<>();

    /**
     * Called for every bind, including rebinding a recycled holder. Views keep whatever an earlier
     * bind left unless the branch sets them again, which is why most branches set visibility in
     * both outcomes. Dispatch uses the holder's view type, which matches the constant passed to
     * addItemType for the entity at this position.
     */
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_LEVEL_0://顶部banner
                final BannerListBean mBannerListBean = (BannerListBean) item;
                final Banner convenientBanner = helper.getView(R.id.convenient_banner);
                // The page indicator starts at page 1 of the banner count and is advanced by the
                // page listener below.
                final FlowViewHorizontal flowIndictor=helper.getView(R.id.fvh_indictor);
                flowIndictor.setProgress(1,mBannerListBean.getBannerBeans().size(),null,null);
                convenientBanner.isAutoPlay(true);
                convenientBanner.setImages(mBannerListBean.getBannerBeans());
                convenientBanner.setImageLoader(new BannerImageLoader());
                convenientBanner.setBannerStyle(0);
                convenientBanner.start();
                convenientBanner.setDelayTime(4000);
                // Moves the indicator as pages scroll by turning the zero-based page index into a
                // one-based step. Example: with five banners, scrolling on page index 2 calls
                // setProgress(3,5). The other two callbacks are left empty.
                convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        flowIndictor.setProgress(i+1,mBannerListBean.getBannerBeans().size(),null,null);
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // Each tap first logs the banner's focus uuid through clickLogUuidOther and then
                // routes by focus type. A focus type matching none of the cases is only logged and
                // opens nothing.
                convenientBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        clickLogUuidOther(mBannerListBean.getBannerBeans().get(position).getFocus_uuid());
                        Bundle bundle = new Bundle();
                        // Focus type chooses the target: "1" news detail, "3" topic, "4" web page,
                        // "5" video, "2" live, and "6" graph article. The "type" extra sent to the
                        // video and live screens ("2" and "6") is a different value from the focus
                        // type that selected them.
                        switch (mBannerListBean.getBannerBeans().get(position).getFocus_type()) {
                            case "1":
                                bundle.putString("uuid", mBannerListBean.getBannerBeans().get(position).getFocus_relate_uuid());
                                readyGo(NewsDetailActivity.class, bundle);
                                break;
                            case "3":
                                // Third-party topics (special_type "3") get only the uuid. Any
                                // other special_type opens SpecialDetailActivity and also passes
                                // that special_type along.
                                if ("3".equals(mBannerListBean.getBannerBeans().get(position).getSpecial_type())) {//如果是第三方专题的专题
                                    bundle.putString("uuid", mBannerListBean.getBannerBeans().get(position).getFocus_relate_uuid());
                                    readyGo(SpecialDetailThirdActivity.class, bundle);
                                } else {
                                    bundle.putString("uuid", mBannerListBean.getBannerBeans().get(position).getFocus_relate_uuid());
                                    bundle.putString("special_type", mBannerListBean.getBannerBeans().get(position).getSpecial_type());
                                    readyGo(SpecialDetailActivity.class, bundle);
                                }
                                break;
                            case "4":
                                // Builds the share data for the web page from the banner's title,
                                // a fixed description, uuid and url. The "" prefixes turn a null
                                // uuid or url into the text "null" instead of a null field.
                                ShareModel mShareModel = new ShareModel();
                                mShareModel.setTitle(mBannerListBean.getBannerBeans().get(position).getFocus_title());
                                mShareModel.setDesc("来自示例新闻");
                                mShareModel.setUuid("" + mBannerListBean.getBannerBeans().get(position).getFocus_uuid());
                                mShareModel.setUrl("" + mBannerListBean.getBannerBeans().get(position).getFocus_url());
                                bundle.putBoolean("ShareAble", true);
                                bundle.putSerializable("mShareModel", mShareModel);
                                bundle.putString("url", mBannerListBean.getBannerBeans().get(position).getFocus_url());
                                readyGo(WebShowActivity.class, bundle);
                                break;
                            case "5":

                                // Opens the video screen with type "2", the related uuid and the
                                // banner's cover image as COVER_URL.
                                bundle.putString("type", "2");
                                bundle.putString("uuid", mBannerListBean.getBannerBeans().get(position).getFocus_relate_uuid());
                                bundle.putString("COVER_URL", mBannerListBean.getBannerBeans().get(position).getFocus_cover());
                                readyGo(VideoDetailActivity.class, bundle);
                                break;
                            case "2":
                                // Opens the live screen with type "6", the related uuid and the
                                // banner's cover image as COVER_URL.
                                bundle.putString("type", "6");
                                bundle.putString("uuid", mBannerListBean.getBannerBeans().get(position).getFocus_relate_uuid());
                                bundle.putString("COVER_URL", mBannerListBean.getBannerBeans().get(position).getFocus_cover());
                                readyGo(LiveDetailActivity.class, bundle);
                                break;
                            case "6":
                                bundle.putString("uuid", mBannerListBean.getBannerBeans().get(position).getFocus_relate_uuid());
                                readyGo(GraphArticleDetailActivity.class, bundle);
                                break;
                        }
                    }
                });


                break;
            case TYPE_LEVEL_1://普通普通样式新闻
                // The normal article row: first cover thumbnail, title, view count, publish time
                // and column chips.
                NewsListInfoBean mRecommendedBean = (NewsListInfoBean) item;
                final ImageView iamge11 = helper.getView(R.id.iv_newheadimage);
                final BaseTextView tv_title = helper.getView(R.id.tv_newstitle);
                final BaseTextView tv_looknum = helper.getView(R.id.tv_looknum);
                final BaseTextView tv_push_time  = helper.getView(R.id.tv_push_time);
                final RecyclerView rvChannel = helper.getView(R.id.rv_channel);
                // Sets the title color to the read or unread shade from the bean's clicked flag
                // before the text is filled.
                isHaveRead(mRecommendedBean,tv_title);
                final BaseTextView tv_recommned_word = helper.getView(R.id.tv_recommndword);
                // The recommend label shows only in the "推荐" channel on the holder at adapter
                // position 2. That position counts any header, so with one header it is the second
                // data row. In every other case the label is set to GONE, so a recycled holder
                // does not carry it over.
                if ("推荐".equals(channel_name)&&helper.getAdapterPosition()==2){
                    tv_recommned_word.setVisibility(View.VISIBLE);
                }else {
                    tv_recommned_word.setVisibility(View.GONE);

                }

                // When the row is null, nothing below runs and the views keep their earlier
                // content. With a row, only the first cover_list entry is loaded, after being
                // passed through imageHandle70112; an empty or null list leaves the image as it
                // was.
                if (mRecommendedBean.getRow() != null) {
                    if (mRecommendedBean.getRow().getCover_list() != null&&mRecommendedBean.getRow().getCover_list().size()!=0) {
                        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle70112(mRecommendedBean.getRow().getCover_list().get(0).getUrl()), iamge11,true);
                    }
                    tv_title.setText(StringUtils.fromHtml(mRecommendedBean.getRow().getTitle()));
                    // Appends "观看" to the raw pv_num. A null pv_num would be shown as "null观看".
                    tv_looknum.setText(mRecommendedBean.getRow().getPv_num() + "观看");
                    tv_push_time.setText(TimeUtil.formatTimeToLookTime(mRecommendedBean.getRow().getPublish_time()));
                    hanleChannlVisibility(mRecommendedBean,rvChannel);
                }
                break;
            case TYPE_LEVEL_2://一个大的视频
                // Big video row: the cover uses the imageHandle210375 size and a duration badge is
                // shown over it.
                NewsListInfoBean mNewsListInfoBean2 = (NewsListInfoBean) item;
                final ImageView iamgevideoCover = helper.getView(R.id.iv_video);
                final BaseTextView tvTitle = helper.getView(R.id.tv_video_title);
                final BaseTextView tvVideoTime  = helper.getView(R.id.tv_video_time);
                final BaseTextView tv_looknum1 = helper.getView(R.id.tv_looknum);
                final BaseTextView tv_push_time1  = helper.getView(R.id.tv_push_time);
                final RecyclerView rvChannel1 = helper.getView(R.id.rv_channel);
                isHaveRead(mNewsListInfoBean2,tvTitle);
                if (mNewsListInfoBean2.getRow() != null) {
                    tv_looknum1.setText(mNewsListInfoBean2.getRow().getPv_num() + "观看");
                    tv_push_time1.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean2.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean2,rvChannel1);
                    if (mNewsListInfoBean2.getRow().getCover_list() != null&&mNewsListInfoBean2.getRow().getCover_list().size()!=0) {
                        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375(mNewsListInfoBean2.getRow().getCover_list().get(0).getUrl()), iamgevideoCover,true);
                    }
                    tvTitle.setText(StringUtils.fromHtml(mNewsListInfoBean2.getRow().getTitle()));
                    // formatVideoTime's "--:--" result is treated as "no duration", and the badge
                    // is hidden. A missing ext_data is treated the same way, so the badge shows
                    // only for a formatted duration.
                    if (mNewsListInfoBean2.getRow().getExt_data()!=null){
                        String  time=""+ TimeUtil.formatVideoTime(mNewsListInfoBean2.getRow().getExt_data().getDuration());
                        if (!"--:--".equals(time)){
                            tvVideoTime.setText(""+time);
                            tvVideoTime.setVisibility(View.VISIBLE);
                        }else {
                            tvVideoTime.setText(""+"--:--");
                            tvVideoTime.setVisibility(View.GONE);
                        }
                    }else {
                        tvVideoTime.setText(""+"--:--");
                        tvVideoTime.setVisibility(View.GONE);
                    }

                }else {
                    // A null row gets an empty image URL, the placeholder title "暂无标题" and a
                    // hidden badge, so a recycled holder does not keep the previous video.
                    GlideImageLoader.loadImage(mContext,"" , iamgevideoCover,true);
                    tvTitle.setText("暂无标题");
                    tvVideoTime.setText(""+"--:--");
                    tvVideoTime.setVisibility(View.GONE);
                }
                break;
            case TYPE_LEVEL_3: {//一个大的专题
                // Big topic row: the cover uses imageHandle110335 and the title is built with
                // fromSpecialHtml rather than fromHtml.
                NewsListInfoBean mNewsListInfoBean3 = (NewsListInfoBean) item;
                final ImageView iamgeSpecialCover = helper.getView(R.id.iv_special);
                final BaseTextView tvSpecialTitle = helper.getView(R.id.tv_special_title);
                final BaseTextView tvSpecialType = helper.getView(R.id.tv_special_type);
                isHaveRead(mNewsListInfoBean3,tvSpecialTitle);
                final BarrageView danmakuview = helper.getView(R.id.danmakuView);
                    if (mNewsListInfoBean3.getRow() != null) {
                        if (mNewsListInfoBean3.getRow().getCover_list() != null&&mNewsListInfoBean3.getRow().getCover_list().size()!=0) {
                            GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle110335(mNewsListInfoBean3.getRow().getCover_list().get(0).getUrl()), iamgeSpecialCover,true);
                        }
                        tvSpecialTitle.setText(StringUtils.fromSpecialHtml(mNewsListInfoBean3.getRow().getTitle()));
                        // The barrage view shows only when ext_data has a non-empty keyword list.
                        // Each keyword is passed to addMessage once, in list order, with ""
                        // appended so a null keyword shows as "null". Otherwise the view is
                        // hidden.
                        if (mNewsListInfoBean3.getRow().getExt_data() != null&&mNewsListInfoBean3.getRow().getExt_data().getKeyword()!=null&&mNewsListInfoBean3.getRow().getExt_data().getKeyword().size()!=0){
                            danmakuview.setVisibility(View.VISIBLE);
                            for (int i=0;i<mNewsListInfoBean3.getRow().getExt_data().getKeyword().size();i++){
                                danmakuview.addMessage(mNewsListInfoBean3.getRow().getExt_data().getKeyword().get(i)+"");
                            }

                        }else {
                            danmakuview.setVisibility(View.GONE);
                        }
                    }else {
                        danmakuview.setVisibility(View.GONE);
                        GlideImageLoader.loadImage(mContext,"" , iamgeSpecialCover);
                        tvSpecialTitle.setText("暂无标题");
                    }
            }
            break;
            case TYPE_LEVEL_4://视频列表
                // Horizontal video strip: each bind creates a new horizontal LinearLayoutManager
                // and a new HomeVideoNewsAdapter over the bean's group list.
                NewsListInfoBean mNewsListInfoBeanVideoList = (NewsListInfoBean) item;
                final RecyclerView rvVideoList = helper.getView(R.id.rv_video_list);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvVideoList.setLayoutManager(linearLayoutManager);
                rvVideoList.setAdapter(new HomeVideoNewsAdapter(R.layout.item_newslist_video, mNewsListInfoBeanVideoList.getGroup()));
                // The view is first removed from any older position before being stored under its
                // current adapter position. A recycled holder moved from position 3 to 12 is then
                // only under 12, so scroll never moves it for a range that only covers 3.
                mapList.values().remove(rvVideoList);
                mapList.put(helper.getAdapterPosition(), rvVideoList);
                break;
            case TYPE_LEVEL_5: {//快讯
                // The flash banner is fed only when the group list is non-empty. Otherwise neither
                // data nor listener is set, and the view keeps what an earlier bind gave it.
                NewsListInfoBean mNewsListInfoBean5 = (NewsListInfoBean) item;
                final TextBannerView tvBanner = helper.getView(R.id.tv_banner);
                if (mNewsListInfoBean5!=null&&mNewsListInfoBean5.getGroup()!=null&&mNewsListInfoBean5.getGroup().size()!=0){
                tvBanner.setDatas(mNewsListInfoBean5.getGroup());
                    tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                        @Override
                        public void onItemClick(NewsListInfoRowBean data, int position) {
                            // Every flash tap is logged by its own uuid through clickLogUuid
                            // before routing.
                            clickLogUuid(data.getUuid());
                            // kx_type "1" opens the flash screen with the whole row serialized
                            // under "mNewsflashListBean". kx_type "3" routes by relate_type. Any
                            // other kx_type is only logged.
                            if ("1".equals(data.getKx_type())) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("mNewsflashListBean",data);
                                readyGo(NewsflashActivity.class,bundle1);
                            } else if ("3".equals(data.getKx_type())) {
                                Bundle bundle2 = new Bundle();
                                // relate_type "1" opens news detail and "3" opens a topic, split
                                // on special_type as in the banner. "2" opens video with no "type"
                                // extra, and "6" opens live with type "6". Unmatched values open
                                // nothing.
                                switch (data.getRelate_type()) {
                                    case "1":
                                        bundle2.putString("uuid", data.getRelate_uuid());
                                        readyGo(NewsDetailActivity.class, bundle2);
                                        break;
                                    case "3":
                                        if ("3".equals(data.getSpecial_type())) {//如果是第三方专题的专题
                                            bundle2.putString("uuid", data.getRelate_uuid());
                                            readyGo(SpecialDetailThirdActivity.class, bundle2);
                                        } else {
                                            bundle2.putString("uuid", data.getRelate_uuid());
                                            bundle2.putString("special_type", data.getSpecial_type());
                                            readyGo(SpecialDetailActivity.class, bundle2);
                                        }
                                        break;
                                    case "2":
                                        bundle2.putString("uuid", data.getRelate_uuid());
                                        bundle2.putString("COVER_URL", data.getCover());
                                        readyGo(VideoDetailActivity.class, bundle2);
                                        break;

                                    case "6":
                                        bundle2.putString("type", "6");
                                        bundle2.putString("uuid", data.getRelate_uuid());
                                        bundle2.putString("COVER_URL", data.getCover());
                                        readyGo(LiveDetailActivity.class, bundle2);
                                        break;

                                }

                            }
                        }
                    });}

            }
            break;
            case TYPE_LEVEL_6: {//一个大图片
                // Big image article: the cover uses the imageHandle210375 size, plus title, view
                // count, time and column chips. A null row gets an empty image and the placeholder
                // title.
                NewsListInfoBean mNewsListInfoBean6 = (NewsListInfoBean) item;
                final ImageView iamgeBigCover = helper.getView(R.id.iv_img);
                final BaseTextView tvbigTitle = helper.getView(R.id.tv_title);
                final BaseTextView tvbigLookNum = helper.getView(R.id.tv_looknum);
                final BaseTextView tvbigTime  = helper.getView(R.id.tv_push_time);
                final RecyclerView rvChannel2 = helper.getView(R.id.rv_channel);
                if (mNewsListInfoBean6.getRow() != null) {
                    if (mNewsListInfoBean6.getRow().getCover_list() != null&&mNewsListInfoBean6.getRow().getCover_list().size()!=0) {
                        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375( mNewsListInfoBean6.getRow().getCover_list().get(0).getUrl()), iamgeBigCover,true);
                    }
                    tvbigTitle.setText(StringUtils.fromHtml(mNewsListInfoBean6.getRow().getTitle()));
                    tvbigLookNum.setText(mNewsListInfoBean6.getRow().getPv_num()+"观看");
                    tvbigTime.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean6.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean6,rvChannel2);
                }else {
                    GlideImageLoader.loadImage(mContext,"" , iamgeBigCover,true);
                    tvbigTitle.setText("暂无标题");
                }
            }
            break;
            case TYPE_LEVEL_7: {//小广告位
                // Small ad row: filled like the normal article row (thumbnail size 70112, read
                // color, count, time and chips) but without the recommend label.
                final NewsListInfoBean mNewsListInfoBean7 = (NewsListInfoBean) item;
                final ImageView iamge7 = helper.getView(R.id.iv_newheadimage);
                final BaseTextView tvadTitle7 = helper.getView(R.id.tv_newstitle);
                final BaseTextView tvadLookNum7 = helper.getView(R.id.tv_looknum);
                final BaseTextView tvadTime7 = helper.getView(R.id.tv_push_time);
                isHaveRead(mNewsListInfoBean7,tvadTitle7);
                final RecyclerView rvChannel3 = helper.getView(R.id.rv_channel);
                if (mNewsListInfoBean7.getRow() != null) {
                    if (mNewsListInfoBean7.getRow().getCover_list() != null&& mNewsListInfoBean7.getRow().getCover_list().size()!=0) {
                        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle70112(mNewsListInfoBean7.getRow().getCover_list().get(0).getUrl()), iamge7,true);
                    }
                    tvadTitle7.setText(StringUtils.fromHtml(mNewsListInfoBean7.getRow().getTitle()));
                    tvadLookNum7.setText(mNewsListInfoBean7.getRow().getPv_num()+"观看");
                    tvadTime7.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean7.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean7,rvChannel3);
                }
            }
            break;
            case TYPE_LEVEL_8: {//大广告位
                // Big ad row: the title goes into tv_bigbanner_title through fromSpecialHtml. A
                // null row only clears the image; the text views keep their old content.
                NewsListInfoBean mNewsListInfoBean8 = (NewsListInfoBean) item;
                final ImageView iamgeBig8 = helper.getView(R.id.iv_img);
                final BaseTextView tvbig8LookNum = helper.getView(R.id.tv_looknum);
                final BaseTextView tvbig8push_num  = helper.getView(R.id.tv_push_time);
                final BaseTextView tvbigBannerTitle  = helper.getView(R.id.tv_bigbanner_title);
                final RecyclerView rvChannel4 = helper.getView(R.id.rv_channel);
                if (mNewsListInfoBean8.getRow() != null) {
                    if (mNewsListInfoBean8.getRow().getCover_list() != null&&mNewsListInfoBean8.getRow().getCover_list().size()!=0) {
                        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375(mNewsListInfoBean8.getRow().getCover_list().get(0).getUrl()), iamgeBig8,true);
                    }
                    tvbigBannerTitle.setText(StringUtils.fromSpecialHtml(mNewsListInfoBean8.getRow().getTitle()));
                    tvbig8LookNum.setText(mNewsListInfoBean8.getRow().getPv_num()+"观看");
                    tvbig8push_num.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean8.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean8,rvChannel4);
                }else {
                    GlideImageLoader.loadImage(mContext,"" , iamgeBig8);
                }
            }
            break;
            case TYPE_LEVEL_9: {//普通样式新闻
                // Normal-style article on the shared normal layout, filled like type 1. Since the
                // label is not touched here, it keeps whatever visibility the layout or an earlier
                // bind gave it.
                NewsListInfoBean mNewsListInfoBean9 = (NewsListInfoBean) item;
                final ImageView iamge9 = helper.getView(R.id.iv_newheadimage);
                final BaseTextView tv_title9 = helper.getView(R.id.tv_newstitle);
                final BaseTextView tv_looknum9  = helper.getView(R.id.tv_looknum);
                final BaseTextView tv_push_time9  = helper.getView(R.id.tv_push_time);
                isHaveRead(mNewsListInfoBean9,tv_title9);
                final RecyclerView rvChannel5 = helper.getView(R.id.rv_channel);
                if (mNewsListInfoBean9.getRow() != null) {
                    if (mNewsListInfoBean9.getRow().getCover_list() != null&&mNewsListInfoBean9.getRow().getCover_list().size()!=0) {
                        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle70112(mNewsListInfoBean9.getRow().getCover_list().get(0).getUrl()), iamge9,true);
                    }
                    tv_title9.setText(StringUtils.fromHtml(mNewsListInfoBean9.getRow().getTitle()));
                    tv_looknum9.setText(mNewsListInfoBean9.getRow().getPv_num() + "观看");
                    tv_push_time9.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean9.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean9,rvChannel5);
                }
            }
            break;
            case TYPE_LEVEL_10: {//大图样式
                // Big image style without counts: only the cover at size 210375 and the title are
                // set. A null row gets an empty image and the placeholder title.
                NewsListInfoBean mNewsListInfoBean10 = (NewsListInfoBean) item;
                final ImageView iamge10 = helper.getView(R.id.iv_img);
                final BaseTextView tvtitle10 = helper.getView(R.id.tv_title);

                if (mNewsListInfoBean10.getRow() != null) {
                    if (mNewsListInfoBean10.getRow().getCover_list() != null&&mNewsListInfoBean10.getRow().getCover_list().size()!=0) {
                        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375(mNewsListInfoBean10.getRow().getCover_list().get(0).getUrl()), iamge10,true);
                    }
                    tvtitle10.setText(StringUtils.fromHtml(mNewsListInfoBean10.getRow().getTitle()));
                }else {
                    GlideImageLoader.loadImage(mContext,"" , iamge10);
                    tvtitle10.setText("暂无标题");
                }
            }
            break;
            case TYPE_LEVEL_11: {//无图片新闻
                // Text-only row: read color, title, count, time and column chips, with no image
                // loading.
                final NewsListInfoBean mNewsListInfoBean11 = (NewsListInfoBean) item;
                final BaseTextView tv_title11 = helper.getView(R.id.tv_newstitle);
                final BaseTextView tv_looknum11  = helper.getView(R.id.tv_looknum);
                final BaseTextView tv_push_time11  = helper.getView(R.id.tv_push_time);
                final RecyclerView rvChannel11 = helper.getView(R.id.rv_channel);
                isHaveRead(mNewsListInfoBean11,tv_title11);
                if (mNewsListInfoBean11.getRow() != null) {
                    tv_title11.setText(StringUtils.fromHtml(mNewsListInfoBean11.getRow().getTitle()));
                    tv_looknum11.setText(mNewsListInfoBean11.getRow().getPv_num() + "观看");
                    tv_push_time11.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean11.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean11,rvChannel11);
                }
            }
            break;
            case TYPE_LEVEL_12://一个小的视频
                // Small video row: combines the recommend label rule from type 1, the duration
                // badge rule from type 2 and a 70112 thumbnail.
                final NewsListInfoBean mNewsListInfoBean12 = (NewsListInfoBean) item;
                final ImageView iamge12 = helper.getView(R.id.iv_newheadimage);
                final BaseTextView tv_title12 = helper.getView(R.id.tv_newstitle);
                final BaseTextView tv_looknum12  = helper.getView(R.id.tv_looknum);
                final BaseTextView tv_push_time12  = helper.getView(R.id.tv_push_time);
                final RecyclerView rvChannel12 = helper.getView(R.id.rv_channel);
                final BaseTextView tv_time  = helper.getView(R.id.tv_video_time);
                isHaveRead(mNewsListInfoBean12,tv_title12);
                final BaseTextView tv_recommned_word1 = helper.getView(R.id.tv_recommndword);
                if ("推荐".equals(channel_name)&&helper.getAdapterPosition()==2){
                    tv_recommned_word1.setVisibility(View.VISIBLE);
                }else {
                    tv_recommned_word1.setVisibility(View.GONE);

                }
                if(mNewsListInfoBean12.getRow()!=null){
                    // Same badge rule as the big video: the badge is visible only when ext_data
                    // exists and the formatted duration is not "--:--".
                    if (mNewsListInfoBean12.getRow().getExt_data()!=null){
                        String  time=""+ TimeUtil.formatVideoTime(mNewsListInfoBean12.getRow().getExt_data().getDuration());
                        if (!"--:--".equals(time)){
                            tv_time.setText(""+time);
                            tv_time.setVisibility(View.VISIBLE);
                        }else {
                            tv_time.setText(""+"--:--");
                            tv_time.setVisibility(View.GONE);
                        }
                    }else {
                        tv_time.setText(""+"--:--");
                        tv_time.setVisibility(View.GONE);
                    }

                    if (mNewsListInfoBean12.getRow().getCover_list() != null&&mNewsListInfoBean12.getRow().getCover_list().size()!=0) {
                        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle70112(mNewsListInfoBean12.getRow().getCover_list().get(0).getUrl()), iamge12,true);
                    }
                    tv_title12.setText(StringUtils.fromHtml(mNewsListInfoBean12.getRow().getTitle()));
                    tv_looknum12.setText(mNewsListInfoBean12.getRow().getPv_num() + "观看");
                    tv_push_time12.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean12.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean12,rvChannel12);
                }
                break;
            case TYPE_LEVEL_13://三张图片的新闻
                // Three-image article: the thumbnails are laid out by a nested three-column grid
                // instead of a single ImageView.
                NewsListInfoBean mNewsListInfoBean13 = (NewsListInfoBean) item;
                final BaseTextView tv_title13 = helper.getView(R.id.tv_newstitle);
                isHaveRead(mNewsListInfoBean13,tv_title13);
               final  RecyclerView rv_thirdimg = helper.getView(R.id.rv_thirdimg);
                final BaseTextView tv_looknum13  = helper.getView(R.id.tv_looknum);
                final BaseTextView tv_push_time13  = helper.getView(R.id.tv_push_time);
                final RecyclerView rvChannel13 = helper.getView(R.id.rv_channel);
                if (mNewsListInfoBean13.getRow() != null) {
                    tv_looknum13.setText(mNewsListInfoBean13.getRow().getPv_num() + "观看");
                    tv_push_time13.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean13.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean13,rvChannel13);

                    tv_title13.setText(StringUtils.fromHtml(mNewsListInfoBean13.getRow().getTitle()));
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    // Spacing of 5dp, converted to pixels, is added only while the grid has no
                    // decoration. A recycled holder rebinds here, and each addItemDecoration call
                    // would stack another gap.
                    if (rv_thirdimg.getItemDecorationCount() == 0) {
                        rv_thirdimg.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dip2px(App.getAppContext(), 5), false));
                    }
                    rv_thirdimg.setLayoutManager(gridLayoutManager);
                    // A new grid adapter is built over cover_list on each bind, so the grid always
                    // shows the current row's images.
                    HomeNewsGridImgAdapter homeNewsGridImgAdapter=new HomeNewsGridImgAdapter(mNewsListInfoBean13.getRow().getCover_list());
                    rv_thirdimg.setAdapter(homeNewsGridImgAdapter);
                    // Keeps the inner grid from taking focus or nested scrolling, so scrolling and
                    // focus stay with the outer feed.
                    rv_thirdimg.setFocusable(false);
                    rv_thirdimg.setNestedScrollingEnabled(false);
                    // A tap on any thumbnail is forwarded to this adapter's own item click
                    // listener, with the row's itemView and adapter position. Tapping an image
                    // then acts like tapping the row; nothing happens when no listener is set.
                    homeNewsGridImgAdapter.setOnItemClickListener((adapter,view11,position)->{
                        if (getOnItemClickListener()!=null){
                            getOnItemClickListener().onItemClick(this,helper.itemView,helper.getAdapterPosition());
                        }

                    });

                }
                break;
            case TYPE_LEVEL_14://3张小图的广告
                // Three-image ad: same grid setup, spacing guard and click forwarding as type 13,
                // but on the ad layout.
                NewsListInfoBean mNewsListInfoBean14 = (NewsListInfoBean) item;

                final BaseTextView tv_title14 = helper.getView(R.id.tv_newstitle);
                isHaveRead(mNewsListInfoBean14,tv_title14);
                final  RecyclerView rv_thirdimg14 = helper.getView(R.id.rv_thirdimg);
                final BaseTextView tv_looknum14  = helper.getView(R.id.tv_looknum);
                final BaseTextView tv_push_time14  = helper.getView(R.id.tv_push_time);
                final RecyclerView rvChannel14 = helper.getView(R.id.rv_channel);
                if (mNewsListInfoBean14.getRow() != null) {
                    tv_looknum14.setText(mNewsListInfoBean14.getRow().getPv_num() + "观看");
                    tv_push_time14.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean14.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean14,rvChannel14);

                    tv_title14.setText(StringUtils.fromHtml(mNewsListInfoBean14.getRow().getTitle()));
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    if (rv_thirdimg14.getItemDecorationCount() == 0) {
                        rv_thirdimg14.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dip2px(App.getAppContext(), 5), false));
                    }
                    rv_thirdimg14.setLayoutManager(gridLayoutManager);
                    HomeNewsGridImgAdapter homeNewsGridImgAdapter=new HomeNewsGridImgAdapter(mNewsListInfoBean14.getRow().getCover_list());
                    rv_thirdimg14.setAdapter(homeNewsGridImgAdapter);
                    rv_thirdimg14.setFocusable(false);
                    rv_thirdimg14.setNestedScrollingEnabled(false);
                    homeNewsGridImgAdapter.setOnItemClickListener((adapter,view11,position)->{
                        if (getOnItemClickListener()!=null){
                            getOnItemClickListener().onItemClick(this,helper.itemView,helper.getAdapterPosition());
                        }

                    });

                }
                break;
            case TYPE_LEVEL_15: {//三张小图的视频新闻
                // Three-image video: the grid adapter is built with the video flag true and a
                // duration text.
                NewsListInfoBean mNewsListInfoBean15 = (NewsListInfoBean) item;
                final BaseTextView tv_title15 = helper.getView(R.id.tv_newstitle);
                isHaveRead(mNewsListInfoBean15, tv_title15);
                final RecyclerView rv_thirdimg15 = helper.getView(R.id.rv_thirdimg);
                final BaseTextView tv_looknum15 = helper.getView(R.id.tv_looknum);
                final BaseTextView tv_push_time15 = helper.getView(R.id.tv_push_time);
                final RecyclerView rvChannel15 = helper.getView(R.id.rv_channel);
                if (mNewsListInfoBean15.getRow() != null) {
                    tv_looknum15.setText(mNewsListInfoBean15.getRow().getPv_num() + "观看");
                    tv_push_time15.setText(TimeUtil.formatTimeToLookTime(mNewsListInfoBean15.getRow().getPublish_time()));
                    hanleChannlVisibility(mNewsListInfoBean15, rvChannel15);

                    tv_title15.setText(StringUtils.fromHtml(mNewsListInfoBean15.getRow().getTitle()));
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    if (rv_thirdimg15.getItemDecorationCount() == 0) {
                        rv_thirdimg15.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dip2px(App.getAppContext(), 5), false));
                    }
                    rv_thirdimg15.setLayoutManager(gridLayoutManager);
                    // The duration text is formatVideoTime's result when ext_data exists and
                    // "--:--" otherwise. It is handed to HomeNewsGridImgAdapter together with the
                    // flag.
                    String  time="";
                    if (mNewsListInfoBean15.getRow().getExt_data()!=null){
                        time=""+TimeUtil.formatVideoTime(mNewsListInfoBean15.getRow().getExt_data().getDuration());
                    }else {
                        time="--:--";
                    }

                    HomeNewsGridImgAdapter homeNewsGridImgAdapter = new HomeNewsGridImgAdapter(mNewsListInfoBean15.getRow().getCover_list(),true,time);
                    rv_thirdimg15.setAdapter(homeNewsGridImgAdapter);
                    rv_thirdimg15.setFocusable(false);
                    rv_thirdimg15.setNestedScrollingEnabled(false);
                    homeNewsGridImgAdapter.setOnItemClickListener((adapter, view11, position) -> {
                        if (getOnItemClickListener() != null) {
                            getOnItemClickListener().onItemClick(this, helper.itemView, helper.getAdapterPosition());
                        }

                    });

                }
            }
            break;
            // Three shortcut tabs with no data: each bind only sets the click listeners again.
            case TYPE_LEVEL_17:
                final LinearLayout tab1 = helper.getView(R.id.ly_tab1);
                final LinearLayout tab2 = helper.getView(R.id.ly_tab2);
                final LinearLayout tab3 = helper.getView(R.id.ly_tab3);
                tab1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first tab posts a GotowoyaobanshiEvent on the default EventBus, and
                        // whichever registered subscriber handles it acts.
                        EventBus.getDefault().post(new GotowoyaobanshiEvent());
                    }
                });

                tab2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        readyGo(ZhengwuMediaActivity.class);
                    }
                });
                tab3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The third tab needs a stored login flag. When it is set, the stored
                        // UserInfoBean's mobile is appended to the page URL and the page opens
                        // without sharing or the HTML title, but with the top title. When it is
                        // not set, the password login screen opens instead.
                        if (SPUtils.getBoolean("islogined", false)) {
                            UserInfoBean mUserInfoBean = SPUtils.getObject(UserInfoBean.class);
                            String mobile = mUserInfoBean.getMobile();
                            String url = "http://203.0.113.10/publicProxy/view/mobileapp/publicinspect/index.html?cityCode=2977&cityName=东城区&cellPhone=" + mobile+"/#toComplaint";
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ShareAble",false);
                            bundle.putBoolean("ShowHtmlTitle",false);
                            bundle.putBoolean("ShowTopTitle",true);
                            bundle.putString("url",url);
                            readyGo(WebShowActivity.class,bundle);
                        } else {
                            readyGo(PwdLoginActivity.class);
                        }
                    }
                });

                break;
            case TYPE_LEVEL_18:
                // One banner-style image whose tap opens DcOtherMediaActivity; nothing is read
                // from the entity.
                final ImageView iv_enter_picture = helper.getView(R.id.iv_enter_picture);
                iv_enter_picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readyGo(DcOtherMediaActivity.class);
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Gives the row's column chip list a new horizontal layout manager and a
     * HomeNewslistColumnAdapter over column_info on every call. The list is visible only when
     * column_info is non-null and non-empty. Callers in convert call it only inside their row !=
     * null checks, and it reads getRow() before its own null test.
     */
    private void hanleChannlVisibility(NewsListInfoBean bean,RecyclerView mRecyclerView){
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager1);
        mRecyclerView.setAdapter(new HomeNewslistColumnAdapter(R.layout.item_newsitem_channle, bean.getRow().getColumn_info()));
        if (bean.getRow()!=null&&bean.getRow().getColumn_info()!=null&& bean.getRow().getColumn_info().size() != 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a screen with no extras.
     */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * Starts the target screen from mContext, adding the extras only when a bundle is given. The
     * forward transition animation is applied only when mContext is an Activity, because
     * overridePendingTransition exists only on Activity.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }
    }

    /**
     * Sends a click log for a flash item by calling ApiStore.clickLog with "app" and the uuid.
     * ""+uuid turns null into the text "null". The call is made on the io scheduler and observed
     * there too, and the success callback does nothing, so the UI never waits on or reacts to it.
     */
    private void clickLogUuid(String uuid){
        HttpManager.getInstance().createReq(ApiStore.class)
                .clickLog("app",""+uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String msg) {

                    }
                });

    }

    /**
     * Sends a banner click log through clickLogOther with "app", the uuid and the fixed third
     * argument "3". It uses the same io scheduling and ignores the success result, like
     * clickLogUuid.
     */
    private void clickLogUuidOther(String uuid){
        HttpManager.getInstance().createReq(ApiStore.class)
                .clickLogOther("app",""+uuid,"3")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    @Override
                    public void onSuccess(Response response, String msg) {

                    }
                });

    }

    /**
     * Scrolls every registered video strip whose adapter position lies in the inclusive range i to
     * i1 horizontally by dx pixels. Example: strips at positions 3 and 9, range 2 to 5, dx 40:
     * only the strip at 3 moves by 40. Strips outside the range are left alone.
     */
    public void scroll(int index, int dx, int i, int i1) {
        for (Map.Entry<Integer, RecyclerView> entry : mapList.entrySet()) {
            {
                RecyclerView recyclerView = entry.getValue();

                Integer key = entry.getKey();
                // Both range ends are inclusive, and a null view is skipped even when its position
                // is in range.
                if (recyclerView != null && i <= key && key <= i1) {
                    recyclerView.scrollBy(dx, 0);
                    MyLogger.e("111");
                } else {
                    MyLogger.e("000");
                }

            }

        }

    }
    /**
     * Greys the title with color_7f7f7f once the bean's clicked flag is set and uses color_3535
     * otherwise. Both cases are always set, so a recycled title never keeps the previous row's
     * color.
     */
    public void isHaveRead(NewsListInfoBean mRecommendedBean, TextView tv_title) {
        if (mRecommendedBean.isOnclieked()){
            tv_title.setTextColor(ContextCompat.getColor(App.getAppContext(),R.color.color_7f7f7f));
        }else {
            tv_title.setTextColor(ContextCompat.getColor(App.getAppContext(),R.color.color_3535));
        }
    }
}
