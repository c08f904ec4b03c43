/*
 * Shows one hot search keyword per row and reports each tap to the listener given at construction,
 * passing the row's position rather than the bean.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.HotSearchBean;
import com.garlenia.bjnews.myinterface.PostionOnlistener;

import java.util.List;

public class HomeHotSearchAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {

    private PostionOnlistener mPostionOnlistener;


    public HomeHotSearchAdapter( @LayoutRes int layoutResId,List<HotSearchBean> list, PostionOnlistener mPostionOnlistener) {
        super(layoutResId,list);
        this.mPostionOnlistener = mPostionOnlistener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HotSearchBean item) {
        // A null keyword is shown as empty text instead of being passed to setText.
        helper.setText(R.id.tv_hotsearch_word, item.getKeyword() == null ? "" : item.getKeyword());
        helper.getView(R.id.ly_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so it reflects where the row sits in
                // the layout at that moment, not where it was bound.
                mPostionOnlistener.onclik(helper.getLayoutPosition());
            }
        });
    }
}
