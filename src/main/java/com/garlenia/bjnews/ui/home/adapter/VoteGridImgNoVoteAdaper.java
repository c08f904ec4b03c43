/*
 * Binds one picture vote option the user has not voted on yet: its title, an image loaded from the
 * option's image address, and a vote button whose look follows the option's checked flag.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.bean.OptionListBean;
import com.garlenia.bjnews.utils.OssImageUtils;

import java.util.List;

/**
 * grid  图片的  未投票  选项
 */
public class VoteGridImgNoVoteAdaper extends BaseQuickAdapter<OptionListBean, BaseViewHolder> {

    public VoteGridImgNoVoteAdaper(int layoutResId, List<OptionListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OptionListBean item) {
        TextView tv_gotovote = helper.getView(R.id.tv_gotovote);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_img = helper.getView(R.id.iv_img);

        tv_name.setText(item.getTitle() + "");
        // The image address goes through OssImageUtils.imageHandle380312 before loading; a null
        // image becomes the string null through the concatenation.
        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle380312(item.getImage() + ""), iv_img);
        // The checked flag only swaps the button's text color and outline drawable; changing it
        // shows no effect until the adapter rebinds that row.
        if (item.isChecked()) {
            tv_gotovote.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_EA5D5C));
            tv_gotovote.setBackgroundResource(R.drawable.bg_votetrue_round_empty);
        } else {
            tv_gotovote.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_3535));
            tv_gotovote.setBackgroundResource(R.drawable.bg_votefalse_round_empty);
        }
    }
}
