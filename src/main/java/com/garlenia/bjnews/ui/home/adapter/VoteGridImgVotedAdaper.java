/*
 * Binds one picture vote option after voting: title, vote count, image, and a status badge reading
 * 已投 for the option the user chose and 未投 for the others. The badge still answers taps, but only
 * with a toast saying the vote has already been cast.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.bean.OptionListBean;
import com.garlenia.bjnews.utils.OssImageUtils;

import java.util.List;

/**
 * grid  图片的  已经投票  选项
 */
public class VoteGridImgVotedAdaper extends BaseQuickAdapter<OptionListBean, BaseViewHolder> {

    public VoteGridImgVotedAdaper(int layoutResId, List<OptionListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OptionListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_votenum = helper.getView(R.id.tv_votenum);
        TextView tv_gotovote = helper.getView(R.id.tv_gotovote);
        ImageView iv_img = helper.getView(R.id.iv_img);


        // The 票 suffix is appended as is, so a null total shows as null票.
        tv_votenum.setText(item.getTotal_ballot_num() + "票");
        tv_name.setText(item.getTitle() + "");

        // Is_ballot is compared with the string 1, constant first, so a null value falls to the 未投
        // branch instead of throwing.
        if ("1".equals(item.getIs_ballot())) {
            tv_gotovote.setText("已投");
            tv_gotovote.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.white));
            tv_gotovote.setBackgroundResource(R.drawable.bg_votetrue_round_fill);
        } else {
            tv_gotovote.setText("未投");
            tv_gotovote.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_666));
            tv_gotovote.setBackgroundResource(R.drawable.bg_votefalse_round_empty);
        }
        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle380312(item.getImage() + ""), iv_img);

        //已经投票
        tv_gotovote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind, replacing the previous one, so a recycled
                // row never keeps an older handler.
                ToastUtils.showToast("已经投过了\n不能再投了");
            }
        });

    }
}
