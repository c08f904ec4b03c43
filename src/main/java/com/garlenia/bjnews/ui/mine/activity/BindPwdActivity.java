/*
 * Asks for a password twice and sends both to the server together with the auth_sign taken from
 * the starting intent. onClick validates the inputs and stores them in fields. bindPassword then
 * sends the two SHA-512 digests. On success it saves the returned token and user, posts
 * LoginSuccessEvent and closes with RESULT_OK. On failure only the loading indicator is dismissed,
 * so the user can try again.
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
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.event.LoginSuccessEvent;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.widget.PasswordEditText;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号确认密码: BindPhoneActivity opens it (for result) when the server asks for the password of
 * the account behind the number, with the extra "auth_sign". A confirmed password binds the phone and
 * logs in; the screen then returns RESULT_OK.
 */
public class BindPwdActivity extends BaseActivity {

    PasswordEditText etPwd;

    PasswordEditText etRePwd;

    /**
     * Filled by onClick and read by bindPassword, so bindPassword must run after onClick has set
     * them.
     */
    private String pwd;
    private String repwd;
    /**
     * Stays null if the activity was started without extras or without the key.
     */
    private String authSign;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the key is absent, so authSign then stays null.
            authSign = bundle.getString("auth_sign");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_finish:
                // Both inputs are trimmed before the checks, so " abc " and "abc" count as equal
                // and are sent the same.
                pwd = etPwd.getText().toString().trim();
                repwd = etRePwd.getText().toString().trim();
                // The checks run in order: empty password, empty repeat, mismatch. The first that
                // fails is the only toast, and no request is made.
                if (TextUtils.isEmpty(pwd)) {
                    showToast(getString(R.string.s_pwd_no_empty));
                    return;
                }
                if (TextUtils.isEmpty(repwd)) {
                    showToast(getString(R.string.s_repwd_no_empty));
                    return;
                }
                // Equal strings give equal digests, so the server receives two identical hashes.
                if (!pwd.equals(repwd)) {
                    showToast(getString(R.string.s_pwd_no_equal_repwd));
                    return;
                }
                bindPassword();
                break;
        }
    }

    private void bindPassword() {
        showLoading();
        // Sent as SHA-512 digests, as every password of this app.
        HttpManager.getInstance().createReq(ApiStore.class)
                .bindPassword("" + EncryptUtils.SHA512(pwd), authSign, "" + EncryptUtils.SHA512(repwd))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        showToast("" + msg);
                        // With a null body nothing is stored and no event is posted, yet the
                        // screen still returns RESULT_OK below.
                        if (data != null) {
                            // The login is stored before the event, so its subscribers read it.
                            SPUtils.save("auth-token", data.getToken());
                            SPUtils.save("islogined", true);
                            SPUtils.putObject(data);
                            EventBus.getDefault().post(new LoginSuccessEvent());
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The screen stays open with its inputs for another try.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
