/*
 * Binds each reply as a full row: avatar, separate name and formatted time fields, content
 * prefixed with the author (plus "回复@" and the target for replies to replies), and the source
 * badge. Unlike CommentAreaLiveReplyAdaper, it shows every item in its list and does no line-count
 * alignment.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.CommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 直播的详情评论列表Adaper
 */
public class CommentAreaLiveReplyTwoAdaper extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    public CommentAreaLiveReplyTwoAdaper(List<CommentListBean> mNewsContentBean) {
        super(R.layout.item_commentarea_livereply_two, mNewsContentBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        CircleImageView iv_comment_header = helper.getView(R.id.iv_comment_header);
        TextView tv_comment_content = helper.getView(R.id.tv_comment_content);
        ImageView iv_weibo_icon = helper.getView(R.id.iv_weibo_icon);
        TextView tv_comment_name = helper.getView(R.id.tv_comment_name);
        TextView tv_comment_time = helper.getView(R.id.tv_comment_time);


        Glide.with(mContext)
                .load(item.getHead_image())
                .into(iv_comment_header);
        // Parent equal to root means the reply answers the top comment directly, so the "@target"
        // part is omitted. The author name therefore appears both in tv_comment_name and at the
        // start of the content.
        if(item.getParent_uuid().equals(item.getRoot_uuid())) {
            tv_comment_content.setText(item.getUser_name() + ":\u2000" + item.getContent());
        }else {
            tv_comment_content.setText(item.getUser_name() + "回复" + "@" + item.getAt_user_name() + ":\u2000" + item.getContent());
        }
        tv_comment_name.setText(item.getUser_name());
        // add_time is formatted with TimeUtil.formatDateYMDHM, the same formatter the top-level
        // comment rows use.
        tv_comment_time.setText(TimeUtil.formatDateYMDHM(item.getAdd_time()));
        // 判断是否微博
        if ("3".equals(item.getData_from())) {
            iv_weibo_icon.setVisibility(View.VISIBLE);
        } else {
            iv_weibo_icon.setVisibility(View.GONE);
        }
    }

}
