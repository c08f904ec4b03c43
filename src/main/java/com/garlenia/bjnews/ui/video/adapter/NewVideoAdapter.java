/*
 * Rows here hold a container and a cover button. A shared GSYVideoHelper attaches a new cover
 * image to each row and plays video inside the tapped row. setVideoHelper has to be called before
 * any row is bound, because both convert and the click handler use the helper and its builder. On
 * a click, the helper records the row's position and tag, every row is rebound, the builder gets a
 * title and URL, and playback starts.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import java.util.List;

public class NewVideoAdapter  extends BaseQuickAdapter<NewsListInfoBean, BaseViewHolder> {

            /**
             * The same tag goes to addVideoPlayer and setPlayPositionAndTag, so the helper can
             * match the playing row to this list.
             */
            public static final String TAG="NewVideoAdapter";
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    public NewVideoAdapter(List<NewsListInfoBean> data,Activity activity) {
        super(R.layout.item_video_new, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, NewsListInfoBean bean1) {

        final FrameLayout itemView = helper.getView(R.id.list_item_container);
        final ImageView coverView = helper.getView(R.id.list_item_btn);
        // Each row gets a cover image of its own: a View can have only one parent.
        final ImageView imageView = new ImageView(itemView.getContext());

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The new image view starts with the default large placeholder, and it becomes the row's
        // cover through addVideoPlayer.
        imageView.setImageResource(R.mipmap.defult_big);

        //增加封面
        smallVideoHelper.addVideoPlayer(helper.getAdapterPosition(), imageView, TAG, itemView, coverView);
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, because
                // the holder may since have been rebound to another item.
                final int position = helper.getAdapterPosition();
                smallVideoHelper.setPlayPositionAndTag(position, TAG);
                // Rebinding every row after the play position changes lets addVideoPlayer run
                // again for each row against the new position.
                notifyDataSetChanged();
                //准备播放地址
                String url;
                // The URL is chosen by the parity of the position. For example, position 4 gets
                // the first address and position 3 gets the second.
                if (position % 2 == 0) {
                    url = "https://res.exexm.com/cw_145225549855002";
                } else {
                    url = "http://wdquan-space.b0.upaiyun.com/VIDEO/2018/11/22/ae0645396048_hls_time10.m3u8";
                }

                // The title is built from the position, so position 3 plays with the title "title
                // 3".
                gsySmallVideoHelperBuilder.setVideoTitle("title " + position).setUrl(url);
                //开始播放
                smallVideoHelper.startPlay();
            }
        });

    }

    /**
     * Stores the helper and builder that convert and the click handler use. Call it before the
     * list binds any rows.
     */
    public void setVideoHelper(GSYVideoHelper smallVideoHelper, GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder) {
        this.smallVideoHelper=smallVideoHelper;
        this.gsySmallVideoHelperBuilder=gsySmallVideoHelperBuilder;
    }
}
