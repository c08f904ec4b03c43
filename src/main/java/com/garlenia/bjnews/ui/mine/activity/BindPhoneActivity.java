/*
 * Binds a phone number to the account in two requests: sendAuthCodeRequest asks the server for a
 * code and starts the countdown button, and nextStep submits the number with that code. Both
 * requests read fields that onClick sets just before the call, and both send server error codes to
 * tip text under the matching input. A full success saves the token, login flag and user object,
 * posts LoginSuccessEvent and closes with RESULT_OK. A result carrying an auth_sign instead opens
 * BindPwdActivity, and this screen closes only when that one returns RESULT_OK.
 */
package com.garlenia.bjnews.ui.mine.activity;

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
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.event.LoginSuccessEvent;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.model.bean.VerifyCodeBean;
import com.garlenia.bjnews.widget.CountDownButton;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {

    CountDownButton mCountDown;

    EditText etPhone;

    EditText etVerifycode;

    TextView tv_phonetips;

    TextView tv_verifycodetips;

    /**
     * Written by onClick right before a request is sent; the request methods read these values
     * rather than the inputs.
     */
    private String phone;
    private String verifycode;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.cdb_send_verifycode:
                phone = etPhone.getText().toString();
                // Only the length is checked: a 10-character entry shows the toast, while an
                // 11-character one sends the request.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    //发送验证码
                    sendAuthCodeRequest();
                } else {
                    showToast("请输入11位手机号");
                }
                break;
            case R.id.tv_next_step:
                // The phone is read again here because the text may have changed since the code
                // was sent.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入11位手机号");
                    return;
                }
                verifycode = etVerifycode.getText().toString();
                if (TextUtils.isEmpty(verifycode)) {
                    showToast("验证码不能为空");
                    return;
                }
                //下一步
                nextStep();
                break;
        }
    }

    private void nextStep() {
        showLoading();
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .bindMobile(phone, verifycode, "2")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        // Codes 101, 501 and 502 go to the phone tip, and 103 and 104 to the code
                        // tip; any other code only hides the loading indicator.
                        switch (e.getCode()) {
                            case 101:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 501:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 502:
                                setPhoneErrorMsg(e.getMsg());
                                break;
                            case 104:
                                setVerifycodeErrorMsg(e.getMsg());
                                break;
                            case 103:
                                setVerifycodeErrorMsg(e.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        // A null body leaves the screen open with no toast; the session is saved
                        // only from a non-null user.
                        if (data != null) {
                            showToast("" + msg);
                            //发送登录成功事件
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            //保存token到本地sp文件中
                            SPUtils.save("auth-token", data.getToken());
                            //标识用户为登录状态
                            SPUtils.save("islogined", true);
                            SPUtils.putObject(data);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onResultCodeWithData(int resultCode, UserInfoBean data, String msg) {
                        showToast("" + msg);
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.getAuth_sign())) {
                                Bundle bundle = new Bundle();
                                // Concatenating with an empty string makes sure a String is put in
                                // the bundle; 444 is the request code matched later in
                                // onActivityResult.
                                bundle.putString("auth_sign", ""+data.getAuth_sign());
//                                跳转到密码确认页
                                readyGoForResult(BindPwdActivity.class,444,bundle);
                            }
                        }
                    }
                });
    }

    /**
     * 手机号错误提示
     */
    private void setPhoneErrorMsg(String msg) {
        // An empty msg clears the tip; otherwise it is wrapped in full-width brackets, so "abc"
        // shows as "（abc）".
        if (TextUtils.isEmpty(msg)) {
            tv_phonetips.setText("");
        } else {
            tv_phonetips.setText("（" + msg + "）");
        }
    }

    /**
     * 验证码错误提示
     */
    private void setVerifycodeErrorMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tv_verifycodetips.setText("");
        } else {
            tv_verifycodetips.setText("（" + msg + "）");
        }
    }

    /**
     * 发送验证码请求
     */
    private void sendAuthCodeRequest() {
        showLoading();
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .sendMobileCode(phone, "band_mobile")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<VerifyCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(VerifyCodeBean data, String msg) {
                        showToast("" + msg);
                        //开启验证码计时
                        mCountDown.start();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        // Here codes 101, 502 and 503 all go to the phone tip; other codes show
                        // nothing beyond hiding the loading indicator.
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
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //绑定手机号确认页
        if (requestCode == 444 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that is still running so it does not keep working after the screen is
        // destroyed.
        if (mCountDown != null && !mCountDown.isFinished()) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_phone;
    }
}
