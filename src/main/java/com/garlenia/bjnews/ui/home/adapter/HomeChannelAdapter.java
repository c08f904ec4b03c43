/*
 * Binds the news channels to labels for choosing which channels appear, and supports drag
 * reordering and removal through onItemMove and onItemDismiss. A tap toggles a channel's checked
 * flag, but a checked channel whose isCancleable is false stays checked. Toggles and moves both
 * set the host MainActivity's need-refresh flag, so mContext must be a MainActivity. All changes
 * go straight into the NewscolumBean objects and the backing list, which getmItems returns so the
 * caller can read the final order and selection.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.widget.AutofitTextView;

import java.util.Collections;
import java.util.List;

public class HomeChannelAdapter extends BaseQuickAdapter<NewscolumBean, BaseViewHolder> {

    /**
     * Set on long press and never reset here. The list is not rebound then, so the row that the
     * long press picks up for dragging stays in place.
     */
    public boolean isEdit;

    public HomeChannelAdapter(@LayoutRes int layoutResId,
                              List<NewscolumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewscolumBean item) {
        final AutofitTextView tvChannelName = helper.getView(R.id.tv_channel_name);
        tvChannelName.setText(item.getChannel_name());

        tvChannelName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isEdit = true;
                // Returning true consumes the long press, so no click is delivered for it.
                return true;
            }
        });
        tvChannelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChecked()) {
                    if (item.isCancleable()) {
                        uncheck(tvChannelName, item);
                    }
                } else {
                    check(tvChannelName, item);
                }
            }
        });

        if (item.isChecked()) {
            tvChannelName.setTextColor(ContextCompat.getColor(mContext, R.color.color_themecolor));
        } else {
            tvChannelName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        }
    }

    /**
     * Recolours the label directly instead of rebinding the row; check below does the same with
     * the opposite flag and colour.
     */
    private void uncheck(AutofitTextView tvChannelName, NewscolumBean item) {
        ((MainActivity) mContext).setNeedRefresh(true);
        item.setChecked(false);
        tvChannelName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
    }

    private void check(AutofitTextView tvChannelName, NewscolumBean item) {
        ((MainActivity) mContext).setNeedRefresh(true);
        item.setChecked(true);
        tvChannelName.setTextColor(ContextCompat.getColor(mContext, R.color.color_themecolor));
    }

    /**
     * Removes the entry at the given adapter position and animates its removal; the position must
     * lie within the list.
     */
    public void onItemDismiss(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public boolean onItemMove(int fromPosition, int toPosition) {
        // the recommended channel keeps its place
        if ("推荐".equals(mData.get(fromPosition).getChannel_name()) || "推荐".equals(mData.get(toPosition).getChannel_name())) {
            return true;
        }
        // Successive adjacent swaps shift everything in between by one place. For example, moving
        // from 1 to 3 swaps (1,2) and then (2,3): the moved item ends at 3, and the old items at 2
        // and 3 end at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // The row is reported as moved only after the list holds the new order, and then the host
        // is told the order changed.
        notifyItemMoved(fromPosition, toPosition);
        ((MainActivity) mContext).setNeedRefresh(true);
        // Logs every channel name in its new order after each move.
        for (int i = 0; i < mData.size(); i++) {
            MyLogger.e("" + mData.get(i).getChannel_name());
        }
        // True is returned both for a completed move and for one blocked by the recommended
        // channel.
        return true;
    }

    public List<NewscolumBean> getmItems() {
        return mData;
    }

}
