/*
 * Binds recommended-video rows from the NewsListInfoRowBean inside each NewsListInfoBean. Each row
 * gets a title, the first cover image, a formatted duration when one is available, and a v_video
 * marker that shows only on the row at position 0.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.garlenia.bjnews.model.bean.NewsListInfoRowBean;
import com.garlenia.bjnews.utils.OssImageUtils;

import java.util.List;

public class MoreRecommendVideoListAdaper extends BaseQuickAdapter<NewsListInfoBean, BaseViewHolder> {


    public MoreRecommendVideoListAdaper(List<NewsListInfoBean> data) {
        super(R.layout.item_more_recommend_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsListInfoBean beanBase) {
        NewsListInfoRowBean bean = beanBase.getRow();
        ImageView ivVideo = holder.getView(R.id.iv_video);
        View vVideo = holder.getView(R.id.v_video);
        TextView tvVideoTime = holder.getView(R.id.tv_video_time);
        TextView tvVideoTitle = holder.getView(R.id.tv_video_title);
        tvVideoTitle.setText("" + bean.getTitle());
        // Only the first entry of the cover list is loaded. When the list is null or empty, no
        // image load is started for this row.
        if (bean.getCover_list() != null && bean.getCover_list().size() != 0) {
            GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle90160(bean.getCover_list().get(0).getUrl()), ivVideo, true);
        }
        // The duration comes from ext_data. A missing ext_data hides the label just as the "--:--"
        // placeholder does.
        if (bean.getExt_data() != null) {

            String time = "" + TimeUtil.formatVideoTime(bean.getExt_data().getDuration());

            // formatVideoTime signals a duration it cannot show by returning "--:--", so that
            // result hides the label.
            if (!"--:--".equals(time)) {
                tvVideoTime.setText("" + time);
                tvVideoTime.setVisibility(View.VISIBLE);
            } else {
                tvVideoTime.setText("--:--");
                tvVideoTime.setVisibility(View.GONE);
            }
        } else {
            tvVideoTime.setText("--:--");
            tvVideoTime.setVisibility(View.GONE);
        }
        // Each branch sets the visibility explicitly so that a recycled holder does not carry the
        // marker over from position 0.
        if (holder.getAdapterPosition() == 0) {
            vVideo.setVisibility(View.VISIBLE);
        } else {
            vVideo.setVisibility(View.GONE);
        }


    }
}
