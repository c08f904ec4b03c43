/*
 * Binds a grid of news thumbnails, loading each image URL through the OSS image helper. When the
 * grid belongs to a video item, it overlays a duration label on the first cell. The flag and the
 * duration are fixed at construction. The one-argument constructor leaves them at their defaults,
 * so that grid never shows the label.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewsListImgeBean;
import com.garlenia.bjnews.utils.OssImageUtils;

import java.util.List;

public class HomeNewsGridImgAdapter extends BaseQuickAdapter<NewsListImgeBean, BaseViewHolder> {
    private boolean isVideo=false;
    /**
     * This default only matters if isVideo is true, which happens only through the three-argument
     * constructor, and that constructor always overwrites it.
     */
    private String durationTime="00:00";
    public HomeNewsGridImgAdapter(List<NewsListImgeBean> datas) {
        super(R.layout.item_newslist_thirdimg_item, datas);
    }

    public HomeNewsGridImgAdapter(List<NewsListImgeBean> datas,boolean isVideo,String durationTime) {
        super(R.layout.item_newslist_thirdimg_item, datas);
        this.isVideo=isVideo;
        this.durationTime=durationTime;
    }

    @Override
    protected void convert(BaseViewHolder helper,NewsListImgeBean item) {
        ImageView iv_img=helper.getView(R.id.iv_img);
        TextView tv_video_time=helper.getView(R.id.tv_video_time);
        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle70112(item.getUrl()+""),iv_img ,true);
        // Only the cell at adapter position 0 can carry the duration. Every other cell hides the
        // label so a reused cell does not keep it.
        if(isVideo&&helper.getAdapterPosition()==0){
            // "--:--" is treated as an unknown duration, so the label is hidden instead of showing
            // the placeholder.
            if(!"--:--".equals(durationTime)){
                tv_video_time.setText(""+durationTime);
                tv_video_time.setVisibility(View.VISIBLE);
            }else{
                tv_video_time.setText("--:--");
                tv_video_time.setVisibility(View.GONE);
            }
        }else{
            tv_video_time.setVisibility(View.GONE);
        }

    }


}
