/*
 * Keeps an open flag and a resolution for the scan screen. openDriver takes the surface size, or
 * the display size when the surface reports none, and stores it as long edge by short edge. The
 * methods that touch the flag are synchronized, and getCameraResolution returns null until
 * openDriver has run.
 */
package com.garlenia.bjnews.widget.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码的相机。相机是设备，这里不打开真实的相机，也不出预览帧：
 * openDriver 只记下预览区域的大小，getCameraResolution 按相机的横向习惯回答这个大小
 * （x 为长边即预览的高，y 为短边即预览的宽），扫描框的换算因此与预览视图一致。
 * 从相册选图识别二维码不经过这里（CaptureActivity.decodeImage）。
 */
public class CameraManager {

    private final Context context;
    private boolean isOpen;
    private Point cameraResolution;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return isOpen;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Rect frame = holder.getSurfaceFrame();
        // A null frame counts as zero size and so falls back to the display metrics.
        int width = frame == null ? 0 : frame.width();
        int height = frame == null ? 0 : frame.height();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        // Example: a 1080×1920 portrait surface gives (1920, 1080).
        cameraResolution = new Point(Math.max(width, height), Math.min(width, height));
        isOpen = true;
    }

    public synchronized void closeDriver() {
        isOpen = false;
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }
}
