/*
 * Shows a choice dialog as a bottom-anchored window and reports the pick to the caller as result
 * code 1 or 2, then closes. Cancel, back or a tap outside close it without calling setResult, so
 * the caller sees RESULT_CANCELED. Every close plays the popup_out exit animation.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;

public class AlterSexActivity extends BaseActivity {

    Button button1;

    Button button2;

    Button button3;

    @Override
    protected int getContentViewId() {
        // Window features must be requested before content is added, so this call depends on
        // getContentViewId running ahead of that step.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_alter_sex;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The window spans the screen width, wraps its content and sits at the bottom, so the
        // layout shows as a bottom sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // setFinishOnTouchOutside exists from API 11, so the call is skipped on older versions.
        if (Build.VERSION.SDK_INT >= 11) {
            this.setFinishOnTouchOutside(true);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case android.R.id.button1:
                //男
                setResult(1);
                finish();
                //第一个参数代表Activity进入动画，第二个参数代表Activity退出动画
                overridePendingTransition(0, R.anim.popup_out);
                break;
            case android.R.id.button2:
                //女
                setResult(2);
                finish();
                overridePendingTransition(0, R.anim.popup_out);
                break;
            case android.R.id.button3:
                //取消
                finish();
                overridePendingTransition(0, R.anim.popup_out);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.popup_out);
    }
}
