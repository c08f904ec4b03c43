/*
 * Shows the stored user and lets each account detail be changed. onClick dispatches taps to the
 * gallery picker, to other screens opened for result, to the phone-change dialog or to logout.
 * Results come back through onActivityResult. A picked image goes through two requests in a row:
 * uploadHead, then changeAvatar. Every successful change rewrites the UserInfoBean kept in
 * SPUtils, calls showUserInfo to redraw from that stored copy and sets RESULT_OK. The stored bean
 * is therefore the state that all paths share. Each request's Disposable is handed to
 * addDisposable, and the loading indicator shown before a request is dismissed in that request's
 * failure or completion callback.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.SPUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.api.UploadApi;
import com.garlenia.bjnews.model.bean.Response;
import com.garlenia.bjnews.model.bean.UploadBean;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.model.bean.VerifyCodeBean;
import com.garlenia.bjnews.utils.ConstantUtils;
import com.garlenia.bjnews.widget.CountDownButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 账号信息: the signed-in user's avatar and name. The avatar is picked from the gallery, uploaded and
 * set; the phone is bound or changed; the password and the identity info open their screens; the user
 * can log out. Any change returns RESULT_OK, so MineFragment redraws its header.
 */
public class AlterHeadImageActivity extends BaseActivity {

    /**
     * onActivityResult does not tell these three codes apart. Any of them, or any other non-picker
     * code, just redraws.
     */
    private static final int REQUEST_INFO_FILL_IN = 100;
    private static final int REQUEST_BIND_PHONE = 101;
    private static final int REQUEST_ALTER_PWD = 102;

