/*
 * Shows each hot word as a row with a rounded cover image and a "#"-prefixed key, and supports
 * drag reordering and swipe removal. The list is the same reference given to the superclass, so
 * removeData and onItemMove change the data the adapter displays and then announce the change for
 * animation. Swipe dismissal is not handled here but forwarded to the callback passed in by the
 * caller.
 */
package com.garlenia.bjnews.ui.hotwords.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideRoundTransformation;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.HotWordsListBean;
import com.garlenia.bjnews.utils.OssImageUtils;

import java.util.Collections;
import java.util.List;

public class HotWordsAdapter extends BaseQuickAdapter<HotWordsListBean, BaseViewHolder> implements HotwordItemTouchHelperAdapter {
    //数据集合
    private List<HotWordsListBean> list;

    //引用传递
    private HotwordItemTouchHelperAdapter hotwordItemTouchHelperAdapter;

    public HotWordsAdapter(List<HotWordsListBean> list, HotwordItemTouchHelperAdapter hotwordItemTouchHelperAdapter) {
        super(R.layout.item_hotwords, list);
        this.list = list;
        this.hotwordItemTouchHelperAdapter = hotwordItemTouchHelperAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotWordsListBean item) {
        ImageView imageView = helper.getView(R.id.iv_hotwords);
        TextView tv_hotwordt = helper.getView(R.id.tv_hotwords);
        // Rounds the image corners with radius 5 through GlideRoundTransformation.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransformation(mContext, 5));

        // Loads the cover URL after OssImageUtils.imageHandle60335 processes it.
        Glide.with(mContext)
                .load(OssImageUtils.imageHandle60335(item.getHword_cover()))
                .apply(options)
                .into(imageView);
        // A key such as "abc" is shown as "#abc".
        tv_hotwordt.setText("#" + item.getHword_key());

    }

    public void removeData(int position) {
        list.remove(position);
        // Signals a single removal so the list animates instead of redrawing every row.
        notifyItemRemoved(position);
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in place, e.g. moving from 2 to 3 exchanges items 2 and 3, one
        // step per drag move.
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDissmiss(View mCurrentView, int position) {
        // Passes the dismissed view and position to the caller's callback; this adapter does not
        // remove the item itself.
        hotwordItemTouchHelperAdapter.onItemDissmiss(mCurrentView, position);

    }
}
