/*
 * Runs phone-number registration: the user enters a phone number, password and verification code,
 * asks the server to send a code, then submits. init keeps the register button enabled only while
 * all three fields pass simple checks, and it throttles clicks on that button. A click stores the
 * trimmed inputs in fields that registerRequest sends, with the password hashed by SHA-512. A
 * successful reply stores the token, login flag and user object, posts LoginSuccessEvent and
 * closes the screen with RESULT_OK, while server error codes become tip texts beside the matching
 * field. The countdown on the send-code button starts only after a code request succeeds and is
 * cancelled in onDestroy.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.graphics.Paint;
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
import com.garlenia.bjnews.model.bean.VerifyCodeBean;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.widget.CountDownButton;
import com.garlenia.bjnews.widget.PasswordEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * These view fields are assigned by RegisterActivity_ViewBinding and cleared by its unbind;
     * init reads them, so binding has to happen first.
     */
    PasswordEditText etPwd;
    EditText etPhone;
    EditText etVerifycode;
    TextView tv_verifycodetips;
    TextView tv_phonetips;
    TextView tv_pwdtips;
    TextView tv_register;

    CountDownButton mCountDown;

    TextView tv_user_protocol;
    TextView tv_user_privacy;

    /**
     * Filled from the inputs on a register click (trimmed) or, for phone, on a send-code click
     * (untrimmed), and read by the two request methods.
     */
    private String phone;
    private String password;
    private String verifycode;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Underlines the protocol and privacy texts, which open web pages through onClick.
        tv_user_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_user_privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // combineLatest emits once each of the three text streams has emitted, then again on every
        // change; RxTextView.textChanges emits the current text on subscribe, so the button state
        // is set at once. The predicate needs an 11-character phone and a non-empty password and
        // code, e.g. a 10-character phone yields false and disables the button.
        Disposable disposable = Observable.combineLatest(RxTextView.textChanges(etPhone),
                RxTextView.textChanges(etPwd), RxTextView.textChanges(etVerifycode),
                (account, password, code) -> {
                    //B. 检查手机号和密码是否合格
                    if (TextUtils.isEmpty(account)) {
                        return false;
                    } else {
                        if (account.length() != 11) {
                            return false;
                        }
                    }
                    if (TextUtils.isEmpty(password)) {
                        return false;
                    }

                    if (TextUtils.isEmpty(code)) {
                        return false;
                    }
                    return true;
                }).subscribe(event -> {
            //C. 给予用户反馈
            tv_register.setEnabled(event);

        });

        // Handed to addDisposable so it can be disposed along with the activity's other
        // subscriptions.
        addDisposable(disposable);

        // throttleFirst passes the first click and drops any others within the next second, so a
        // quick double tap sends one request.
        Disposable disposable2 = RxView.clicks(tv_register)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
                    phone = etPhone.getText().toString().trim();

                    password = etPwd.getText().toString().trim();
                    verifycode = etVerifycode.getText().toString().trim();


                    // The enable check does not trim, so a password made only of spaces enables
                    // the button; here it trims to empty, so the tip and toast appear and no
                    // request is sent.
                    if (TextUtils.isEmpty(password)) {
                        setPwdErrorMsg("密码不能为空");
                        showToast("密码不能为空");
                        return;
                    }

                    registerRequest();


                });
        addDisposable(disposable2);

    }

    private void registerRequest() {
        showLoading();
        // The password is sent only as its SHA-512 hash from EncryptUtils, and the phone and code
        // are sent as typed apart from trimming.
        HttpManager.getInstance().createReq(ApiStore.class)
                .mobileRegister(phone, "" + EncryptUtils.SHA512(password), verifycode, "2")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The request's Disposable joins the activity's others through
                        // addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String message) {
                        showToast("" + message);


                        EventBus.getDefault().post(new LoginSuccessEvent());

                        // Saves the session through SPUtils under "auth-token" and "islogined"
                        // plus the whole user object, then returns RESULT_OK to the caller and
                        // closes.
                        SPUtils.save("auth-token", data.getToken());
                        SPUtils.save("islogined", true);
                        SPUtils.putObject(data);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        showToast("" + e.getMsg());

                        // Codes 101, 502 and 503 fall through to the phone tip, and 103 and 104 go
                        // to the code tip; any other code gets only the toast above.
                        switch (e.getCode()) {
                            case 101:

                            case 502:

                            case 503:
                                setPhoneErrorMsg(e.getMsg());
                                break;

                            case 103:

                            case 104:
                                setVerifycodeErrorMsg(e.getMsg());
                                break;

                        }


                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }


    /**
     * All three tip setters follow one rule: a null or empty message clears the tip, otherwise it
     * is wrapped in full-width parentheses, e.g. "X" becomes "（X）".
     */
    private void setPhoneErrorMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tv_phonetips.setText("");
            return;
        }
        tv_phonetips.setText("（" + msg + "）");
    }

    private void setPwdErrorMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tv_pwdtips.setText("");
            return;
        }
        tv_pwdtips.setText("（" + msg + "）");
    }

    private void setVerifycodeErrorMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tv_verifycodetips.setText("");
            return;
        }
        tv_verifycodetips.setText("（" + msg + "）");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and the go-to-login text both just finish this activity.
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_gotologin:
                finish();
                break;
            case R.id.cdb_send_verifycode:
                // The phone is not trimmed here, so spaces count toward the required 11
                // characters, e.g. one space plus ten digits passes this check.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入11位手机号");
                    return;
                }
                sendAuthCodeRequest();
                break;
            case R.id.tv_user_protocol:
                // Each policy text opens WebShowActivity with its page address under the "url"
                // key.
                Bundle protocolBundle = new Bundle();
                protocolBundle.putString("url", "http://portal.example/details/proto/agreement.html");
                readyGo(WebShowActivity.class, protocolBundle);
                break;
            case R.id.tv_user_privacy:
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("url", "http://portal.example/details/proto/privacy.html");
                readyGo(WebShowActivity.class, privacyBundle);
                break;

        }

    }

    /**
     * Requests a code for the stored phone with type "login". On success it shows the server
     * message and starts the countdown on the send button. Failure codes 101, 502 and 503 set the
     * phone tip, and any other code shows nothing.
     */
    private void sendAuthCodeRequest() {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .sendMobileCode(phone, "login")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<VerifyCodeBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(VerifyCodeBean bean, String message) {
                        showToast("" + message);
                        mCountDown.start();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        switch (e.getCode()) {
                            case 101:
                            case 502:
                            case 503:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a field already cleared; a countdown still running is cancelled
        // before super.onDestroy().
        if (null != mCountDown) {
            if (!mCountDown.isFinished()) {
                mCountDown.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        // activity_register must contain every id bound in RegisterActivity_ViewBinding.
        return R.layout.activity_register;
    }
}
