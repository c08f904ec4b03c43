/*
 * Turns a list of CommentListBean into comment rows that show an avatar, name, formatted time,
 * expandable text and a like count, with an icon that reflects is_zan. Tapping the count first
 * checks a saved login flag. A logged-out user gets a toast and the password login screen; a
 * logged-in user sends a like or unlike request, chosen by the item's current is_zan. On success
 * the item's count and flag change in place, the row refreshes only if it still shows that item,
 * and an optional ZancallbackOnlistener gets the comment id, new state and new count.
 */
package com.garlenia.bjnews.ui.video.adapter;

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
import com.garlenia.bjnews.myinterface.ZancallbackOnlistener;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommenListAdaper extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    /**
     * Optional listener. When it is null, a like change shows only in this adapter's data and
     * rows.
     */
    private ZancallbackOnlistener zancallbackOnlistener;

    /**
     * Hands the list to BaseQuickAdapter, which inflates item_all_comment for each row.
     */
    public CommenListAdaper(List<CommentListBean> data) {
        super(R.layout.item_all_comment,data);
    }

    public void setZancallbackOnlistener(ZancallbackOnlistener zancallbackOnlistener) {
        this.zancallbackOnlistener = zancallbackOnlistener;
    }

    /**
     * Runs for each bound row. Rows are reused, so every view is set here and the click listener
     * is replaced each time; that way a recycled row never acts on an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {

        CircleImageView iv_comment_header = helper.getView(R.id.iv_comment_header);
        TextView tv_comment_name = helper.getView(R.id.tv_comment_name);
        //时间和赞
        TextView tv_comment_time = helper.getView(R.id.tv_comment_time);
        TextView tv_zannums = helper.getView(R.id.tv_zan_nums);

        ExpandableTextView expand_text_view = helper.getView(R.id.expand_text_view);

        Glide.with(mContext).load(item.getHead_image()).into(iv_comment_header);
        tv_comment_name.setText(item.getUser_name());
        tv_comment_time.setText(TimeUtil.formatDateYMDHM(item.getAdd_time()));
        expand_text_view.setText(item.getContent());

        // The bean holds the count as text, and it is shown as-is.
        tv_zannums.setText(item.getZan());
        // Tagging the view with its item lets the request callbacks below check whether this row
        // still shows the same item after scrolling has reused it.
        tv_zannums.setTag(R.id.tv_zan_nums, item);
        // Only an is_zan of 1 shows the liked icon; any other value, 0 included, shows the unliked
        // one.
        if(1 == item.getIs_zan()){
            tv_zannums.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.home_like_click,0);
        }else {
            tv_zannums.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.home_like_unclick,0);
        }

        tv_zannums.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Login state comes from the stored "islogined" flag, which defaults to false when
                // it was never saved.
                boolean islogined = SPUtils.getBoolean("islogined", false);
                if(!islogined){
                    ToastUtils.showToast("请先登录！");
                    readyGo(PwdLoginActivity.class);
                }else {
                    // is_zan is read when the tap happens, not when the row was bound. So after a
                    // successful like, the next tap on the same row sends an unlike.
                    if(1 == item.getIs_zan()){
                        cancleZan(tv_zannums,item);
                    }else {
                        gotoZan(tv_zannums,item);
                    }
                }
            }
        });
    }

    /**
     * Sends commentPraise with action "2" for this comment's uuid. If the request fails, onFailure
     * does nothing, so the item and the row stay as they were.
     */
    private void cancleZan(TextView tv_zannums, CommentListBean item) {

        HttpManager.getInstance().createReq(ApiStore.class).commentPraise("2"
                , "" + item.getComm_uuid()).compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<Response>() {

            @Override
            public void onFailure(ApiException e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The disposable is handed to the hosting BaseActivity only when the context is
                // one. With any other context the subscription is registered nowhere.
                if (mContext != null && mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).addDisposable(d);
                }
            }

            @Override
            public void onSuccess(Response data, String message) {
                ToastUtils.showToast(message);

                // An empty count skips both the update and the callback, and a non-numeric count
                // makes parseInt throw NumberFormatException. Example: "5" becomes "4" and is_zan
                // becomes 0.
                if(!TextUtils.isEmpty(item.getZan())){

                    int zan = Integer.parseInt(item.getZan()) - 1;
                    item.setZan(""+zan);
                    item.setIs_zan(0);

                    // This is an identity check. The row refreshes only if its tag still points at
                    // this exact item; otherwise the new values appear when convert next binds
                    // that item.
                    if(tv_zannums.getTag(R.id.tv_zan_nums) == item){
                        tv_zannums.setText(item.getZan());
                        tv_zannums.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.home_like_unclick,0);
                    }

                    // The listener gets the uuid, 0 for unliked, and the new count.
                    if(null != zancallbackOnlistener){
                        zancallbackOnlistener.onclik(item.getComm_uuid(),0,zan);
                    }
                }

            }
        });
    }

    /**
     * Mirrors cancleZan with action "1" and adds one instead of subtracting: "5" becomes "6",
     * is_zan becomes 1, and the listener gets state 1.
     */
    private void gotoZan(TextView tv_zannums, CommentListBean item) {

        HttpManager.getInstance().createReq(ApiStore.class).commentPraise("1"
                , "" + item.getComm_uuid()).compose(RxSchedulersHelper.io_main()).subscribe(new BaseObserver<Response>() {
            @Override
            public void onFailure(ApiException e) {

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

            @Override
            public void onSuccess(Response data, String message) {
                ToastUtils.showToast(message);

                if(!TextUtils.isEmpty(item.getZan())){

                    int zan = Integer.parseInt(item.getZan()) + 1;
                    item.setZan(""+zan);
                    item.setIs_zan(1);

                    if(tv_zannums.getTag(R.id.tv_zan_nums) == item){
                        tv_zannums.setText(item.getZan());
                        tv_zannums.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.home_like_click,0);
                    }

                    if(null != zancallbackOnlistener){
                        zancallbackOnlistener.onclik(item.getComm_uuid(),1,zan);
                    }
                }
            }
        });

    }

    /**
     * Starts the given activity with no extras.
     */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // mContext is the adapter's context. The forward transition is applied only when that
        // context is an Activity; other contexts start the screen without it.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.bjnews_activity_forward_enter,
                    R.anim.bjnews_activity_forward_exit);
        }
    }


}
