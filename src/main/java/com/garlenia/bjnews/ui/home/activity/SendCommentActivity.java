/*
 * Shows a CommentDialog as the screen's only interface and posts the text it sends through
 * ApiStore.comment, using ids read from the intent. A send first checks the stored login flag,
 * then rejects empty text, then commits. On success the activity returns RESULT_OK, closes the
 * dialog and finishes. Closing the dialog also finishes the activity. The keyboard watcher is
 * registered, but both of its callbacks are empty.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.ui.home.fragment.CommentDialog;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.utils.KeyboardWatcher;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.disposables.Disposable;

public class SendCommentActivity extends BaseActivity implements KeyboardWatcher.SoftKeyboardStateListener {
    /**
     * uuid and parentuuid come from the intent extras and are passed unchanged as the comment
     * request's target ids.
     */
    private String uuid;
    private String parentuuid;
    private String username;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The launching intent must carry extras, since getString is called on them directly.
        Bundle extras = getIntent().getExtras();
        uuid = extras.getString("uuid");
        parentuuid = extras.getString("parentuuid");
        username = extras.getString("username");
        KeyboardWatcher softKeyboardStateWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
        softKeyboardStateWatcher.addSoftKeyboardStateListener(this);
        // The dialog is created only when this field is still null, so an existing instance is
        // reused.
        if (mCommentDialog == null) {
            mCommentDialog = new CommentDialog();
        }
        // The listener is attached before show so that both send and dismiss reach this activity
        // from the first interaction.
        mCommentDialog.setOnSendCommentListener(new CommentDialog.OnSendCommentListener() {
            @Override
            public void sendComment(String commentValue) {
                // A missing "islogined" flag counts as logged out. Video playback is paused and
                // the login screen opens, while the dialog stays up.
                if (!SPUtils.getBoolean("islogined", false)) {
                    GSYVideoManager.onPause();
                    ToastUtils.showToast("请先登录！");
                    readyGo(PwdLoginActivity.class);
                } else {
                    // isEmpty is true for null and "", but whitespace such as "  " is not empty
                    // and still goes to commit.
                    if (TextUtils.isEmpty(commentValue)) {
                        showToast("评论内容不能为空！");
                    } else {
                        commit(commentValue);
                    }
                }


            }

            @Override
            public void dismiss() {
                // Dismissing the dialog ends the whole screen, because the dialog is its only
                // content.
                finish();
            }
        });
        mCommentDialog.show(this.getFragmentManager(), "CommentDialog");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Null until init runs. The success callback null-checks it before dismissing.
     */
    CommentDialog mCommentDialog;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private void commit(String comment) {
        // The loading indicator stays up until onComplete or onFailure hides it. onSuccess itself
        // never hides it.
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class).comment(comment, uuid, parentuuid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is handed to the base class through addDisposable so
                        // that it tracks the request.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Response response, String stateMsg) {
                        // Appending "" gives a String even when stateMsg is null, so a null
                        // message shows as the toast "null".
                        showToast(stateMsg + "");
                        // The result is set before finish so that a caller waiting for a result
                        // sees RESULT_OK.
                        setResult(Activity.RESULT_OK);
                        if (mCommentDialog != null)
                            mCommentDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after a successful onSuccess, which is where the loading started in
                        // commit gets hidden.
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                    }
                });
    }
}
