/*
 * Logs a user in with phone number and password. The login button is enabled only while both
 * fields pass a local check; a tap is throttled, reads the fields and calls loginRequest. The
 * reply either stores the token and user and closes the screen with RESULT_OK, or shows the
 * server's message beside the phone or password field depending on the error code. A successful
 * registration started from here also closes this screen with RESULT_OK.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PwdLoginActivity extends BaseActivity {

    /**
     * Trimmed values read at tap time; loginRequest sends these, so it must run only after the tap
     * handler has set them.
     */
    private String phone, password;
    PasswordEditText etPwd;
    EditText etPhone;
    TextView tv_login;
    TextView tv_phonetips;
    TextView tv_pwdtips;

    @Override
    protected void init(Bundle savedInstanceState) {
        // combineLatest emits once both fields have emitted, then again on each change to either;
        // RxBinding's textChanges emits the current text at once, so the button state is set
        // immediately.
        addDisposable(Observable.combineLatest(
                RxTextView.textChanges(etPhone),
                RxTextView.textChanges(etPwd),
                (charSequence, charSequence2) -> {
                    // Only the length is checked, not that it is digits: a 10-character entry
                    // keeps the button off, while 11 characters plus any password turn it on.
                    if (TextUtils.isEmpty(charSequence) || charSequence.length() != 11) {//手机号
                        return false;
                    } else if (TextUtils.isEmpty(charSequence2)) {//密码
                        return false;
                    } else {

                        return true;
                    }
                }
        ).subscribe(
                aBoolean -> tv_login.setEnabled(aBoolean)
        ));
        addDisposable(RxView.clicks(tv_login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    phone = etPhone.getText().toString().trim();
                    password = etPwd.getText().toString().trim();
                    // The enable check uses untrimmed text, so a password of only spaces enables
                    // the button but trims to empty here and shows this error.
                    if (TextUtils.isEmpty(password)) {
                        setPwdErrorMsg("密码不能为空");
                        showToast("密码不能为空");
                        return;
                    } else {
                        loginRequest();
                    }
                }));
    }

    private void loginRequest() {
        showLoading();
        HttpManager
                .getInstance()
                .createReq(ApiStore.class)
                .login(phone, EncryptUtils.SHA512(password) + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String msg) {
                        showToast(msg + "");
                        //登录成功发送通知
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        // The token and a logged-in flag go into SPUtils under these keys, and the
                        // whole user bean is stored by putObject.
                        SPUtils.save("auth-token", userInfoBean.getToken());
                        SPUtils.save("islogined", true);
                        SPUtils.putObject(userInfoBean);
                        // RESULT_OK lets the caller know that login succeeded.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Failure dismisses the loading dialog here and always toasts the message;
                        // the listed codes also put it under the phone field, the password field,
                        // or both, and other codes get only the toast.
                        dismissLoading();
                        showToast(e.getMsg() + "");
                        switch (e.getCode()) {
                            case 101:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 102:
                                setPwdErrorMsg(e.getMsg());
                                break;
                            case 106:
                                setPhoneErrorMsg(e.getMsg());
                                setPwdErrorMsg(e.getMsg());
                                break;
                            case 501:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 502:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                        }
                    }
                });
    }

    /**
     * An empty or null message clears the tip; otherwise it is wrapped in full-width parentheses.
     */
    private void setPhoneErrorMsg(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            tv_phonetips.setText("");
        } else {
            tv_phonetips.setText("（" + errorMsg + "）");
        }
    }

    private void setPwdErrorMsg(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            tv_pwdtips.setText("");
        } else {
            tv_pwdtips.setText("（" + errorMsg + "）");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ly_gotoregister:
                // 444 is the request code that onActivityResult matches.
                readyGoForResult(RegisterActivity.class, 444);
                break;
            case R.id.tv_forgetpwd:
                readyGo(VerifyPhoneActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from RegisterActivity counts; the result is passed on so this
        // screen's caller also sees the user as logged in.
        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pwd_login;
    }
}
