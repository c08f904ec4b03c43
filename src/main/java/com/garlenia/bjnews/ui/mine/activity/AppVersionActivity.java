/*
 * Shows the app name and the current version name on a screen whose only action is going back
 * through the left icon.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.AppUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;

public class AppVersionActivity extends BaseActivity {

    TextView tvAppversion;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The newline puts the name on one line and "V" plus the version name on the next.
        tvAppversion.setText("内蒙古头条\nV"+AppUtils.getVersionName(App.getAppContext()));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_app_version;
    }
}
