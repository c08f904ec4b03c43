/*
 * Shows topic video news as rows with a cover image, a title and a duration label. getItemCount
 * can cap the visible rows at LOADMORE_NUM; showall starts true, so every item shows until
 * setShowall(false) is called. setShowall only changes the flag, so the list must be refreshed by
 * the caller before the new count is seen.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.utils.OssImageUtils;

import java.util.List;

/**
 *专题详情页视频 item  adapter
 *最多显示12个数据，更多需要用户点击全部才能查看
 */
public class SpecialDetailVideoNewsAdapter extends BaseQuickAdapter<NewsListInfoBean, BaseViewHolder> {

    /**
     * The most rows shown while showall is false.
     */
    public static final int LOADMORE_NUM =12;

    private boolean showall=true;
    public SpecialDetailVideoNewsAdapter(@Nullable List<NewsListInfoBean> data) {
        super(R.layout.item_special_video, data);

    }

    @Override
    public int getItemCount() {
        // With showall false, 20 items show as 12 and 5 items show as 5; with showall true, all 20
        // show.
        return (mData.size()>=LOADMORE_NUM&&!showall)?LOADMORE_NUM:mData.size();
    }

    public boolean isShowall() {
        return showall;
    }

    public void setShowall(boolean showall) {
        this.showall = showall;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListInfoBean item) {
        ImageView videoiv=helper.getView(R.id.iv_video);
        TextView tvtitle=helper.getView(R.id.tv_video_title);
        TextView tvtime=helper.getView(R.id.tv_video_time);

        // Only the first cover is used, and only when the cover list is non-null and non-empty.
        if (item.getRow().getCover_list()!=null&&item.getRow().getCover_list().size()!=0){
            // The URL passes through OssImageUtils.imageHandle210375 before it is loaded into the
            // view.
            GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375(item.getRow().getCover_list().get(0).getUrl()),videoiv,true);
        }
        tvtitle.setText(item.getRow().getTitle());
        if (item.getRow().getExt_data()!=null){
            String timestr=""+TimeUtil.formatVideoTime(item.getRow().getExt_data().getDuration());
            // formatVideoTime gives "--:--" when it has no usable duration; in that case the label
            // is hidden instead of showing dashes.
            if (!"--:--".equals(timestr)){
                tvtime.setText(""+timestr);
                tvtime.setVisibility(View.VISIBLE);
            }else {
                // The text is reset even while hidden so a recycled row keeps no earlier duration.
                tvtime.setText("--:--");
                tvtime.setVisibility(View.GONE);
            }
        }else {
            tvtime.setText("--:--");
            tvtime.setVisibility(View.GONE);
        }
    }

}
