/*
 * Lists past search keywords, each row holding the keyword text and a delete icon, and forwards
 * taps to the listener given at construction. Both handlers pass the row position rather than the
 * bean, so the listener resolves the entry against its own list.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.SearchHistoryBean;
import com.garlenia.bjnews.myinterface.HistorySearchOnlistener;

import java.util.List;

public class HomeSearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

    private HistorySearchOnlistener mHistorySearchOnlistener;

    public HomeSearchHistoryAdapter(int layoutResId, @Nullable List<SearchHistoryBean> data, HistorySearchOnlistener historySearchOnlistener) {
        super(layoutResId, data);
        mHistorySearchOnlistener = historySearchOnlistener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchHistoryBean item) {
        // A null keyword is shown as empty text.
        helper.setText(R.id.tv_search_history_word, item.getKeyword() == null ? "" : item.getKeyword());
        helper.getView(R.id.tv_search_history_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row was bound, so it
                // still matches the row after rows above it are removed.
                mHistorySearchOnlistener.onclik(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.iv_clear_sreach_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHistorySearchOnlistener.delete(helper.getLayoutPosition());
            }
        });
    }
}
