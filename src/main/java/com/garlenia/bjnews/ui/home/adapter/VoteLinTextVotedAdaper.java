/*
 * Binds a text vote option after voting as a progress bar: the bar's maximum is the total voter
 * count, its fill is this option's votes, and a label shows the share from NumberUtils.getProcess.
 * Once the bar is laid out, a one-shot layout listener compares the measured title width with the
 * bar width and picks the title color from that.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.bean.OptionListBean;
import com.garlenia.bjnews.utils.NumberUtils;

import java.util.List;

/**
 * 文字的  已经投票  选项，带投票进度条
 */
public class VoteLinTextVotedAdaper extends BaseQuickAdapter<OptionListBean, BaseViewHolder> {

    /**
     * 投票人数
     */
    private int personNum;

    public VoteLinTextVotedAdaper(int layoutResId, List<OptionListBean> data, String personNum) {
        super(layoutResId, data);
        // personNum must be a decimal integer string; anything else, null included, makes
        // Integer.parseInt throw NumberFormatException here.
        this.personNum = Integer.parseInt(personNum);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_progressbar = helper.getView(R.id.tv_progressbar);
        ProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);

        // The option's total is parsed the same way, so a non-numeric count throws before anything
        // is bound.
        int total_ballot_num = Integer.parseInt(item.getTotal_ballot_num());
        final String process = NumberUtils.getProcess(total_ballot_num, personNum);
        tv_progressbar.setText(process + "%");
        tv_name.setText(item.getTitle() + "");
        pb_progressbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the check runs once per bind; the width is read
                // here because before layout the bar's width is still 0.
                pb_progressbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                try {
                    // 标题宽度超过进度条已填充部分时用深色文字
                    Paint tv_progressbarPaint = tv_progressbar.getPaint();
                    float x = tv_progressbarPaint.measureText(item.getTitle() + "") + DensityUtils.dip2px(App.getAppContext(), 15);
                    float pb_progressbarW = pb_progressbar.getWidth();
                    // Both values are compared as integers, e.g. if getProcessTwo returns 40 and
                    // process is 25, the title uses color_3535; a non-integer string from either
                    // ends in the catch, which also uses color_3535.
                    if (Integer.parseInt(NumberUtils.getProcessTwo(x, pb_progressbarW)) > Integer.parseInt(process)) {
                        tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_3535));
                    } else {
                        if ("1".equals(item.getIs_ballot())) {
                            tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.white));
                        } else {
                            tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_929292));
                        }
                    }

                    MyLogger.e("-tv_progressbar---w-", x + "");
                    MyLogger.e("-pb_progressbar---w-", pb_progressbarW + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_3535));
                }
            }
        });
        pb_progressbar.setMax(personNum);
        // The chosen option fills primary progress and the others secondary progress, so the two
        // fills look different; e.g. personNum 200 and 50 votes fill a quarter of the bar either
        // way.
        if ("1".equals(item.getIs_ballot())) {
            //已投
            pb_progressbar.setProgress(total_ballot_num);
            pb_progressbar.setSecondaryProgress(0);
        } else {
            //未投
            pb_progressbar.setProgress(0);
            pb_progressbar.setSecondaryProgress(total_ballot_num);
        }
    }
}
