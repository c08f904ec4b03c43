package com.norrovan.library.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norrovan.library.R;
import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.AnimationsContainer;
import com.norrovan.library.utils.ScreenUtils;

/**
 * Loading dialog of a video page: the video's cover where the player will be, with the loading
 * animation on it, over the page below the status bar. Like LoadingView, the back key closes it
 * and touches outside do not.
 */
public class VideoLoadingView extends Dialog {
    private AnimationsContainer.FramesSequenceAnimation mAnimation;
    private final Context mContext;
    private final String mCoverUrl;

    public VideoLoadingView(Context context, String coverUrl) {
        super(context, R.style.LoadingDialog);
        mContext = context;
        mCoverUrl = coverUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_video_loading_view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setDimAmount(0);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        int h = ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : h);

        ImageView cover = findViewById(R.id.iv_video_cover);
        if (!TextUtils.isEmpty(mCoverUrl)) {
            GlideImageLoader.loadImage(mContext, mCoverUrl, cover, true);
        }
        ImageView loading = findViewById(R.id.loading);
        mAnimation = AnimationsContainer.getInstance().createAnim(loading, R.array.loading_view, 14);
    }

    @Override
    public void show() {
        super.show();
        // The first show() runs onCreate, which makes the animation.
        if (mAnimation != null) mAnimation.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mAnimation != null) mAnimation.stop();
    }
}
