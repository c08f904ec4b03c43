/*
 * Binds each vote question row so that every option, with or without an image, is drawn by
 * VoteNewItemAdaper in a vertical list. Taps only change the checked flags on the option beans
 * held in mData, which the child adapter shares, and nothing is sent from here. Single choice
 * moves the check to the tapped option. Multiple choice toggles checks, up to select_num of them.
 * Questions already voted ignore taps.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.bean.VoteListBean;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class VoteListNewAdaper extends BaseQuickAdapter<VoteListBean, BaseViewHolder> {

    public VoteListNewAdaper(@LayoutRes int layoutResId, @Nullable List<VoteListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VoteListBean item) {

        TextView tv_qtitle = helper.getView(R.id.tv_qtitle);//问题

        RecyclerView rv_option_list = helper.getView(R.id.rv_option_list);//选项列表

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        tv_qtitle.setText("" + item.getQ_title());

        // select_num is parsed from string form, so a non-numeric value throws. It decides both
        // the tap rule below and the icon style in the child adapter.
        final int selectnum = Integer.parseInt("" + item.getSelect_num());

        if (selectnum > 1) {//多选
            tv_qtitle.setText("" + item.getQ_title());
        } else {//单选
            tv_qtitle.setText("" + item.getQ_title());
        }

        // The divider is added only to a list without decorations, so recycled rows keep exactly
        // one.
        if (rv_option_list.getItemDecorationCount() == 0) {
            rv_option_list.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                            .colorResId(R.color.white)
                            .size(DensityUtils.dip2px(App.getAppContext(), 10))
                            .build());
        }
        // A new child adapter is built on each bind. It receives the option list, the selection
        // limit, has_image as the layout variant, the person count and the voted flag.
        final VoteNewItemAdaper voteNewItemAdaper = new VoteNewItemAdaper(R.layout.item_vote_child_newtype
                , item.getOption_list(), selectnum, item.getHas_image(), item.getPerson_num(), item.isVoted());
        rv_option_list.setAdapter(voteNewItemAdaper);
        rv_option_list.setLayoutManager(layoutManager);
        voteNewItemAdaper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Voted questions show results only, so taps are ignored.
                if (item.isVoted()) {
                    return;
                }
                // Finds the checked option (the last one, if several are set), clears it and
                // checks the tapped one, redrawing just those two rows. Example: option 1 checked,
                // tap option 3, and option 1 clears while 3 checks. Tapping the checked option
                // clears and rechecks it, so it stays checked.
                if (selectnum <= 1) {//选项单选
                    int checkposition = -1;
                    for (int i = 0; i < mData.get(helper.getAdapterPosition()).getOption_list().size(); i++) {
                        if (mData.get(helper.getAdapterPosition()).getOption_list().get(i).isChecked()) {
                            checkposition = i;
                        }
                    }
                    if (checkposition != -1) {
                        mData.get(helper.getAdapterPosition()).getOption_list().get(checkposition).setChecked(false);
                        adapter.notifyItemChanged(checkposition);
                        mData.get(helper.getAdapterPosition()).getOption_list().get(position).setChecked(true);
                        adapter.notifyItemChanged(position);
                    } else {
                        mData.get(helper.getAdapterPosition()).getOption_list().get(position).setChecked(true);
                        adapter.notifyItemChanged(position);
                    }

                } else {//选项多选
                    // Tapping a checked option unchecks it and returns before the limit is
                    // counted, so unchecking is always allowed.
                    if (mData.get(helper.getAdapterPosition()).getOption_list().get(position).isChecked()) {
                        mData.get(helper.getAdapterPosition()).getOption_list().get(position).setChecked(false);
                        adapter.notifyItemChanged(position);
                        return;
                    }
                    int checknum = 0;
                    for (int i = 0; i < mData.get(helper.getAdapterPosition()).getOption_list().size(); i++) {
                        if (mData.get(helper.getAdapterPosition()).getOption_list().get(i).isChecked()) {
                            checknum++;
                        }
                    }
                    // Checks only while fewer than select_num are set. With select_num 2 and two
                    // options already checked, a third tap shows the "full" toast and changes
                    // nothing.
                    if (checknum < selectnum) {
                        mData.get(helper.getAdapterPosition()).getOption_list().get(position).setChecked(true);
                        adapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showToast("当前可投票项已满！");
                    }
                }
            }
        });

    }

}
