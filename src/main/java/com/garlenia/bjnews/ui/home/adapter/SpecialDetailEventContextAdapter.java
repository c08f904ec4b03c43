/*
 * Fills timeline rows for a topic's event background, with each entry's content as the title and
 * its time as the date, plus a connector line that is hidden only on the first row.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.SpecialEventContextBean;

import java.util.List;

/**
 *专题详情页 事件背景
 */
public class SpecialDetailEventContextAdapter extends BaseQuickAdapter<SpecialEventContextBean, BaseViewHolder> {

    public SpecialDetailEventContextAdapter(@Nullable List<SpecialEventContextBean> data) {
        super(R.layout.item_special_eventcontext, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialEventContextBean item) {
        View linedv=helper.getView(R.id.v_linesp);
        // The first row has nothing above it to connect to; INVISIBLE keeps the line's space so
        // every row lays out the same, and both branches are needed because rows are recycled.
        if (helper.getAdapterPosition()==0){
            linedv.setVisibility(View.INVISIBLE);
        }else {
            linedv.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_title, item.getContent());
        // Concatenation turns the time value into text whatever its type.
        helper.setText(R.id.tv_date, ""+item.getTime());
    }
}
