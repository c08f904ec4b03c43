/*
 * Shows a fixed layout whose back button closes the screen; init does no setup, and onClick is
 * reached through PremissIntrdouceActivity_ViewBinding.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;

public class PremissIntrdouceActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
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
        return R.layout.activity_premiss_intrdouce;
    }
}
