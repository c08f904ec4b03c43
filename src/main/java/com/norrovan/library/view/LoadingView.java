/*
 * Loading dialog without a close control. onCreate inflates the layout and calls init, which sizes
 * the window to the screen height minus the status bar, removes dimming and builds a
 * frame-sequence animation. show starts that animation and dismiss stops it. Back presses use the
 * default Dialog behavior, which cancels because the dialog is cancelable.
 */
package com.norrovan.library.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norrovan.library.R;
import com.norrovan.library.utils.AnimationsContainer;
import com.norrovan.library.utils.ScreenUtils;

public class LoadingView extends Dialog {
    private AnimationsContainer.FramesSequenceAnimation mAnimation;
    /**
     * The constructor's context, used in init to read the screen and status bar heights.
     */
    private Context mcontex;

    public LoadingView(Context context) {
        this(context, R.style.LoadingDialog);
    }

    public LoadingView(Context context, int theme) {
        super(context, theme);
        mcontex = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_view);
        // -1 sizes resolve to MATCH_PARENT through the else branches, and the height is then
        // replaced by setLayout below.
        init(-1, -1, Gravity.CENTER);
    }

    /**
     * 初始化Dialog
     *
     * @param width
     * @param height
     * @param gravity
     */
    private void init(float width, float height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 0 means WRAP_CONTENT, a value in (0,1] is a share of the display size, and anything else
        // is raw pixels.
        if (width == 0) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (width > 0 && width <= 1) {
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * width);
        } else {
            params.width = (int) width;
        }
        if (height == 0) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (height > 0 && height <= 1) {
            params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * height);
        } else {
            params.height = (int) height;
        }
        params.verticalMargin = -0.1F;
        window.setAttributes(params);
        window.setDimAmount(0);
        getWindow().setGravity(gravity);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        int screenHeight = ScreenUtils.getScreenHeight(mcontex);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(mcontex);
        // A zero difference falls back to MATCH_PARENT.
        int h = screenHeight - statusBarHeight;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h == 0 ?
                ViewGroup.LayoutParams.MATCH_PARENT : h);

        startAnim();
    }

    private void startAnim() {
        ImageView imageView = findViewById(R.id.loading);
        mAnimation = AnimationsContainer.getInstance().createAnim(imageView, R.array.loading_view, 14);
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so mAnimation exists by the time it is
        // started.
        super.show();
        if (mAnimation != null) mAnimation.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss before the dialog was ever created.
        if (mAnimation != null) mAnimation.stop();
    }
}
