/*
 * Offers a share sheet for promoting the app: init builds one ShareModel with a fixed title and
 * description and the URL stored under "shareurl", and onClick sends each tapped icon to a
 * platform. Four of the five platform branches first check that the target app is installed, and
 * all five check that the model's fields are non-empty. Then share() wraps the model in a UMWeb
 * card and hands it to ShareAction, with mShareListener as the callback. The link icon skips the
 * model and copies the stored URL to the clipboard, while onActivityResult passes results on to
 * UMShareAPI.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.ShareModel;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class RecommendShareActivity extends BaseActivity {
    /**
     * Built once in init; share() and isShareContentCompleted() read it, and nothing in this class
     * changes it afterwards.
     */
    private ShareModel mShareModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the URL saved under the "shareurl" key; the copy-link branch of onClick reads the
        // same key again, so both paths use one stored value.
        String shareUrl = SPUtils.getString("shareurl");

        mShareModel = new ShareModel();
        mShareModel.setDesc("好内容都在内蒙古头条APP！");
        mShareModel.setTitle("内蒙古头条");
        // Concatenating with "" makes the field a String; a null result becomes the four-character
        // text "null" rather than an empty string.
        mShareModel.setUrl("" + shareUrl);
    }

    @Override
    protected void initImmersionBar() {
        // Sets dark icons on the status and navigation bars and does not make the content fit the
        // system windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(false)
                .init();
    }

    //分享
    private void share(SHARE_MEDIA shareMedia) {
        // Each share builds a fresh web card with the launcher icon as thumbnail and the model's
        // URL, title and description as link, heading and summary; the SHARE_MEDIA argument picks
        // the target, and results arrive in mShareListener.
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher_icon);
        UMWeb web = new UMWeb(mShareModel.getUrl());
        web.setTitle(mShareModel.getTitle());
        web.setThumb(image);
        web.setDescription(mShareModel.getDesc());

        new ShareAction(this)
                .setPlatform(shareMedia)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
    }


    //分享结果回调
    private UMShareListener mShareListener = new UMShareListener() {
        // onStart does nothing; each of the other three callbacks calls dismissLoading, and only
        // onError adds a failure toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissLoading();
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoading();
        }
    };

    /**
     * Handles all seven icons wired by RecommendShareActivity_ViewBinding and dispatches on the
     * view id; a missing app is reported before empty content is.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_qq:
                // If UMShareAPI reports that the target app is absent, a toast explains why and no
                // permission request or share is attempted.
                if (!UMShareAPI.get(App.getAppContext()).isInstall(RecommendShareActivity.this,
                        SHARE_MEDIA.QQ)) {
                    ToastUtils.showToast("尚未安装QQ,安装后可分享");
                    return;
                }
                // Only the QQ branch asks for storage write permission, and its content check and
                // share run inside the callback after the answer; a denial shows a toast and
                // shares nothing.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                if (!isShareContentCompleted()) {
                                    ToastUtils.showToast("分享内容不能为空");
                                    return;
                                }
                                share(SHARE_MEDIA.QQ);
                            }else {
                                showToast("您暂无存储权限~");
                            }
                        });


                // The break runs right after subscribing, so the QQ share may happen later, when
                // the permission result is emitted.
                break;
            case R.id.iv_share_sina:
                if (!UMShareAPI.get(App.getAppContext()).isInstall(RecommendShareActivity.this,
                        SHARE_MEDIA.SINA)) {
                    ToastUtils.showToast("尚未安装微博,安装后可分享");
                    return;
                }
                if (!isShareContentCompleted()) {
                    ToastUtils.showToast("分享内容不能为空");
                    return;
                }
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_share_wechat:
                if (!UMShareAPI.get(App.getAppContext()).isInstall(RecommendShareActivity.this,
                        SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }
                if (!isShareContentCompleted()) {
                    ToastUtils.showToast("分享内容不能为空");
                    return;
                }
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_wechat_circle:
                // This branch tests for the SHARE_MEDIA.WEIXIN app, the same test as the plain
                // chat branch, but shares to WEIXIN_CIRCLE.
                if (!UMShareAPI.get(App.getAppContext()).isInstall(RecommendShareActivity.this,
                        SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast("尚未安装微信,安装后可分享");
                    return;
                }
                if (!isShareContentCompleted()) {
                    ToastUtils.showToast("分享内容不能为空");
                    return;
                }
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_share_message:
                // SMS has no install check; only the content check guards it.
                if (!isShareContentCompleted()) {
                    ToastUtils.showToast("分享内容不能为空");
                    return;
                }
                share(SHARE_MEDIA.SMS);
                break;
            case R.id.iv_share_link: {
                // Copies the value stored under "shareurl" directly, not mShareModel's URL, so no
                // content check applies to this branch.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText(null, "" + SPUtils.getString("shareurl"));
                cmb.setPrimaryClip(myClip);
                showToast("分享链接已复制到剪切板~");
                break;
            }
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    /**
     * Returns false when the model is missing or any of URL, title or description is null or
     * empty; e.g. a stored URL of "" gives "" + "" = "" and fails here, even though the title and
     * description are fixed non-empty texts.
     */
    private boolean isShareContentCompleted() {
        if (mShareModel == null) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getUrl())) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getTitle())) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getDesc())) {
            return false;
        }
        return true;
    }

    //分享回调处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first, then passes every activity result to UMShareAPI, which uses it to
        // finish share flows that return to this activity.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain all seven ids bound in RecommendShareActivity_ViewBinding,
        // because each lookup there is required.
        return R.layout.activity_recommend_share;
    }
}
