/*
 * Binds a text-only vote option before voting: the title fills the row, and the checked flag picks
 * its color and outline (color_EA5D5C with the true drawable, color_3535 with the false one).
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.bean.OptionListBean;

import java.util.List;

/**
 * 文字的  未投票  选项
 */
public class VoteLinTextNoVoteAdaper extends BaseQuickAdapter<OptionListBean, BaseViewHolder> {

    public VoteLinTextNoVoteAdaper(int layoutResId, List<OptionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTitle() + "");

        // Both branches set color and background, so a recycled row never keeps the look of the
        // option bound to it before.
        if (item.isChecked()) {
            tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_EA5D5C));
            tv_name.setBackgroundResource(R.drawable.bg_vote5true_round_empty);
        } else {
            tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_3535));
            tv_name.setBackgroundResource(R.drawable.bg_vote5false_round_empty);
        }
    }
}
