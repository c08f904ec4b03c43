/*
 * Runs the phone step of password recovery. The user enters a phone number and requests a code
 * through sendAuthCodeRequest; nextStep then sends the number and code to checkMobile. A
 * successful check opens ResetPwdActivity with the returned auth_sign in a bundle and closes this
 * screen. Server errors are shown in the tip line under the phone or code field, chosen by error
 * code. The countdown button starts once a code is sent and is cancelled in onDestroy if still
 * running.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CheckMobileBean;
import com.garlenia.bjnews.model.bean.VerifyCodeBean;
import com.garlenia.bjnews.widget.CountDownButton;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

/**
 * 验证手机号，找回密码：
 * 1.输入手机号；
 * 2.验证手机号；
 * 3.获取验证码
 * 4.递交验证
 */
public class VerifyPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verifycode)
    EditText etVerifycode;
    /**
     * Started only after the server accepts a code request; onDestroy checks it.
     */
    @BindView(R.id.cdb_send_verifycode)
    CountDownButton mCountDown;
    @BindView(R.id.tv_phonetips)
    TextView tv_phonetips;
    @BindView(R.id.tv_verifycodetips)
    TextView tv_verifycodetips;

    /**
     * Set in onClick just before each request and read by the request methods.
     */
    private String phone;
    private String verifycode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void init(Bundle intentParams) {
    }
    @OnClick({R.id.iv_left, R.id.cdb_send_verifycode, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.cdb_send_verifycode:
                phone = etPhone.getText().toString();
                // Only the length is checked, and the text is not trimmed. Any 11 characters pass,
                // including spaces, while a 10-character entry shows the toast and sends nothing.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入11位手机号");
                    return;
                }
                sendAuthCodeRequest();
                break;
            case R.id.tv_next_step:
                // The phone is read again here because the field may have changed since the code
                // was sent. The same 11-character check then applies.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入11位手机号");
                    return;
                }
                // The code is checked only for being empty and is sent untrimmed.
                verifycode = etVerifycode.getText().toString();
                if (TextUtils.isEmpty(verifycode)) {
                    showToast("验证码不能为空");
                    return;
                }

                nextStep();

                break;
        }
    }

    private void nextStep() {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .checkMobile(phone,verifycode)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<CheckMobileBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(CheckMobileBean bean, String msg) {
                        showToast("" + msg);
                       // 忘记密码，前往重置密码页
                        Bundle bundle  = new Bundle();
                        // The "" + turns a null sign into the text "null", so ResetPwdActivity
                        // always finds a string under "auth_sign".
                        bundle.putString("auth_sign",""+bean.getAuth_sign());
                        readyGo(ResetPwdActivity.class,bundle);
                        // Finishing here removes this screen from the back stack, so going back
                        // from the reset screen does not return to it.
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        // Codes 101, 501 and 502 show under the phone field; 103 and 104 show
                        // under the code field. Other codes leave both tips unchanged.
                        switch (e.getCode()) {
                            case 101:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 103:
                                setVerifycodeErrorMsg(e.getMsg());
                                break;
                            case 104:
                                setVerifycodeErrorMsg(e.getMsg());
                                break;
                            case 501:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 502:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            default:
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
     * An empty message clears the tip. Otherwise it is wrapped in full-width parentheses, so "abc"
     * becomes "（abc）".
     */
    private void setPhoneErrorMsg(String msg) {
        if(TextUtils.isEmpty(msg)){
            tv_phonetips.setText("");
        }else{
            tv_phonetips.setText("（"+msg+"）");
        }
    }
    private void setVerifycodeErrorMsg(String msg) {
        if(TextUtils.isEmpty(msg)){
            tv_verifycodetips.setText("");
        }else{
            tv_verifycodetips.setText("（"+msg+"）");
        }
    }

    private void sendAuthCodeRequest() {
        showLoading();
        // Sends the number with the fixed string "reset_password".
        HttpManager.getInstance().createReq(ApiStore.class)
                .sendMobileCode(phone, "reset_password")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<VerifyCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(VerifyCodeBean bean, String msg) {
                        showToast("" + msg);
                        // The countdown starts only after a successful send, so after a failed
                        // send the button stays usable.
                        mCountDown.start();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        // For code requests, 101, 502 and 503 go to the phone tip. Other codes
                        // change nothing on screen.
                        switch (e.getCode()) {
                            case 101:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 502:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 503:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            default:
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
        //页面销毁时取消未结束的倒计时
        if (mCountDown != null && !mCountDown.isFinished()) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }


}
