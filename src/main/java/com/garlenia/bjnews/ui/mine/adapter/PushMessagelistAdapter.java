/*
 * Renders each PushMessageBean into a row inflated from layoutResId: BaseQuickAdapter calls
 * convert per row, which shows the message content in tv_title and the publish time, formatted by
 * TimeUtil.formatTimeToLookTime2, in tv_time.
 */
package com.garlenia.bjnews.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.PushMessageBean;

import java.util.List;

public class PushMessagelistAdapter extends BaseQuickAdapter<PushMessageBean, BaseViewHolder> {


    public PushMessagelistAdapter(int layoutResId, List<PushMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessageBean item) {

        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_time, TimeUtil.formatTimeToLookTime2(item.getPublish_time()));

    }
}
