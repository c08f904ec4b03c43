/*
 * Runs a QR scanner. The camera preview is drawn on a SurfaceView, frames are decoded by
 * CaptureActivityHandler, and a decoded text is opened as a url in WebShowActivity before this
 * screen finishes. A gallery image picked through PictureSelector can be decoded instead, using
 * ZXing's QRCodeReader. The camera is opened either from surfaceCreated or from onResume when a
 * surface already exists. onPause stops the handler, timer, beeper and camera driver in that
 * order. initCrop maps the on-screen scan box into camera coordinates and exposes the result
 * through getCropRect.
 */
package com.garlenia.bjnews;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.widget.zxing.camera.CameraManager;
import com.garlenia.bjnews.widget.zxing.utils.BeepManager;
import com.garlenia.bjnews.widget.zxing.utils.CaptureActivityHandler;
import com.garlenia.bjnews.widget.zxing.utils.InactivityTimer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import butterknife.BindView;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final String TAG = "--CaptureActivity-";

    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;
    @BindView(R.id.capture_crop_view)
    RelativeLayout captureCropView;
    @BindView(R.id.capture_container)
    RelativeLayout captureContainer;
    @BindView(R.id.tv_close_activity)
    TextView tv_close_activity;
    @BindView(R.id.tv_goto_localpic)
    TextView tv_goto_localpic;

    /**
     * Built after the camera opens and dropped in onPause and onResume; it is null while the
     * camera is closed.
     */
    private CaptureActivityHandler handler;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume opens the camera itself only
     * when this flag shows the surface is still there.
     */
    private boolean isHasSurface = false;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    /**
     * Scan box in camera coordinates; it stays null until initCrop runs after a successful open.
     */
    private Rect mCropRect = null;

    /**
     * Besides returning the layout, this adds the keep-screen-on flag, so the display stays lit
     * while scanning.
     */
    @Override
    protected int getContentViewId() {
        //设置window不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_capture;
    }
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)    //解决状态栏和布局重叠问题，默认为false，
                .init();  //必须调用方可沉浸式
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_close_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_goto_localpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPictureSelector();
            }
        });

        // The activity receives surface callbacks, which open the camera once the preview surface
        // exists.
        capturePreview.getHolder().addCallback(this);
        // Only builds the helpers and the CameraManager; the driver itself opens later in
        // initCamera(SurfaceHolder).
        initCamera();
    }

    /**
     * Opens a gallery that allows one image, with camera capture off and compression on, and
     * returns the choice to onActivityResult under CHOOSE_REQUEST.
     */
    public void goToPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void initCamera() {
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        //扫描动画初始化
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        // The scan line slides from the top of its parent down to 90% of its height over 4.5 s,
        // repeats forever (-1) and restarts from the top each time.
        animation.setDuration(4500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        captureScanLine.startAnimation(animation);

        cameraManager = new CameraManager(getApplication());
    }

    @Override
    protected void onResume() {
        SurfaceView surfaceView = capturePreview;
        if (surfaceView != null) {
            // Clearing the handler makes initCamera build a fresh one for this resume.
            handler = null;
            // If the surface outlived the pause, surfaceCreated will not fire again, so the camera
            // is reopened here; otherwise surfaceCreated does it.
            if (isHasSurface) {
                initCamera(surfaceView.getHolder());
            }
        }
        if (inactivityTimer != null) {
            inactivityTimer.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            // The decode handler is stopped synchronously first, before the camera driver is
            // closed below.
            handler.quitSynchronously();
            handler = null;
        }
        if (inactivityTimer != null) {
            inactivityTimer.onPause();
        }
        if (beepManager != null) {
            beepManager.close();
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        if (capturePreview != null) {
            // Unregisters this activity from the surface callbacks added in init.
            capturePreview.getHolder().removeCallback(this);
        }
        super.onDestroy();
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera then throws IllegalStateException for it.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        isHasSurface = true;
        initCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isHasSurface = false;
    }

    /**
     * Called with a decoded frame: it records activity for the inactivity timer, plays the beep
     * and vibration, then opens the text after 800 ms through the handler's queue.
     */
    public void handleDecode(final Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleText(rawResult.getText()); //返回扫描结果
            }
        }, 800);
    }

    /****
     * 处理扫描结果
     */
    private void handleText(String rult) {
        MyLogger.e("---text---", rult);
        // Empty text keeps the scanner open and shows a toast; any other text is passed on as the
        // url with ShowHtmlTitle true, and this screen finishes.
        if (TextUtils.isEmpty(rult)) {
            ToastUtils.showToast("扫描内容为空");
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", rult +"");
            mBundle.putBoolean("ShowHtmlTitle",true);
            readyGo(WebShowActivity.class,mBundle);
            finish();
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // cameraManager is null only before init has run, so an early call returns quietly.
        if (cameraManager == null) {
            return;
        }
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Both onResume and surfaceCreated can reach this point, so a call while the driver is
        // already open is ignored.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Reuses an existing handler; onResume nulls it, so each resume normally builds a new
            // one.
            if (handler == null) {
                // 768: decode mode passed to the decode handler
                handler = new CaptureActivityHandler(this, cameraManager, 768);
            }
            // Runs only after openDriver succeeded, because it reads the camera resolution.
            initCrop();
        } catch (IOException ioe) {
            // Open and crop failures are logged and not rethrown.
            Log.w(TAG, "Unexpected error initializing camera", ioe);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
    }

    public Rect getCropRect() {
        return mCropRect;
    }

    /**
     * 初始化截取的矩形区域
     */
    private void initCrop() {
        // The resolution's axes are swapped here: width comes from y and height from x.
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;
        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        // The box position is taken relative to the window.
        captureCropView.getLocationInWindow(location);
        int cropLeft = location[0];
        int cropTop = location[1];
        int cropWidth = captureCropView.getWidth();
        int cropHeight = captureCropView.getHeight();
        /** 获取布局容器的宽高 */
        int containerWidth = captureContainer.getWidth();
        // Each box value is scaled by camera size over container size. For example, with a
        // 1080-wide camera frame, a 1440-wide container and a box at left 180 that is 720 wide, x
        // = 180*1080/1440 = 135 and width = 540. Integer division truncates, and a container width
        // or height of 0 throws ArithmeticException.
        int containerHeight = captureContainer.getHeight();
        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标*/
        int y = cropTop * cameraHeight / containerHeight;

        /** 计算最终截取的矩形的宽度*/
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度*/
        int height = cropHeight * cameraHeight / containerHeight;
        /** 生成最终的截取的矩形 */
        mCropRect = new Rect(x, y, width + x, height + y);
    }


    /**
     * 获取状态栏高度
     **/
    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 从相册选择图片后解析其中的二维码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick is handled; cancelling leaves the scanner running.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The compressed copy is decoded because the selector was opened with compress(true);
            // only the first item is used, since selection is single.
            String path = selectList.get(0).getCompressPath();
            decodeImage(path);
        }
    }

    /**
     * Decodes on the caller's thread: the file is loaded as a Bitmap, and its ARGB pixels are
     * copied into a width*height int array. They are then binarised by HybridBinarizer and read by
     * QRCodeReader.
     */
    public void decodeImage(String path) {
        Result result = null;
        try {
            showLoading();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                QRCodeReader reader1 = new QRCodeReader();
                // decode throws when no QR code is found; that lands in the catch block, which
                // shows the failure toast.
                result = reader1.decode(binaryBitmap);
            } else {
                ToastUtils.showToast(getString(R.string.str_qr_reader_failure));
            }
            dismissLoading();
            if (result != null) {
                ToastUtils.showToast(getString(R.string.str_qr_reader_success));
                String result_path = result.getText();
                // Success goes through the same handleText path as a camera scan, so this screen
                // finishes and opens the url.
                handleText(result_path);
                MyLogger.e(TAG, "--- file" + result_path);
            } else {
                ToastUtils.showToast(getString(R.string.str_qr_reader_failure));
            }
        } catch (Exception e) {
            // Any exception, such as an unreadable image or no code found, dismisses the loader
            // and shows the failure toast.
            ToastUtils.showToast(getString(R.string.str_qr_reader_failure));
            dismissLoading();
            MyLogger.e(TAG, "abc Error while creating temp file");
            e.printStackTrace();
        }
    }
}