    /**
     * These views are dereferenced from init without null checks, so they must be assigned before
     * init runs.
     */
    TextView tvInforFillin;
    TextView tvBindphone;
    TextView tv_changephone;
    TextView tvAlterpwd;
    CircleImageView ivHeadiamge;
    TextView tvNickname;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_alter_head_image;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showUserInfo();
    }

    /**
     * Draws the stored user: nickname (or "未设置"), avatar, and binding a phone for an account without
     * one, changing it otherwise.
     */
    private void showUserInfo() {
        // Before any login, or after logout removes the bean, nothing is stored. An empty bean is
        // drawn then, so every view still gets a value.
        UserInfoBean infoBean = SPUtils.getObject(UserInfoBean.class);
        if (infoBean == null) {
            infoBean = new UserInfoBean();
        }
        // A null or empty nickname is shown as 未设置.
        tvNickname.setText(TextUtils.isEmpty(infoBean.getNickname()) ? "未设置" : infoBean.getNickname());
        // Both the placeholder and the error image are the not-logged-in icon, so an avatar that
        // is loading or fails to load shows that icon.
        GlideImageLoader.loadImage(mContext, infoBean.getHead_image(), ivHeadiamge, new RequestOptions().placeholder(R.mipmap.mine_notloggedin_icon).error(R.mipmap.mine_notloggedin_icon));
        // Exactly one of the two phone rows is visible. With no number the bind row shows; with
        // one, the change row shows the number inside 更换手机号（…）.
        if (TextUtils.isEmpty(infoBean.getMobile())) {
            tvBindphone.setVisibility(View.VISIBLE);
            tv_changephone.setVisibility(View.GONE);
        } else {
            tvBindphone.setVisibility(View.GONE);
            tv_changephone.setVisibility(View.VISIBLE);
            tv_changephone.setText("更换手机号（" + infoBean.getMobile() + "）");
        }
    }

    /**
     * Dispatches on the view id; ids without a case do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.circle_image_header:
                // Opens the gallery for one image, without the camera and with compression on. The
                // pick returns to onActivityResult under CHOOSE_REQUEST, which reads the
                // compressed path.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_infor_fill_in:
                readyGoForResult(TrueIdentityInfoFillinActivity.class, REQUEST_INFO_FILL_IN);
                break;
            case R.id.tv_bindphone:
                readyGoForResult(BindPhoneActivity.class, REQUEST_BIND_PHONE);
                break;
            case R.id.tv_changephone:
                showChangePhoneDialog();
                break;
            case R.id.tv_alterpwd:
                readyGoForResult(AlterpwdActivity.class, REQUEST_ALTER_PWD);
                break;
            case R.id.tv_exit_login:
                // Logging out drops what a login stored; the other settings stay.
                SPUtils.save("islogined", false);
                SPUtils.remove("auth-token");
                SPUtils.remove(SPUtils.getKey(UserInfoBean.class));
                showToast("已退出登录");
                // The caller gets RESULT_OK here, just as it does after any other change.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a screen closed without success returns early, leaving the view and
        // the result untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Uploads only when a first item exists and its compressed path is non-empty;
            // otherwise the pick is silently dropped.
            if (selectList != null && selectList.size() != 0 && !TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                uploadHead(new File(selectList.get(0).getCompressPath()));
            }
        } else {
            // Any other request code whose screen reported success: redraw from storage and pass
            // RESULT_OK on to this screen's caller.
            showUserInfo();
            setResult(RESULT_OK);
        }
    }

    /**
     * Uploads the picked picture; the reply's url and file_token then become the avatar.
     */
    private void uploadHead(File file) {
        // This indicator stays up when the upload returns a usable URL, and changeAvatar's
        // callbacks dismiss it. Here it is dismissed only on failure or when the reply has no URL.
        showLoading();
        RequestBody uploadType = RequestBody.create(MediaType.parse("text/plain"), "head");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        HttpManager.getInstance().createReq(UploadApi.class)
                .uploadHead(uploadType, part)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<UploadBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(UploadBean data, String msg) {
                        // A reply without a URL counts as a failure, since changeAvatar would have
                        // nothing to register.
                        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                            changeAvatar(data);
                        } else {
                            dismissLoading();
                            showToast("头像上传失败");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Second step of the avatar change: registers the uploaded url and file_token with the
     * account. The stored bean is updated only after the server accepts, so a failure leaves the
     * old avatar both on screen and in storage.
     */
    private void changeAvatar(final UploadBean upload) {
        HttpManager.getInstance().createReq(ApiStore.class)
                .changeAvatar(upload.getUrl(), upload.getFile_token())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Response response, String msg) {
                        showToast("" + msg);
                        UserInfoBean infoBean = SPUtils.getObject(UserInfoBean.class);
                        // With no stored bean the server-side change still stands, but nothing is
                        // saved locally and showUserInfo draws the empty bean.
                        if (infoBean != null) {
                            infoBean.setHead_image(upload.getUrl());
                            SPUtils.putObject(infoBean);
                        }
                        showUserInfo();
                        // The screen stays open for further changes; RESULT_OK only tells the
                        // caller to redraw when it closes.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Both the failure and the completion paths dismiss the indicator that
                        // uploadHead showed.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 更换手机号: the new number gets a code, and number and code replace the account's phone.
     */
    private void showChangePhoneDialog() {
        // Builds a dialog with a number field, a code field and a countdown button that sends the
        // code.
        View dialogView = View.inflate(mContext, R.layout.dialog_change_phone, null);
        final EditText etPhone = dialogView.findViewById(R.id.et_phone);
        final EditText etVerifycode = dialogView.findViewById(R.id.et_verifycode);
        final CountDownButton countDown = dialogView.findViewById(R.id.cdb_send_verifycode);
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("更换手机号")
                .setView(dialogView)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        // Stops a running countdown whenever the dialog closes, whether by cancel, a successful
        // change or back.
        dialog.setOnDismissListener(d -> {
            if (!countDown.isFinished()) {
                countDown.cancel();
            }
        });
        countDown.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            // Only emptiness and an exact length of 11 characters are checked. Input of 10 or 12
            // characters is refused before any request.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                showToast("请输入11位手机号");
                return;
            }
            // The countdown starts only once the server accepts the send, inside
            // sendChangeMobileCode.
            sendChangeMobileCode(phone, countDown);
        });
        dialog.show();
        // Set after show(), so a failed check keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            // The number is checked again on confirm, and the code must be non-empty after
            // trimming.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                showToast("请输入11位手机号");
                return;
            }
            String code = etVerifycode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("验证码不能为空");
                return;
            }
            // The dialog is passed along so that it closes only when the change succeeds.
            changeMobile(phone, code, dialog);
        });
    }

    /**
     * countDown.start runs only in onSuccess, so a refused or failed send leaves the countdown
     * unstarted.
     */
    private void sendChangeMobileCode(String phone, final CountDownButton countDown) {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .sendMobileCode(phone, ConstantUtils.PRODUCT_CODE_CHANGE_MOBILE)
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
                        countDown.start();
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

    /**
     * On success the new number is written into the stored bean, the dialog closes, and the change
     * row redraws with the new number. On failure the dialog stays open with its input.
     */
    private void changeMobile(final String phone, String code, final AlertDialog dialog) {
        showLoading();
        HttpManager.getInstance().createReq(ApiStore.class)
                .repMobile(phone, code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Response response, String msg) {
                        showToast("" + msg);
                        UserInfoBean infoBean = SPUtils.getObject(UserInfoBean.class);
                        // With no stored bean the local copy is not updated, and showUserInfo
                        // falls back to the empty bean.
                        if (infoBean != null) {
                            infoBean.setMobile(phone);
                            SPUtils.putObject(infoBean);
                        }
                        dialog.dismiss();
                        showUserInfo();
                        setResult(RESULT_OK);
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
}
