/*
 * Draws one option row of a vote question. The selection icon follows the checked flag and whether
 * the question allows several picks. Before voting, the icon is shown and the progress views are
 * hidden. After voting, a bar scaled to the question's person count shows this option's votes, as
 * primary progress for options the user voted for and secondary progress otherwise. The image and
 * subtitle layout comes from the has_image code, which is the same for every row of the question.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.bean.OptionListBean;
import com.garlenia.bjnews.utils.NumberUtils;
import com.garlenia.bjnews.utils.OssImageUtils;

import java.util.List;

public class VoteNewItemAdaper extends BaseQuickAdapter<OptionListBean, BaseViewHolder> {

    /**
     * These are set once by the constructor from the parent question and hold for every row.
     * mItemType and personNum are parsed from strings, so non-numeric values throw at
     * construction.
     */
    private int mItemType;
    private int selectnum;
    private int personNum;
    private boolean isHadVoted;

    public VoteNewItemAdaper(@LayoutRes int layoutResId, @Nullable List<OptionListBean> data
            , int selectnum, String img_type, String person_num, boolean isHadVoted) {
        super(layoutResId, data);
        this.selectnum = selectnum;
        this.mItemType = Integer.parseInt(img_type);
        this.personNum = Integer.parseInt(person_num);
        this.isHadVoted = isHadVoted;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionListBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);//选项
        TextView tv_title = helper.getView(R.id.tv_title);//选项说明
        ImageView iv_img = helper.getView(R.id.iv_img);//图片
        ProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);//进度条
        TextView tv_progressbar = helper.getView(R.id.tv_progressbar);//投票百分比和总数
        TextView cb_voted = helper.getView(R.id.cb_voted);//选中状态
        RelativeLayout layout_contain = helper.getView(R.id.rl_content);

        /*单、多选状态*/
        if (selectnum > 1) {
            if (item.isChecked()) {
                cb_voted.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_duoxuan_highlight, 0);
            } else {
                cb_voted.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_duoxuan_normal, 0);
            }
        } else {
            if (item.isChecked()) {
                cb_voted.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_danxuan_highlight, 0);
            } else {
                cb_voted.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_danxuan_normal, 0);
            }
        }

        if (!isHadVoted) {//未投票
            cb_voted.setVisibility(View.VISIBLE);
            // Every path below sets the background, so a recycled row never keeps a color from
            // another state.
            layout_contain.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.color_edf0f8));
            pb_progressbar.setVisibility(View.GONE);
            tv_progressbar.setVisibility(View.GONE);
        } else {//已经投票
            cb_voted.setVisibility(View.GONE);
            pb_progressbar.setVisibility(View.VISIBLE);
            tv_progressbar.setVisibility(View.VISIBLE);

            // The label's first line is NumberUtils.getProcess of this option's votes and the
            // person count, followed by "%". The second line is the raw count, for example "3票"
            // for three votes.
            int item_person_num = Integer.parseInt(item.getTotal_ballot_num());
            tv_progressbar.setText(NumberUtils.getProcess(item_person_num, personNum) + "%" + "\n" + item.getTotal_ballot_num() + "票");
            // The bar is scaled to the question's voter count. With personNum 10 and 3 votes, the
            // bar fills 3 of 10.
            pb_progressbar.setMax(personNum);
            // Options the user voted for ("1") fill the primary progress and get their own
            // background. Others fill only the secondary progress, with primary reset to 0 so a
            // recycled row shows no leftover value.
            if ("1".equals(item.getIs_ballot())) {//已投
                pb_progressbar.setProgress(item_person_num);
                pb_progressbar.setSecondaryProgress(0);
                layout_contain.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.color_fff8f9));
            } else {//未投
                pb_progressbar.setProgress(0);
                pb_progressbar.setSecondaryProgress(item_person_num);
                layout_contain.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.color_f9fbff));
            }
        }

        tv_name.setText(item.getTitle() + "");

        // Codes 1 and any unknown value show the name on one line only. Code 2 adds an image and
        // allows two lines. Code 3 adds the subtitle and uses the other name color. Each case sets
        // the visibility of both views, as recycled rows require.
        switch (mItemType) {
            case 1://无文字,无图片
                tv_title.setVisibility(View.GONE);
                iv_img.setVisibility(View.GONE);
                tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_3535));
                tv_name.setMaxLines(1);
                break;
            case 2://无文字,有图片
                tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_3535));
                tv_title.setVisibility(View.GONE);
                iv_img.setVisibility(View.VISIBLE);
                // The image address is passed through OssImageUtils.imageHandle160160 before Glide
                // loads it into the row.
                GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle160160(item.getImage() + ""), iv_img);
                tv_name.setMaxLines(2);
                break;
            case 3://有文字,无图片
                tv_title.setText(item.getSub_title() + "");
                iv_img.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_929292));
                tv_name.setMaxLines(1);
                break;
            default:
                tv_title.setVisibility(View.GONE);
                iv_img.setVisibility(View.GONE);
                tv_name.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_3535));
                tv_name.setMaxLines(1);
                break;
        }

    }
}
