/*
 * Renders replies inside a comment row, each as an avatar, a single text "name: content" (or
 * "name回复@target: content" for replies to replies) and an optional source badge. The list is
 * truncated to LOADMORE_NUM entries unless showall is set. After each bind, a posted runnable
 * reads the wrapped line count and aligns the row's content accordingly.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.CommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAreaLiveReplyAdaper extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {
    /**
     * Cap applied by getItemCount while showall is false. The parent adapter's hard-coded
     * threshold of 3 for its "all replies" label matches it.
     */
    public static final int LOADMORE_NUM = 3;

    /**
     * setShowall only flips this flag. Callers must refresh the adapter themselves for the item
     * count to change.
     */
    private boolean showall = false;
    public CommentAreaLiveReplyAdaper(List<CommentListBean> mNewsContentBean) {
        super(R.layout.item_commentarea_livereply, mNewsContentBean);
    }

    @Override
    public int getItemCount() {
        // Examples: 5 replies with showall false give 3 rows, 2 replies give 2, and 5 replies with
        // showall true give 5.
        if(mData.size()>=LOADMORE_NUM&&!showall){
            return LOADMORE_NUM;
        }else {
            return mData.size();
        }
    }

    public boolean isShowall() {
        return showall;
    }

    public void setShowall(boolean showall) {
        this.showall = showall;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        CircleImageView iv_comment_header = helper.getView(R.id.iv_comment_header);
        TextView tv_comment_content = helper.getView(R.id.tv_comment_content);
        LinearLayout ly_content_gravityhandle = helper.getView(R.id.ly_content_gravityhandle);
        ImageView iv_weibo_icon = helper.getView(R.id.iv_weibo_icon);

        Glide.with(mContext)
                .load(item.getHead_image())
                .into(iv_comment_header);
        if(item.getParent_uuid().equals(item.getRoot_uuid())) {
            tv_comment_content.setText(item.getUser_name() + ":\u2000" + item.getContent());
        }else {
            tv_comment_content.setText(item.getUser_name() + "回复" + "@" + item.getAt_user_name() + ":\u2000" + item.getContent());
        }
        // 判断是否微博
        if ("3".equals(item.getData_from())) {
            iv_weibo_icon.setVisibility(View.VISIBLE);
        } else {
            iv_weibo_icon.setVisibility(View.GONE);
        }

        // getLineCount is only meaningful after layout, so the check is posted to run once the
        // TextView has been laid out with the new text. One line centers vertically beside the
        // avatar, while wrapped text is pinned to the top.
        tv_comment_content.post(new Runnable() {
            @Override
            public void run() {
                // 行数，行数从1开始
                int lineCount = tv_comment_content.getLineCount();
                if(1 == lineCount){
                    ly_content_gravityhandle.setGravity(Gravity.CENTER_VERTICAL);
                }else{
                    ly_content_gravityhandle.setGravity(Gravity.TOP);
                }
            }
        });
    }

}
