/*
 * Collects the old password and a new password typed twice, checks them locally and sends the
 * change to the server. onClick validates in a fixed order and stops at the first failure with a
 * toast. Only when every check passes does modifyPassword run, reading the fields onClick has just
 * filled. On success the activity returns RESULT_OK and closes; on failure it only hides the
 * loading indicator.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.EncryptUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.widget.PasswordEditText;

import io.reactivex.disposables.Disposable;

public class AlterpwdActivity extends BaseActivity {

    PasswordEditText etPwd;

    PasswordEditText etRePwd;

    PasswordEditText et_login_oldpwd;

    /**
     * Filled by onClick just before modifyPassword reads them, so they hold the last submitted
     * values.
     */
    private String pwd;
    private String repwd;
    private String oldpwd;

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_finish:
                // Every input is trimmed, so a field containing only spaces counts as empty.
                pwd = etPwd.getText().toString().trim();
                repwd = etRePwd.getText().toString().trim();
                oldpwd=et_login_oldpwd.getText().toString().trim();
                if (TextUtils.isEmpty(oldpwd)) {
                    showToast(getString(R.string.s_pwd_no_empty));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast(getString(R.string.s_pwd_no_empty));
                    return;
                }
                if (TextUtils.isEmpty(repwd)) {
                    showToast(getString(R.string.s_repwd_no_empty));
                    return;
                }
                // For example, "abc123" and "abc124" stop here with a toast, and no request is
                // sent.
                if (!pwd.equals(repwd)) {
                    showToast("两次输入的新密码不一致");
                    return;
                }
                modifyPassword();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void modifyPassword() {
        showLoading();
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .modifyPassword(""+ EncryptUtils.SHA512(oldpwd),""+EncryptUtils.SHA512(repwd))
                .compose(RxSchedulersHelper.<Response>io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Passed to the activity's addDisposable so the subscription is tracked
                        // with this screen.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Response data, String msg) {
                        // The server message is shown as given; concatenating with an empty string
                        // turns a null msg into the text "null".
                        showToast("" + msg);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_alterpwd;
    }
}
