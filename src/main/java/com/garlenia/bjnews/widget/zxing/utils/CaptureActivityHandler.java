/*
 * Delivers decode results to the scan screen on the main thread: a DECODE_SUCCEEDED message whose
 * obj is a Result goes to the activity's handleDecode with its data bundle, and quitSynchronously
 * sets a flag and drops queued results so none reach the activity afterwards.
 */
package com.garlenia.bjnews.widget.zxing.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garlenia.bjnews.CaptureActivity;
import com.garlenia.bjnews.widget.zxing.camera.CameraManager;
import com.google.zxing.Result;

/**
 * 扫码界面的消息处理：识别成功的结果（what = DECODE_SUCCEEDED，obj 为 Result，data 为附加信息）
 * 交给 CaptureActivity.handleDecode。相机没有预览帧（见 CameraManager），所以实时识别不会产生结果。
 */
public class CaptureActivityHandler extends Handler {

    public static final int DECODE_SUCCEEDED = 1;

    private final CaptureActivity activity;
    private boolean isQuit;

    /**
     * @param cameraManager 相机（没有预览帧可取）
     * @param decodeMode    识别的码类型（没有实时识别，不使用）
     */
    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        // Bound to the main looper, so handleDecode runs on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (isQuit) {
            return;
        }
        // Messages with any other what, or whose obj is not a Result, are dropped without notice.
        if (message.what == DECODE_SUCCEEDED && message.obj instanceof Result) {
            Bundle bundle = message.getData();
            activity.handleDecode((Result) message.obj, bundle);
        }
    }

    /**
     * 停止处理并丢弃尚未处理的消息
     */
    public void quitSynchronously() {
        isQuit = true;
        removeMessages(DECODE_SUCCEEDED);
    }
}
