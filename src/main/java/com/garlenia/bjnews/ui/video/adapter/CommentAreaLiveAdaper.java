/*
 * Binds each top-level comment into a row showing avatar, name, formatted time, optional pinned
 * and source badges, and a nested list of its replies rendered by CommentAreaLiveReplyAdaper,
 * which shows at most three of them. Tapping a reply opens SendCommentActivity set up to answer
 * that reply and posts a NopasueVideoEvent on the EventBus. Tapping the reply-count label opens
 * LiveReplyListActivity with the whole comment and the share model. Both paths go through readyGo,
 * which picks the screen transition by target class. The article uuid and share model given to the
 * constructor serve every row.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.event.NopasueVideoEvent;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;
import com.garlenia.bjnews.ui.video.activity.LiveReplyListActivity;
import com.garlenia.bjnews.widget.DividerDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播的详情评论列表Adaper
 */
public class CommentAreaLiveAdaper extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    /**
     * Sent as the "uuid" extra by both the reply-tap and reply-count navigation paths.
     */
    private String artUuid;
    /**
     * Forwarded only to LiveReplyListActivity; no other code here reads it.
     */
    private ShareModel mShareModel;

    public CommentAreaLiveAdaper(List<CommentListBean> mNewsContentBean, String artUuid, ShareModel shareModel) {
        super(R.layout.item_commentarea_live, mNewsContentBean);

        this.artUuid = artUuid;
        mShareModel = shareModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        CircleImageView iv_comment_header = helper.getView(R.id.iv_comment_header);
        ImageView iv_dotop = helper.getView(R.id.iv_dotop);
        ImageView iv_weibo_icon = helper.getView(R.id.iv_weibo_icon);
        TextView tv_comment_content = helper.getView(R.id.tv_comment_content);
        TextView tv_comment_name = helper.getView(R.id.tv_comment_name);
        TextView tv_comment_time = helper.getView(R.id.tv_comment_time);
        RecyclerView rv_replylist = helper.getView(R.id.rv_replylist);
        TextView tv_all_re_num = helper.getView(R.id.tv_all_re_num);
        //判断是否置顶，显示不同图标
        if ("1".equals(item.getIs_top())) {
            iv_dotop.setVisibility(View.VISIBLE);
        } else{
            iv_dotop.setVisibility(View.GONE);
        }

        // 判断是否微博
        if ("3".equals(item.getData_from())) {
            iv_weibo_icon.setVisibility(View.VISIBLE);
        } else {
            iv_weibo_icon.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(item.getHead_image())
                .into(iv_comment_header);
        tv_comment_content.setText(item.getContent());
        tv_comment_name.setText(item.getUser_name());
        tv_comment_time.setText(TimeUtil.formatDateYMDHM(item.getAdd_time()));

        // Rows are recycled, so the nested list may still carry the divider from an earlier bind.
        // Reading decoration 0 and adding one only when none exists keeps a single divider instead
        // of stacking one more on every bind.
        RecyclerView.ItemDecoration itemDecorationAt = rv_replylist.getItemDecorationCount() == 0 ? null : rv_replylist.getItemDecorationAt(0);
        rv_replylist.setFocusable(false);
        // With nested scrolling off, the inner list does not intercept scroll gestures, and the
        // outer comment list scrolls as one piece.
        rv_replylist.setNestedScrollingEnabled(false);
        if (null == itemDecorationAt) {
            // The divider is 10dp, converted to pixels with the app context, in the color_fafafa
            // color.
            rv_replylist.addItemDecoration(new DividerDecoration(mContext, 1, DensityUtils.dip2px(App.getAppContext(), 10), ContextCompat.getColor(mContext, R.color.color_fafafa)));
        }
        if (null != item.getReply_list()&&item.getReply_list().size()!= 0) {
            // A fresh reply adapter is built on every bind with showall false, so its getItemCount
            // caps the visible replies at LOADMORE_NUM (3).
            CommentAreaLiveReplyAdaper mCommentAreaLiveReplyAdaper = new CommentAreaLiveReplyAdaper(item.getReply_list());
            rv_replylist.setLayoutManager(new LinearLayoutManager(mContext));
            rv_replylist.setAdapter(mCommentAreaLiveReplyAdaper);
            rv_replylist.setVisibility(View.VISIBLE);
            // The position is an index into getReply_list(). This matches because the inner
            // adapter shows the leading items of that same list in order. The reply's comm_uuid
            // becomes "parentuuid", so the new comment is sent as an answer to that reply.
            mCommentAreaLiveReplyAdaper.setOnItemClickListener((adapter, view, position) -> {
                Bundle mBundle = new Bundle();
                mBundle.putString("uuid", artUuid);
                mBundle.putString("parentuuid", "" + item.getReply_list().get(position).getComm_uuid());
                mBundle.putString("username", "" + item.getReply_list().get(position).getUser_name());
                readyGo(SendCommentActivity.class, mBundle);

                // Posted right after the comment screen is started, so EventBus subscribers learn
                // of the switch.
                EventBus.getDefault().post(new NopasueVideoEvent());
            });
            // An empty or null re_num hides the label even though replies are present.
            if (TextUtils.isEmpty(item.getRe_num())) {
                tv_all_re_num.setVisibility(View.GONE);
            } else {
                // The threshold of 3 matches the inner adapter's cap. For example, re_num "5"
                // shows "共5条回复 >", while "3" hides the label because all three replies are already
                // visible. re_num must parse as an int here.
                if (Integer.parseInt(item.getRe_num()) > 3) {
                    tv_all_re_num.setText("共" + item.getRe_num() + "条回复 >");
                    tv_all_re_num.setVisibility(View.VISIBLE);
                } else {
                    tv_all_re_num.setVisibility(View.GONE);
                }
            }

        } else {
            // Without replies, both the inner list and the count label are hidden, whatever re_num
            // says.
            tv_all_re_num.setVisibility(View.GONE);
            rv_replylist.setVisibility(View.GONE);
        }

        // tv_all_re_num的点击
        tv_all_re_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("uuid", artUuid);
                mBundle.putSerializable("mCommentListBean", item);
                mBundle.putSerializable("mShareModel", mShareModel);
                readyGo(LiveReplyListActivity.class, mBundle);
            }
        });
    }

    /**
     * Convenience overload that navigates with no extras.
     */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * Starts the target from mContext. When that context is an Activity, SendCommentActivity opens
     * with no animation (0, 0) and every other class gets the forward enter/exit animations. A
     * non-Activity context gets no transition override, because overridePendingTransition exists
     * only on Activity and must follow startActivity.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        if (mContext instanceof Activity) {
            if (null != clazz.getName() && (SendCommentActivity.class.getName().equals(clazz.getName()))) {
                ((Activity) mContext).overridePendingTransition(0, 0);
            } else {
                ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
            }
        }
    }
}
