/*
 * Binds each news item's title into an item_more_recommend row through BaseQuickAdapter's convert
 * callback.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewsListInfoBean;

import java.util.List;

/**
 * 新闻推荐
 */
public class MoreRecommendListAdaper extends BaseQuickAdapter<NewsListInfoBean, BaseViewHolder> {

    public MoreRecommendListAdaper(@Nullable List<NewsListInfoBean> data) {
        super(R.layout.item_more_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListInfoBean item) {
        TextView tvcontent=helper.getView(R.id.tv_content);
        // Rows are recycled, so the null-row branch must clear the text, or a title left over from
        // a reused view would stay visible.
        if (item.getRow()!=null){
            tvcontent.setText(item.getRow().getTitle());
        }else {
            tvcontent.setText("");
        }
    }
}
