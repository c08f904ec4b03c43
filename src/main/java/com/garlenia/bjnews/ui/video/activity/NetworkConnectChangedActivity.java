/*
 * A dialog-style screen that tells the user the connection is not Wi-Fi and returns their choice
 * to the caller. init centres the window at full width and blocks dismissal by outside touches. It
 * then builds the message from the operator name and the network type. onClick finishes with
 * result code 345 for tv_next_talk and RESULT_OK for tv_normalupdate.
 */
package com.garlenia.bjnews.ui.video.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

public class NetworkConnectChangedActivity extends BaseActivity {
    TextView tv_content;

    @Override
    protected int getContentViewId() {
        // Window features must be requested before any content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_network_connect_changed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Outside touches do not close the window, so the user has to pick one of the buttons.
            setFinishOnTouchOutside(false);
        }
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        String NetworkOperatorName = NetworkUtils.getNetworkOperatorName(mContext);
        String netType = "";
        // Types 2, 3 and 4 become the labels 2G, 3G and 4G, and any other value leaves netType
        // empty. An empty label or operator name gives the generic non-Wi-Fi text. For example,
        // type 4 with a known operator puts the operator name followed by 4G into the sentence.
        switch (NetworkUtils.getNetWorkType(mContext)) {
            case 2:
                netType = "2G";
                break;
            case 3:
                netType = "3G";
                break;
            case 4:
                netType = "4G";
                break;
        }
        if (TextUtils.isEmpty(netType) || TextUtils.isEmpty(NetworkOperatorName)) {
            tv_content.setText("当前为网络为非Wifi情况");
        } else {
            tv_content.setText("当前为" + NetworkOperatorName + netType + "网络");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_talk:
                setResult(345);
                finish();
                break;
            case R.id.tv_normalupdate:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
