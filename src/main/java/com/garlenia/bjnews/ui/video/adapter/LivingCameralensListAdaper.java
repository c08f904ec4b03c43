/*
 * Fills each item_living_cameralens row from a CameralensListBean. The bean's type string decides
 * whether the row shows a small camera title, a formatted duration, or neither. The description
 * and a resized cover image are then filled in for every type. Of all rows, only the one at
 * adapter position 0 shows the v_video view.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.CameralensListBean;
import com.garlenia.bjnews.utils.OssImageUtils;

import java.util.List;

public class LivingCameralensListAdaper extends BaseQuickAdapter<CameralensListBean, BaseViewHolder> {


    public LivingCameralensListAdaper(List<CameralensListBean> data) {
        super(R.layout.item_living_cameralens, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameralensListBean item) {
        ImageView ivVideo = helper.getView(R.id.iv_video);
        View vVideo = helper.getView(R.id.v_video);

        TextView tvVideoTime = helper.getView(R.id.tv_video_time);
        TextView tvVideoCamera = helper.getView(R.id.tv_video_camera);
        TextView tvVideoTitle = helper.getView(R.id.tv_video_title);
        String type = item.getType();
        // Types "1" and "4" are handled the same way, and "3" hides both labels. Any other value
        // changes neither label, so they keep whatever visibility the reused row last had.
        switch (type) {

            case "1":
                tvVideoCamera.setText("" + item.getSmallTitle());
                tvVideoTime.setVisibility(View.GONE);
                tvVideoCamera.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvVideoTime.setVisibility(View.VISIBLE);
                tvVideoCamera.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getDuration())) {
                    String time = "" + TimeUtil.formatVideoTime(item.getDuration());

                    // TimeUtil.formatVideoTime can return the "--:--" placeholder. When it does,
                    // the label is hidden instead of showing that text.
                    if (!"--:--".equals(time)) {
                        tvVideoTime.setText("" + time);
                        tvVideoTime.setVisibility(View.VISIBLE);
                    } else {
                        tvVideoTime.setText("--:--");
                        tvVideoTime.setVisibility(View.GONE);
                    }
                } else {
                    // An empty duration is treated the same as one that formats to the
                    // placeholder.
                    tvVideoTime.setText("--:--");
                    tvVideoTime.setVisibility(View.GONE);

                }
                break;
            case "3":
                tvVideoTime.setVisibility(View.GONE);
                tvVideoCamera.setVisibility(View.GONE);
                break;
            case "4":
                tvVideoCamera.setText("" + item.getSmallTitle());
                tvVideoTime.setVisibility(View.GONE);
                tvVideoCamera.setVisibility(View.VISIBLE);
                break;

        }
        tvVideoTitle.setText("" + item.getDesc());
        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle90160( item.getImage_url()), ivVideo, true);
        // Both branches set the visibility because rows are recycled: a holder that was once at
        // position 0 would otherwise keep v_video visible at its new position.
        if (helper.getAdapterPosition() == 0) {
            vVideo.setVisibility(View.VISIBLE);
        } else {
            vVideo.setVisibility(View.GONE);
        }

    }
}
