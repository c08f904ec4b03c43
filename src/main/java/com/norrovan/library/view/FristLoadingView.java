/*
 * Full-screen loading dialog with a background image, a frame-sequence animation and a left
 * control that closes both the dialog and its hosting activity. onCreate inflates the layout,
 * applies the background resource and calls init, which sizes the window and then creates the
 * animation. show and dismiss start and stop that animation. Dialog.show runs onCreate on first
 * display, so the animation already exists when show starts it.
 */
package com.norrovan.library.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norrovan.library.R;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.AnimationsContainer;
import com.norrovan.library.utils.ScreenUtils;

/**
 * 用于加载页面第一次加载
 */
public class FristLoadingView extends Dialog {
    private AnimationsContainer.FramesSequenceAnimation mAnimation;
    /**
     * Used to finish the activity; only the one- and three-argument constructors set it, so after
     * the two-argument constructor it is null and the instanceof checks do nothing.
     */
    private Context context;
    private ImageView iv_fristloading_left;
    private ImageView iv_middle_bg;
    /**
     * Background drawable for the middle image, replaceable through the three-argument
     * constructor.
     */
    private int resid = R.mipmap.bg_load_detail;

    public FristLoadingView(Context context, int theme) {
        super(context, theme);
    }

    public FristLoadingView(Context context) {
        this(context, R.style.LoadingDialog);
        this.context = context;
    }

    public FristLoadingView(Context context, int theme, int resid) {

        this(context, theme);
        this.context = context;
        this.resid = resid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fristloading_view);
        iv_fristloading_left = (ImageView) findViewById(R.id.iv_fristloading_left);
        iv_middle_bg = (ImageView) findViewById(R.id.iv_middle_bg);
        iv_middle_bg.setBackgroundResource(resid);
        // Tapping the left image acts like the back key: dismiss, then finish the activity if it
        // is a BaseActivity.
        iv_fristloading_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).finish();
                }
            }
        });
        // Passing -1 for both sizes takes the else branches, setting width and height to -1, the
        // value of MATCH_PARENT; the later setLayout call replaces the height anyway.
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
        // 0 means WRAP_CONTENT; a value in (0,1] is a share of the display, so 0.8 on a
        // 1080-pixel-wide display gives 864; any other value is taken as raw pixels.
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
        // The negative vertical margin offsets the centered window by a tenth of the container
        // height; dimming is removed so the content behind stays undimmed.
        params.verticalMargin = -0.1F;
        window.setAttributes(params);
        window.setDimAmount(0);
        getWindow().setGravity(gravity);
        // Outside touches do not close the dialog, and back presses go to the overridden
        // onBackPressed below.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        // The height is the screen height minus the status bar; if that comes to 0 the window
        // falls back to MATCH_PARENT.
        int h = screenHeight - statusBarHeight;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h == 0 ?
                ViewGroup.LayoutParams.MATCH_PARENT : h);

        startAnim();
    }

    private void startAnim() {
        ImageView imageView = findViewById(R.id.loading);
        // Builds the animation over the frames listed in the loading_view array, shown on the
        // loading image.
        mAnimation = AnimationsContainer.getInstance().createAnim(imageView, R.array.loading_view, 14);
    }

    @Override
    public void onBackPressed() {
        dismiss();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finish();
        }
    }

    @Override
    public void show() {
        super.show();
        if (mAnimation != null) mAnimation.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is stopped after the window closes; the null check covers a dismiss before
        // onCreate has built it.
        if (mAnimation != null) mAnimation.stop();
    }
}
