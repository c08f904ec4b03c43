/*
 * Shows a cache-cleared notice. init puts the optional "message" extra into tvMessage, or a fixed
 * text when it is missing or empty. onClick closes the screen when the confirm button or the root
 * layout is tapped.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;

/**
 * Tells that the cache was cleared: shows the extra "message" (e.g. "已清理1.2MB缓存!") until it is
 * closed.
 */
public class FinishClearAcheActivity extends BaseActivity {

    TextView tvMessage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_finish_clear_ache;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // There may be no extras at all; a null bundle is handled the same as an empty message.
        String message = bundle == null ? null : bundle.getString("message");
        tvMessage.setText(TextUtils.isEmpty(message) ? "缓存已清理!" : message);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
            case R.id.rl_root:
                finish();
                break;
        }
    }
}
