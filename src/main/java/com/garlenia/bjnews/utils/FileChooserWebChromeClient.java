/*
 * Each chooser request first ends any callback that is still waiting. It then stores the new
 * ValueCallback in the single UploadMessage and hands a GET_CONTENT chooser intent to the
 * ActivityCallBack. The result path fills in the Uris and clears the stored callback, so each
 * callback is answered at most once. Page titles are passed to the same ActivityCallBack and have
 * nothing to do with file choosing.
 */
package com.garlenia.bjnews.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页里的 input type=file：打开系统的文件选择器，选中的文件交回网页。
 * 由 Activity 发起选择（FileChooserBack），选择结果再经 getUploadMessage().onActivityResult 交回。
 */
public class FileChooserWebChromeClient extends WebChromeClient {

    public interface ActivityCallBack {
        /**
         * 用这个 Intent 启动选择器（startActivityForResult）
         */
        void FileChooserBack(Intent intent);

        void onReceivedTitle(WebView webView, String title);
    }

    /**
     * May be null; then no chooser intent is started and no titles are passed on.
     */
    private final ActivityCallBack mActivityCallBack;
    /**
     * One holder per client, shared by both chooser paths and by the activity's result handling.
     */
    private final UploadMessage mUploadMessage = new UploadMessage();

    private FileChooserWebChromeClient(ActivityCallBack activityCallBack) {
        this.mActivityCallBack = activityCallBack;
    }

    public static FileChooserWebChromeClient createBuild(ActivityCallBack activityCallBack) {
        return new FileChooserWebChromeClient(activityCallBack);
    }

    public UploadMessage getUploadMessage() {
        return mUploadMessage;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (mActivityCallBack != null) {
            mActivityCallBack.onReceivedTitle(webView, title);
        }
    }

    /**
     * 旧内核的单文件选择
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // Answers any earlier request with null before taking the new callback.
        mUploadMessage.reset();
        mUploadMessage.single = uploadFile;
        openChooser(acceptType, false);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mUploadMessage.reset();
        mUploadMessage.multiple = filePathCallback;
        String acceptType = null;
        boolean allowMultiple = false;
        if (fileChooserParams != null) {
            // Only the first accept type is used, and multiple selection is requested only in
            // MODE_OPEN_MULTIPLE.
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                acceptType = acceptTypes[0];
            }
            allowMultiple = fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
        }
        openChooser(acceptType, allowMultiple);
        // Returning true tells the WebView that this client will answer filePathCallback.
        return true;
    }

    private void openChooser(String acceptType, boolean allowMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 网页里常写 "image/*" 或 ".jpg"，后者不是 MIME 类型，按任意文件处理
        intent.setType(!TextUtils.isEmpty(acceptType) && acceptType.contains("/") ? acceptType : "*/*");
        if (allowMultiple) {
            // With EXTRA_ALLOW_MULTIPLE the picker may return several items, and these arrive as
            // ClipData.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (mActivityCallBack != null) {
            // createChooser makes the system show an app picker with the given title.
            mActivityCallBack.FileChooserBack(Intent.createChooser(intent, "选择文件"));
        }
    }

    /**
     * 等待选择结果的网页回调。取消或没有选中时也要回调 null，否则网页里的文件控件不能再次使用。
     */
    public static class UploadMessage {
        /**
         * At most one of these two fields is set at a time, because every request resets both
         * before setting its own.
         */
        private ValueCallback<Uri> single;
        private ValueCallback<Uri[]> multiple;

        private void reset() {
            // 上一次选择还没有回调时先以取消结束它
            deliver(null);
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                // Several picks arrive in ClipData, while a single pick may come only through
                // getData, so ClipData is checked first. Example: two chosen images give a
                // two-element array.
                if (clipData != null && clipData.getItemCount() > 0) {
                    result = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        result[i] = clipData.getItemAt(i).getUri();
                    }
                } else if (data.getData() != null) {
                    result = new Uri[]{data.getData()};
                }
            }
            deliver(result);
        }

        private void deliver(Uri[] result) {
            if (single != null) {
                // The single-file callback receives only the first Uri; any further picks are not
                // passed to it.
                single.onReceiveValue(result == null ? null : result[0]);
                single = null;
            }
            if (multiple != null) {
                multiple.onReceiveValue(result);
                // Clearing after delivery stops a later reset or result from answering the same
                // callback again.
                multiple = null;
            }
        }
    }
}
