/*
 * Binds each vote question row in an outer list: it sets the title with a single- or
 * multiple-choice suffix and a limit tip, then picks a child adapter, layout manager and
 * decoration for the option list by the row's item type (image grid or text list, voted or not).
 * Taps on unvoted options build a JSON array holding one object with "qid" and "ids" and send it
 * through ballot. On success the shared option beans in mData get new counts and the whole list is
 * redrawn. Each request's Disposable is handed to the hosting BaseActivity when the context is
 * one.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.OptionListBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.VoteListBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VoteListAdaper extends BaseQuickAdapter<VoteListBean, BaseViewHolder> {

    /**
     * Matched against item.getItemType() in convert; values 1 and 2 are image options, 3 and 4 are
     * text options, with the even value of each pair meaning already voted.
     */
    public static final int TYPE_1 = 0x01;//图片选项，未投票
    public static final int TYPE_2 = 0x02;//图片选项，已投票
    public static final int TYPE_3 = 0x03;//文字选项，未投票
    public static final int TYPE_4 = 0x04;//文字选项，已投票


    public VoteListAdaper(@LayoutRes int layoutResId, @Nullable List<VoteListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Multi-choice submit: ids is the JSON request text, firstposition indexes the question in
     * mData and checklist holds the indexes of the checked options. On success each listed option
     * is marked "1" and gains one vote, while person_num gains only one, because one voter cast
     * several picks. Example: checklist [0,2] with totals "4" and "7" becomes "5" and "8", and
     * person_num "10" becomes "11".
     */
    private void gotoAllBallot(String ids, int firstposition, List<Integer> checklist) {
        HttpManager.getInstance().createReq(ApiStore.class).ballot("" + ids)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(final Response data, String msg) {
                        ToastUtils.showToast(msg);
                        for (int i = 0; i < checklist.size(); i++) {
                            mData.get(firstposition).getOption_list().get(checklist.get(i)).setIs_ballot("1");

                            // Counts are stored as strings, so each one is parsed, incremented and
                            // written back; a non-numeric value throws NumberFormatException here.
                            int ptotal = Integer.parseInt(mData.get(firstposition).getOption_list().get(checklist.get(i)).getTotal_ballot_num()) + 1;
                            mData.get(firstposition).getOption_list().get(checklist.get(i)).setTotal_ballot_num("" + ptotal);
                        }

                        int pnum = Integer.parseInt(mData.get(firstposition).getPerson_num());
                        pnum = pnum + 1;
                        mData.get(firstposition).setPerson_num("" + pnum);
                        // Redraws the outer list, so the row rebinds and builds a fresh child
                        // adapter over the updated option beans.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        ToastUtils.showToast("" + ex.getMsg());
                        for (int i = 0; i < mData.get(firstposition).getOption_list().size(); i++) {
                            mData.get(firstposition).getOption_list().get(i).setChecked(false);
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mContext != null && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).addDisposable(d);
                        }
                    }
                });
    }

    /**
     * Single-choice submit: position is the tapped option's index within the question. On success
     * that one option is marked "1" and gains a vote, and person_num gains one. A failure shows
     * nothing and changes no state.
     */
    private void gotoBallot(String ids, int firstposition, int position) {
        HttpManager.getInstance().createReq(ApiStore.class).ballot(ids)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(final Response data, String msg) {
                        ToastUtils.showToast(msg);
                        mData.get(firstposition).getOption_list().get(position).setIs_ballot("1");

                        int ptotal = Integer.parseInt(mData.get(firstposition).getOption_list().get(position).getTotal_ballot_num()) + 1;
                        mData.get(firstposition).getOption_list().get(position).setTotal_ballot_num("" + ptotal);

                        int pnum = Integer.parseInt(mData.get(firstposition).getPerson_num());
                        pnum = pnum + 1;
                        mData.get(firstposition).setPerson_num("" + pnum);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mContext != null && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).addDisposable(d);

                        }
                    }
                });

    }

    @Override
    protected void convert(final BaseViewHolder helper, final VoteListBean item) {

        TextView tv_qtitle = helper.getView(R.id.tv_qtitle);//问题
        TextView tv_qtips = helper.getView(R.id.tv_qtips);//提示

        RecyclerView rv_option_list = helper.getView(R.id.rv_option_list);//选项列表

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);//两列显示

        tv_qtitle.setText("" + item.getQ_title());

        // select_num is parsed through string concatenation, so a missing or non-numeric value
        // throws here.
        final int selectnum = Integer.parseInt("" + item.getSelect_num());

        // Any value above 1 means multiple choice, with the limit shown in the tip. A value of 0
        // or 1 hides the tip and is treated as single choice.
        if (selectnum > 1) {//多选
            tv_qtips.setVisibility(View.VISIBLE);
            tv_qtips.setText("备注：多选最多选" + selectnum + "项");
            tv_qtitle.setText(item.getQ_title() + "（多选）");
        } else {//单选
            tv_qtips.setVisibility(View.GONE);
            tv_qtips.setText("");
            tv_qtitle.setText(item.getQ_title() + "（单选）");
        }

        switch (item.getItemType()) {
            case TYPE_1://图片选项，未投票
                // Recycled rows keep their decorations, so adding spacing on every bind would
                // stack the gaps; needsDecoration lets exactly one grid spacing through.
                if (needsDecoration(rv_option_list, GridSpacingItemDecoration.class)) {
                    rv_option_list.addItemDecoration(
                            new GridSpacingItemDecoration(2,
                                    DensityUtils.dip2px(App.getAppContext(), 10), false));
                }
                // The child adapter gets the question's own option list, so checked flags and
                // counts changed in this class are what it draws.
                final VoteGridImgNoVoteAdaper voteGridImgAdaper = new VoteGridImgNoVoteAdaper(R.layout.item_vote_child_imagetype, item.getOption_list());
                rv_option_list.setAdapter(voteGridImgAdaper);
                rv_option_list.setLayoutManager(gridLayoutManager);
                voteGridImgAdaper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        // Single choice submits on the first tap, for example
                        // [{"qid":"12","ids":"34"}].
                        if (selectnum <= 1) {//单选
                            JsonArray requestArg = new JsonArray();
                            JsonObject requestArgItem = new JsonObject();
                            requestArgItem.addProperty("qid", item.getQ_id() + "");
                            requestArgItem.addProperty("ids", item.getOption_list().get(position).getId() + "");
                            requestArg.add(requestArgItem);
                            // The adapter position is read at tap time, so it reflects where the
                            // row sits then and not where it was bound.
                            gotoBallot(requestArg.toString(), helper.getAdapterPosition(), position);
                        } else {//多选
                            // Tapping an already checked option sets it checked again and does not
                            // toggle it, so the count below stays the same.
                            item.getOption_list().get(position).setChecked(true);
                            StringBuffer ids = new StringBuffer();
                            List<Integer> checklist = new ArrayList<>();
                            // j counts the checked options; ids and checklist collect them in list
                            // order.
                            int j = 0;
                            for (int i = 0; i < item.getOption_list().size(); i++) {
                                if (item.getOption_list().get(i).isChecked()) {
                                    ids.append(item.getOption_list().get(i).getId() + "");
                                    ids.append(",");
                                    checklist.add(Integer.valueOf(i));
                                    j++;
                                }
                            }
                            // The ballot is sent when the count reaches select_num, or every
                            // option where the question has fewer, so with select_num 3 the third
                            // distinct pick submits. Before that, the child list is only redrawn
                            // to show the new check.
                            if (j == Math.min(selectnum, item.getOption_list().size())) {
                                // Drops the trailing comma, so "5,8," becomes "5,8". The tapped
                                // option is checked, so j is at least 1 and ids is never empty.
                                String qids = ids.deleteCharAt(ids.length() - 1).toString();
                                JsonArray requestArg2 = new JsonArray();
                                JsonObject requestArgItem2 = new JsonObject();
                                requestArgItem2.addProperty("qid", item.getQ_id() + "");
                                requestArgItem2.addProperty("ids", qids + "");
                                requestArg2.add(requestArgItem2);
                                // No local state changes until the server answers; gotoAllBallot
                                // applies the counts or clears the checks.
                                gotoAllBallot(requestArg2.toString(), helper.getAdapterPosition(), checklist);
                            } else {
                                // Only the child list redraws, to show the new check without
                                // rebinding the whole question row.
                                adapter1.notifyDataSetChanged();
                            }
                        }

                    }
                });

                break;
            // Results are shown in the same two-column grid, and no click listener is set.
            case TYPE_2://图片选项，已投票
                if (needsDecoration(rv_option_list, GridSpacingItemDecoration.class)) {
                    rv_option_list.addItemDecoration(
                            new GridSpacingItemDecoration(2,
                                    DensityUtils.dip2px(App.getAppContext(), 10), false));
                }
                VoteGridImgVotedAdaper voteGridImgVotedAdaper = new VoteGridImgVotedAdaper(R.layout.item_vote_child_imagetype_voted, item.getOption_list());
                rv_option_list.setAdapter(voteGridImgVotedAdaper);
                rv_option_list.setLayoutManager(gridLayoutManager);
                break;
            case TYPE_3://文字选项，未投票
                // Text options use a white horizontal divider 10dp thick instead of grid spacing;
                // needsDecoration swaps out any grid spacing left on a recycled row.
                if (needsDecoration(rv_option_list, HorizontalDividerItemDecoration.class)) {
                    rv_option_list.addItemDecoration(
                            new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                                    .colorResId(R.color.white)
                                    .size(DensityUtils.dip2px(App.getAppContext(), 10))
                                    .build());
                }
                final VoteLinTextNoVoteAdaper voteLinTextAdaper = new VoteLinTextNoVoteAdaper(R.layout.item_vote_child_texttype, item.getOption_list());
                rv_option_list.setAdapter(voteLinTextAdaper);
                rv_option_list.setLayoutManager(layoutManager);
                voteLinTextAdaper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        // Uses the same single- and multi-choice flow as the image branch, with
                        // identical request bodies.
                        if (selectnum <= 1) {//单选
                            JsonArray requestArg = new JsonArray();
                            JsonObject requestArgItem = new JsonObject();
                            requestArgItem.addProperty("qid", item.getQ_id() + "");
                            requestArgItem.addProperty("ids", item.getOption_list().get(position).getId() + "");
                            requestArg.add(requestArgItem);
                            gotoBallot(requestArg.toString(), helper.getAdapterPosition(), position);
                        } else {//多选
                            item.getOption_list().get(position).setChecked(true);
                            StringBuffer ids = new StringBuffer();
                            List<Integer> checklist = new ArrayList<>();
                            int j = 0;
                            for (int i = 0; i < item.getOption_list().size(); i++) {
                                if (item.getOption_list().get(i).isChecked()) {
                                    ids.append(item.getOption_list().get(i).getId() + "");
                                    ids.append(",");
                                    checklist.add(Integer.valueOf(i));
                                    j++;
                                }
                            }
                            // Uses the same threshold as the image branch: the ballot is sent once
                            // the checked count reaches select_num, or the option count when that
                            // is smaller.
                            if (j == Math.min(selectnum, item.getOption_list().size())) {
                                String qids = ids.deleteCharAt(ids.length() - 1).toString();
                                JsonArray requestArg2 = new JsonArray();
                                JsonObject requestArgItem2 = new JsonObject();
                                requestArgItem2.addProperty("qid", item.getQ_id() + "");
                                requestArgItem2.addProperty("ids", qids + "");
                                requestArg2.add(requestArgItem2);
                                gotoAllBallot(requestArg2.toString(), helper.getAdapterPosition(), checklist);
                            } else {
                                adapter1.notifyDataSetChanged();
                            }
                        }

                    }
                });
                break;
            case TYPE_4://文字选项，已投票
                if (needsDecoration(rv_option_list, HorizontalDividerItemDecoration.class)) {
                    rv_option_list.addItemDecoration(
                            new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                                    .colorResId(R.color.white)
                                    .size(DensityUtils.dip2px(App.getAppContext(), 10))
                                    .build());
                }
                // Unlike the other child adapters, this one also receives the question's
                // person_num string.
                VoteLinTextVotedAdaper voteLinTextVotedAdaper = new VoteLinTextVotedAdaper(R.layout.item_vote_child_texttype_voted, item.getOption_list(), item.getPerson_num());
                rv_option_list.setAdapter(voteLinTextVotedAdaper);
                rv_option_list.setLayoutManager(layoutManager);
                // Once a question is voted, any tap only shows a toast saying the vote is already
                // cast.
                voteLinTextVotedAdaper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ToastUtils.showToast("已经投过了\n不能再投了");
                    }
                });
                break;
        }

    }

    /**
     * True when the option list has no decoration of this type yet. A decoration of the other
     * type, left by the kind of question this recycled row showed before, is removed first.
     */
    private static boolean needsDecoration(RecyclerView list, Class<? extends RecyclerView.ItemDecoration> type) {
        // Only index 0 is checked because this method leaves at most one decoration. Example: a
        // row that showed text options and now shows images fails the check, loses its divider in
        // the loop, and the caller adds grid spacing.
        if (list.getItemDecorationCount() > 0 && type.isInstance(list.getItemDecorationAt(0))) {
            return false;
        }
        while (list.getItemDecorationCount() > 0) {
            list.removeItemDecorationAt(0);
        }
        return true;
    }
}
