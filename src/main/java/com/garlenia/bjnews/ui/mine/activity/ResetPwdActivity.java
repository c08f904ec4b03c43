/*
 * Lets the user set a new password after the phone check. init reads the "auth_sign" extra from
 * the launching intent. onClick compares the two typed passwords, and resetPassword sends both as
 * SHA-512 hashes together with that sign. The pwd and repwd fields carry the trimmed input from
 * the click checks to the request, so the request must follow the checks. On success the server
 * message is shown and the screen closes.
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

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity {
    /**
     * Set by ResetPwdActivity_ViewBinding when the activity is bound and set back to null by its
     * unbind.
     */
    @BindView(R.id.et_login_pwd)
    PasswordEditText etPwd;
    @BindView(R.id.et_login_repwd)
    PasswordEditText etRePwd;

    private String pwd;
    private String repwd;

    private String authSign;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void init(Bundle intentParams) {
        // Expects the activity to be started with a bundle holding "auth_sign", as
        // VerifyPhoneActivity.nextStep does.
        authSign = getIntent().getExtras().getString("auth_sign");
    }

    @OnClick({R.id.iv_left, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_finish:
                // Trimming means input made only of spaces counts as empty and is rejected below.
                pwd = etPwd.getText().toString().trim();
                repwd = etRePwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast(getString(R.string.s_pwd_no_empty));
                    return;
                }
                if (TextUtils.isEmpty(repwd)) {
                    showToast(getString(R.string.s_repwd_no_empty));
                    return;
                }
                // The comparison uses the trimmed text, so "abc " and "abc" count as equal.
                if (!pwd.equals(repwd)) {
                    showToast(getString(R.string.s_pwd_no_equal_repwd));
                    return;
                }
                resetPassword();
                break;
        }
    }

    /**
     * 重置密码（忘记密码）
     */
    private void resetPassword() {
        showLoading();
        // Both the password and its repeat are sent as SHA-512 hashes, together with the sign read
        // in init. Since the two values are equal at this point, the two hashes are equal too.
        HttpManager.getInstance().createReq(ApiStore.class)
                .resetPassword("" + EncryptUtils.SHA512(pwd), authSign, "" + EncryptUtils.SHA512(repwd))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Passes the subscription to the activity through addDisposable, as every
                        // request in these screens does.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Response response, String msg) {
                        showToast("" + msg);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Loading is dismissed on failure here and on completion below. Success
                        // only shows the message and finishes the screen.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

}
