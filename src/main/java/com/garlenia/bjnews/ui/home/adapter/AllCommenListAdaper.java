/*
 * Binds each comment to a row with avatar, author name, formatted time, expandable text and a like
 * count whose icon shows whether the user has liked it. Tapping the count first checks the
 * "islogined" flag from SPUtils. A logged-out user gets a toast and is sent to the password login
 * screen. A logged-in user sends a like or unlike request, picked by the item's current is_zan
 * value. On success the callback edits the same CommentListBean in place and redraws the captured
 * count view, so the data and the row stay in step without a rebind.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AllCommenListAdaper extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {
    public AllCommenListAdaper(List<CommentListBean> data) {
        // Every row uses item_all_comment, so each view id read in convert must exist in that
        // layout.
        super(R.layout.item_all_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentListBean item) {
        CircleImageView civ_header = helper.getView(R.id.iv_comment_header);
        TextView tv_comment_name = helper.getView(R.id.tv_comment_name);
        TextView tv_comment_time = helper.getView(R.id.tv_comment_time);
        final TextView tv_zan_nums = helper.getView(R.id.tv_zan_nums);
        ExpandableTextView expandTextView = helper.getView(R.id.expand_text_view);

        Glide.with(mContext).load(item.getHead_image()).into(civ_header);
        tv_comment_name.setText(item.getUser_name());
        tv_comment_time.setText(TimeUtil.formatDateYMDHM(item.getAdd_time()));
        expandTextView.setText(item.getContent());
        tv_zan_nums.setText(item.getZan());
        // Only an is_zan of exactly 1 counts as liked; any other value, including 0, shows the
        // unliked icon.
        if (1 == item.getIs_zan()) {
            tv_zan_nums.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_like_click, 0);
        } else {
            tv_zan_nums.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_like_unclick, 0);
        }
        // The listener reads item.getIs_zan() when the tap happens, not when the row is bound, so
        // once a successful request flips the flag, the next tap on the row does the opposite
        // action.
        tv_zan_nums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.getBoolean("islogined", false)) {
                    if (1 == item.getIs_zan()) {
                        cancleZan(tv_zan_nums, item);
                    } else {
                        gotoZan(tv_zan_nums, item);
                    }
                } else {
                    ToastUtils.showToast("请先登录！");
                    // The login screen is launched through this adapter's own readyGo, with
                    // mContext as the launching context.
                    readyGo(PwdLoginActivity.class);
                }
            }
        });
    }

    /**
     * Sends the unlike request with action "2" and the comment id turned into text; gotoZan sends
     * "1" for a like.
     */
    private void cancleZan(final TextView tv_zan_nums, final CommentListBean item) {
        HttpManager.getInstance().createReq(ApiStore.class)
                .commentPraise("2", item.getComm_uuid() + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is handed to the host only when mContext is a
                        // BaseActivity; otherwise only the base observer sees it.
                        if (null != mContext && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).addDisposable(d);
                        }
                    }

                    @Override
                    public void onSuccess(Response httpResponse, String msg) {
                        ToastUtils.showToast(msg);
                        // With an empty count nothing on the row changes, not even is_zan or the
                        // icon; only the toast above is shown.
                        if (TextUtils.isEmpty(item.getZan())) {
                        } else {
                            // Expects the count as decimal integer text. For example, "5" becomes
                            // 4, is stored back as "4", is_zan drops to 0 and the unliked icon is
                            // shown.
                            int i = Integer.parseInt(item.getZan());
                            i--;
                            item.setZan(i + "");
                            item.setIs_zan(0);
                            tv_zan_nums.setText(item.getZan());
                            tv_zan_nums.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_like_unclick, 0);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void gotoZan(final TextView tv_zan_nums, final CommentListBean item) {

        HttpManager.getInstance().createReq(ApiStore.class)
                .commentPraise("1", item.getComm_uuid() + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (null != mContext && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).addDisposable(d);
                        }
                    }

                    @Override
                    public void onSuccess(Response httpResponse, String msg) {
                        ToastUtils.showToast(msg);
                        if (TextUtils.isEmpty(item.getZan())) {
                        } else {
                            // Mirrors the unlike path: "5" becomes "6", is_zan becomes 1 and the
                            // liked icon is shown.
                            int i = Integer.parseInt(item.getZan());
                            i++;
                            item.setZan(i + "");
                            item.setIs_zan(1);
                            tv_zan_nums.setText(item.getZan());
                            tv_zan_nums.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_like_click, 0);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * A null bundle launches the screen with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // The transition is overridden right after startActivity so the forward enter and exit
        // animations apply to this launch; a non-Activity context gets the default animation.
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter, R.anim.bjnews_activity_forward_exit);
        }
    }

}
