/*
 * Presents a layout as a centred, full-width, content-height window without a title bar. The
 * window closes when its image or the area outside it is tapped. finish is overridden so every
 * close plays the popup_out exit animation.
 */
package com.garlenia.bjnews.ui.myservice.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;

public class WaitCodingActivity extends BaseActivity {

    ImageView iv_headiamge;




    @Override
    protected int getContentViewId() {
        // Requesting a window feature must precede installing the content view, so this relies on
        // getContentViewId being called before the layout is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        return R.layout.activity_wait_coding;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        iv_headiamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getWindow().setGravity(Gravity.CENTER);
        // setFinishOnTouchOutside exists only from API level 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 可在外部点击取消
            setFinishOnTouchOutside(true);
        }

        // The window stretches across the screen but is only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation for the screen being revealed, while popup_out animates this
        // one away.
        this.overridePendingTransition(0, R.anim.popup_out);
    }

}
