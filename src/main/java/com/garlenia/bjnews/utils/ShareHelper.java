/*
 * Builds a share sheet in code and shows it at the bottom of the activity's window.
 * showPopupWindow stores the activity and the ShareModel in fields that the button handlers read
 * later, so a new call replaces them. Each platform button goes through shareTo, which checks the
 * app is installed and the content is complete before building a UMWeb page and starting the
 * ShareAction. The copy button puts only the url on the clipboard. Both close the sheet only after
 * their action goes through; a failed check shows a toast and leaves the sheet open.
 */
package com.garlenia.bjnews.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.ShareModel;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹窗：从屏幕底部弹出各平台按钮。与各详情页自己的分享按钮规则相同：
 * 先检查平台应用是否安装，再检查分享内容（链接不能为空），然后通过分享 SDK 分享网页。
 */
public class ShareHelper {

    /**
     * These fields are set by showPopupWindow and read by the click handlers; they stay set after
     * the sheet closes.
     */
    private PopupWindow mPopupWindow;
    private ShareModel mShareModel;
    private Activity mActivity;

    public void showPopupWindow(Context context, ShareModel shareModel) {
        // Anything other than a running Activity shows nothing, because the sheet is placed on the
        // activity's window.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        mActivity = (Activity) context;
        mShareModel = shareModel;
        // Closes a sheet left from an earlier call, so only one is on screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dip2px(mActivity, 12);
        root.setPadding(padding, padding, padding, 0);

        LinearLayout platforms = new LinearLayout(mActivity);
        platforms.setOrientation(LinearLayout.HORIZONTAL);
        // Each button has width 0 and weight 1, so the five buttons share the row's width evenly.
        platforms.addView(button("微信", v -> shareTo(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN, "微信")), weight());
        platforms.addView(button("朋友圈", v -> shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, "微信")), weight());
        platforms.addView(button("QQ", v -> shareTo(SHARE_MEDIA.QQ, SHARE_MEDIA.QQ, "QQ")), weight());
        platforms.addView(button("微博", v -> shareTo(SHARE_MEDIA.SINA, SHARE_MEDIA.SINA, "微博")), weight());
        platforms.addView(button("复制链接", v -> copyLink()), weight());
        root.addView(platforms, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(mActivity);
        line.setBackgroundColor(0xFFEEEEEE);
        // A 1px-high divider between the platform row and the cancel button.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(button("取消", v -> dismiss()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Focusable, with a background and outside touch enabled, the sheet closes on a tap
        // outside it or on the back key.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        // The single-argument setTextSize takes sp.
        tv.setTextSize(15);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dip2px(mActivity, 14);
        tv.setPadding(0, padding, 0, padding);
        tv.setOnClickListener(listener);
        return tv;
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * @param platform     分享目标
     * @param installCheck 需要安装的应用（朋友圈与微信是同一个应用）
     */
    private void shareTo(SHARE_MEDIA platform, SHARE_MEDIA installCheck, String appName) {
        // The install check runs first, so a missing app is reported even when the content is also
        // incomplete.
        if (!UMShareAPI.get(App.getAppContext()).isInstall(mActivity, installCheck)) {
            ToastUtils.showToast("尚未安装" + appName + ",安装后可分享");
            return;
        }
        if (!isShareContentCompleted()) {
            ToastUtils.showToast("分享内容不能为空");
            return;
        }
        // The thumbnail is always the app icon; ShareModel supplies only the url, title and
        // description.
        UMImage image = new UMImage(mActivity, R.mipmap.ic_launcher_icon);
        UMWeb web = new UMWeb(mShareModel.getUrl());
        web.setTitle(mShareModel.getTitle());
        web.setThumb(image);
        web.setDescription(mShareModel.getDesc());
        new ShareAction(mActivity)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
        // Closes right after the share starts; the outcome arrives later in mShareListener.
        dismiss();
    }

    private void copyLink() {
        if (!isShareContentCompleted()) {
            ToastUtils.showToast("分享内容不能为空");
            return;
        }
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the url is copied; the title and description are not.
        cmb.setPrimaryClip(ClipData.newPlainText(null, mShareModel.getUrl()));
        ToastUtils.showToast("分享链接已复制到剪切板~");
        dismiss();
    }

    /**
     * 标题与描述为空时用默认文字补上，所以只有链接为空才算内容不完整
     */
    private boolean isShareContentCompleted() {
        // The defaults are written into the stored model itself, so they stay for later shares of
        // the same model.
        if (mShareModel == null || TextUtils.isEmpty(mShareModel.getUrl())) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getTitle())) {
            mShareModel.setTitle("内蒙古头条客户端");
        }
        if (TextUtils.isEmpty(mShareModel.getDesc())) {
            mShareModel.setDesc("好新闻 无止境");
        }
        return true;
    }

    private void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Only a failure is reported to the user; start, success and cancel show nothing.
     */
    private final UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
