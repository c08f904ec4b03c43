/*
 * Renders each LikeBean into one row inflated from layoutResId: BaseQuickAdapter calls convert per
 * row, which puts the title in tv_title and formats the same add_time twice, into tv_date and
 * tv_time, through two TimeUtil formatters.
 */
package com.garlenia.bjnews.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.LikeBean;

import java.util.List;

public class LikeTitlelistAdapter extends BaseQuickAdapter<LikeBean, BaseViewHolder> {


    public LikeTitlelistAdapter(int layoutResId, List<LikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, TimeUtil.formatDateMD(item.getAdd_time()));
        helper.setText(R.id.tv_time, TimeUtil.formatDateHM(item.getAdd_time()));

    }
}
