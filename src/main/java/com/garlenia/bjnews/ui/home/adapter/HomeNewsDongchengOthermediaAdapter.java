/*
 * Binds one row per media-outlet entry by choosing the header avatar, the type label, the outlet
 * name and a small platform badge from the entry's name. All the logic is in convert. It looks up
 * four views from the row layout and switches on the exact name string. Five cases share the same
 * round avatar and name text and differ only in label and badge image, while one case hides the
 * badge and uses its own avatar. Images load through the shared Glide helper with the adapter's
 * context.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.DongchengmediaBean;

import java.util.List;

public class HomeNewsDongchengOthermediaAdapter extends BaseQuickAdapter<DongchengmediaBean, BaseViewHolder> {

    public HomeNewsDongchengOthermediaAdapter(List<DongchengmediaBean> datas) {
        // Every row inflates this one layout, so all four view ids looked up in convert must exist
        // in it.
        super(R.layout.item_newslist_dcothermedia_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DongchengmediaBean item) {
        ImageView circleImageView = helper.getView(R.id.circle_image_header);
        ImageView iv_mediatype = helper.getView(R.id.iv_mediatype);
        TextView tv_mediatype = helper.getView(R.id.tv_mediatype);
        TextView tv_medianame = helper.getView(R.id.tv_medianame);
        // Matching is on the exact full string. A name equal to none of the six cases falls
        // through without setting any view.
        switch (item.getName()) {
            case "内蒙古头条官方微博": {
                tv_mediatype.setText("内蒙古头条官方微博");
                tv_medianame.setText("内蒙古头条");
                // The badge is made visible again in each badge case because the last case hides
                // it and the list reuses row views.
                iv_mediatype.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(mContext, R.mipmap.dongcheng_round, circleImageView, true);
                GlideImageLoader.loadImage(mContext, R.mipmap.media_weibo, iv_mediatype, true);

            }
            break;

            case "内蒙古头条天天快报": {
                tv_mediatype.setText("内蒙古头条天天快报");
                tv_medianame.setText("内蒙古头条");
                iv_mediatype.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(mContext, R.mipmap.dongcheng_round, circleImageView, true);
                GlideImageLoader.loadImage(mContext, R.mipmap.media_kuaibao, iv_mediatype, true);
            }
            break;

            case "一点资讯": {
                tv_mediatype.setText("一点资讯");
                tv_medianame.setText("内蒙古头条");
                iv_mediatype.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(mContext, R.mipmap.dongcheng_round, circleImageView, true);
                GlideImageLoader.loadImage(mContext, R.mipmap.media_yidian, iv_mediatype, true);
            }
            break;

            case "官方抖音": {
                tv_mediatype.setText("官方抖音");
                tv_medianame.setText("内蒙古头条");
                iv_mediatype.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(mContext, R.mipmap.dongcheng_round, circleImageView, true);
                GlideImageLoader.loadImage(mContext, R.mipmap.media_douyin, iv_mediatype, true);
            }
            break;

            case "今日头条": {
                tv_mediatype.setText("今日头条");
                tv_medianame.setText("内蒙古头条");
                iv_mediatype.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(mContext, R.mipmap.dongcheng_round, circleImageView, true);
                GlideImageLoader.loadImage(mContext, R.mipmap.media_toutiao, iv_mediatype, true);
            }
            break;

            // This outlet has no badge, so the label is emptied and the badge set to GONE rather
            // than INVISIBLE, letting the row close the gap it leaves.
            case "新东城报": {
                tv_mediatype.setText("");
                tv_medianame.setText("新东城报");
                iv_mediatype.setVisibility(View.GONE);
                GlideImageLoader.loadImage(mContext, R.mipmap.xindongchengbao, circleImageView, true);
            }
            break;
        }

    }


}
