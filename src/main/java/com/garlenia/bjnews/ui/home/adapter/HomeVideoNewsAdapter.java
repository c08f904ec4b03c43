/*
 * Binds each row of the home video list: cover image, title, view count, publish time, duration
 * label, a horizontal column tag strip, and a read state shown by the title color. Clicks on the
 * cover and on the title run the same steps. They mark the bean as read and grey the title at
 * once. They then open VideoDetailActivity with the uuid and, when there is one, the first cover
 * URL. Finally they report the click to the server. readyGo adds the forward transition, and
 * clickLogUuid sends the report on an IO thread and ignores the reply.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.NewsListImgeBean;
import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.utils.OssImageUtils;
import com.garlenia.bjnews.widget.BaseTextView;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeVideoNewsAdapter extends BaseQuickAdapter<NewsListInfoRowBean, BaseViewHolder> {

    public HomeVideoNewsAdapter(int layoutResId, List<NewsListInfoRowBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsListInfoRowBean item) {

        ImageView iv_video_cover=helper.getView(R.id.iv_video);

        BaseTextView tv_looknum=helper.getView(R.id.tv_looknum);

        BaseTextView tv_push_time=helper.getView(R.id.tv_push_time);

        // The count is concatenated as written: a pv_num of 1200 shows as 1200 followed by the
        // viewing suffix.
        tv_looknum.setText(""+item.getPv_num()+"观看");

        tv_push_time.setText(TimeUtil.formatTimeToLookTime(item.getPublish_time()));

        RecyclerView horizontalRecyClerView=helper.getView(R.id.rv_channel);
        //关联栏目
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // A new layout manager and adapter are created on every bind, so the strip always shows
        // this item's columns even when the row view is reused.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyClerView.setLayoutManager(linearLayoutManager);
        // HomeNewslistColumnAdapter shows at most one row, so this strip never holds more than the
        // first column tag.
        HomeNewslistColumnAdapter homeNewslistColumnAdapter=new HomeNewslistColumnAdapter(R.layout.item_newsitem_channle,item.getColumn_info());
        horizontalRecyClerView.setAdapter(homeNewslistColumnAdapter);

        // With no columns the strip is set to GONE, so it takes no space in the row.
        if(item.getColumn_info()==null||item.getColumn_info().size()==0){
            horizontalRecyClerView.setVisibility(View.GONE);
        }else{
            horizontalRecyClerView.setVisibility(View.VISIBLE);
        }

        //视频封面
        if(item.getCover_list()!=null&&item.getCover_list().size()!=0){
            // Only the first cover is used. Without any cover, the image view is cleared.
            GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375(((NewsListImgeBean) item.getCover_list().get(0)).getUrl()),iv_video_cover ,true);
        }else{
            // This keeps a reused row from showing the cover of the item it displayed before.
            iv_video_cover.setImageDrawable(null);
        }



        final BaseTextView tv_video_title=helper.getView(R.id.tv_video_title);

        tv_video_title.setText(item.getTitle());

        BaseTextView tv_video_time=helper.getView(R.id.tv_video_time);

        // Without ext_data there is no duration, so the label is hidden.
        if(item.getExt_data()!=null){
            String itemVideoTime=""+ TimeUtil.formatVideoTime(item.getExt_data().getDuration());
            // formatVideoTime's "--:--" result is treated as no known duration, so the label is
            // hidden rather than shown.
            if(!"--:--".equals(itemVideoTime)){
                tv_video_time.setText(""+itemVideoTime);
                tv_video_time.setVisibility(View.VISIBLE);
            }else{
                tv_video_time.setText("--:--");
                tv_video_time.setVisibility(View.GONE);
            }
        }else{
            tv_video_time.setText("--:--");
            tv_video_time.setVisibility(View.GONE);
        }





        // Both branches set a color, so a reused row never keeps the read or unread color of its
        // previous item.
        if(item.isOnclieked()){
            tv_video_title.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_A8A8A8));
        }else{
            tv_video_title.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_3535));
        }

        //视频封面点击事件
        iv_video_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置已读
                item.setOnclieked(true);
                // Flagging the bean makes later binds draw the title grey. Recoloring here updates
                // the visible row without waiting for a rebind.
                tv_video_title.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_A8A8A8));
                //进入视屏详情页面
                Bundle bundle=new Bundle();
                bundle.putString("uuid",item.getUuid());
                // COVER_URL is optional, but the uuid key is put on every click.
                if(item.getCover_list()!=null&&item.getCover_list().size()!=0){
                    bundle.putString("COVER_URL",((NewsListImgeBean) item.getCover_list().get(0)).getUrl());
                }
                readyGo(VideoDetailActivity.class,bundle);

                //上报点击链接uuid
                clickLogUuid(item.getUuid());
            }
        });

        //视频详情标题点击事件
        tv_video_title.setOnClickListener(new View.OnClickListener() {
            // The title click repeats the cover click's steps, so both open the same detail screen
            // and send the same report.
            @Override
            public void onClick(View v) {
                //设置已读
                item.setOnclieked(true);
                tv_video_title.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_A8A8A8));
                //进入视屏详情页面
                Bundle bundle=new Bundle();
                bundle.putString("uuid",item.getUuid());
                if(item.getCover_list()!=null&&item.getCover_list().size()!=0){
                    bundle.putString("COVER_URL",((NewsListImgeBean) item.getCover_list().get(0)).getUrl());
                }
                readyGo(VideoDetailActivity.class,bundle);

                //上报点击链接uuid
                clickLogUuid(item.getUuid());
            }
        });
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        // A null bundle skips putExtras, and the one-argument overload depends on this.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // The transition can only be overridden on an Activity. Any other context opens the screen
        // with the default animation.
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter,
                    R.anim.bjnews_activity_forward_exit);
        }
    }



    /**
     * Sends the click report for the uuid with the source "app". subscribeOn and observeOn both
     * use the IO scheduler, so neither the request nor the callback runs on the main thread.
     */
    private void clickLogUuid(String uuid){
        HttpManager.getInstance().createReq(ApiStore.class)
                .clickLog("app",""+uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseNoUIObserver<Response>() {
                    // The reply is ignored, and nothing on screen depends on the report.
                    @Override
                    public void onSuccess(Response datas, String Message) {

                    }
                });
    }
}
