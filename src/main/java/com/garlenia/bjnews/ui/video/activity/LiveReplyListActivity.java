/*
 * Shows one comment and the replies to it, using extras passed in when the screen opens. init
 * reads the article uuid, the comment bean and the share data from the intent. It fills the header
 * views from the bean, then requests the replies for that comment's comm_uuid and builds the list
 * once they arrive. Clicks from the bound views reach onClick, which closes the screen, shares
 * after storage permission is granted, or opens SendCommentActivity. A reply there goes to the
 * shown comment, or to whichever reply in the list was tapped.
 */
package com.garlenia.bjnews.ui.video.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseNoUIObserver;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;
import com.garlenia.bjnews.ui.video.adapter.CommentAreaLiveReplyTwoAdaper;
import com.garlenia.bjnews.utils.ShareHelper;
import com.luck.picture.lib.permissions.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveReplyListActivity extends BaseActivity {
    /**
     * LiveReplyListActivity_ViewBinding assigns these view fields from the layout and sets them
     * back to null in its unbind. This class only reads them.
     */
    CircleImageView ivHeader;
    TextView tv_comment_content;
    RecyclerView rv_replylist;
    LinearLayout ly_content_gravityhandle;
    TextView tv_comment_name;
    TextView tv_comment_time;

    private String articleUuid;
    private CommentListBean mCommentListBean;
    /**
     * Starts as an empty ShareModel, but init replaces it with the mShareModel extra whenever the
     * intent carries extras.
     */
    private ShareModel mShareModel = new ShareModel();
    private ShareHelper mShareHelper = new ShareHelper();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_reply_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is bound and no reply request is made.
        if (bundle != null) {
            articleUuid = bundle.getString("uuid");
            mCommentListBean= (CommentListBean) bundle.getSerializable("mCommentListBean");
            mShareModel= (ShareModel) bundle.getSerializable("mShareModel");
            // Binding runs only after mCommentListBean is set, because bindDataOnView and
            // getReplyList both read its fields.
            bindDataOnView(mCommentListBean);
        }
    }

    /**
     * Handles clicks for the four views wired in LiveReplyListActivity_ViewBinding.
     * ly_content_gravityhandle and tv_writecomment_living share the reply branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_share_living:
                // The share popup opens only after storage permission is granted. If it is
                // refused, a toast is shown instead.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Reports the share through the pv request with fixed labels and the
                        // article uuid. The response is ignored, and the popup opens without
                        // waiting for it. Concatenating with an empty string turns a null uuid
                        // into the text "null".
                        HttpManager.getInstance().createReq(ApiStore.class)
                                .pv("bjnews", "share", "article_detail", "android", "" + articleUuid)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new BaseNoUIObserver<Response>() {
                                    @Override
                                    public void onSuccess(Response response, String s) {

                                    }
                                });
                        mShareHelper.showPopupWindow(mContext, mShareModel);
                    } else {
                        showToast("您暂无存储权限~");
                    }
                });
                break;
            case R.id.ly_content_gravityhandle:
            case R.id.tv_writecomment_living:
                // The reply targets the shown comment: parentuuid is its comm_uuid and username is
                // its author. Each value is made a string by concatenation, so a null becomes
                // "null".
                Bundle bundle = new Bundle();
                bundle.putString("uuid", articleUuid);
                bundle.putString("parentuuid", mCommentListBean.getComm_uuid() + "");
                bundle.putString("username", mCommentListBean.getUser_name() + "");
                readyGo(SendCommentActivity.class,bundle);
                break;
        }
    }



    /**
     * Fills the header from the bean, formatting add_time with TimeUtil.formatDateYMDHM, and only
     * then starts loading the replies.
     */
    private void bindDataOnView(CommentListBean mCommentListBean) {
        Glide.with(mContext).load(mCommentListBean.getHead_image()).into(ivHeader);
        tv_comment_content.setText(mCommentListBean.getContent());
        tv_comment_name.setText(mCommentListBean.getUser_name());
        tv_comment_time.setText(TimeUtil.formatDateYMDHM(mCommentListBean.getAdd_time()));
        getReplyList();
    }

    /**
     * Loads the replies for the shown comment by its comm_uuid, running through
     * RxSchedulersHelper.io_main. The subscription is handed to addDisposable in onSubscribe.
     */
    private void getReplyList() {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .getReplyList(mCommentListBean.getComm_uuid()+"")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<CommentListBean>>() {


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(List<CommentListBean> mCommentListBeans, String s) {
                        dismissLoading();
                        // A null or empty list leaves rv_replylist as the layout set it. The list
                        // is filled and made visible only when at least one reply exists.
                        if (null != mCommentListBeans&&mCommentListBeans.size()!=0) {
                            // The divider is added only while the list has none, so a repeated
                            // load does not stack dividers. It is a line of size 1 in
                            // color_E7E7E7, with a 55dp left margin and no right margin.
                            if (rv_replylist.getItemDecorationCount()==0){
                                HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                                        .colorResId(R.color.color_E7E7E7)
                                        .size(1)
                                        .margin(DensityUtils.dip2px(mContext, 55), 0)
                                        .build();
                                rv_replylist.addItemDecoration(divider);
                            }
                            // Each successful load sets a new adapter and layout manager,
                            // replacing any earlier ones.
                            CommentAreaLiveReplyTwoAdaper mCommentAreaTwoAdaper = new CommentAreaLiveReplyTwoAdaper(mCommentListBeans);
                            rv_replylist.setLayoutManager(new LinearLayoutManager(mContext));
                            rv_replylist.setAdapter(mCommentAreaTwoAdaper);
                            rv_replylist.setVisibility(View.VISIBLE);
                            // Tapping reply i opens SendCommentActivity with that reply's
                            // comm_uuid and author as the parent, keeping the same article uuid.
                            mCommentAreaTwoAdaper.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("uuid", articleUuid);
                                bundle.putString("parentuuid", mCommentListBeans.get(i).getComm_uuid() + "");
                                bundle.putString("username", mCommentListBeans.get(i).getUser_name() + "");
                                readyGo(SendCommentActivity.class,bundle);
                            });

                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();

                    }
                });
    }
}
