package com.garlenia.bjnews.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garlenia.bjnews.R;
import com.norrovan.library.base.BaseActivity;

/**
 * Hosts one tab fragment the way MainActivity hosts its tabs: a BaseActivity with the main layout,
 * the fragment added into realtabcontent (the fragment's class name comes in the "fragment" extra).
 */
public class TabHostActivity extends BaseActivity {

    public static Intent intent(Context context, Class<? extends Fragment> fragment) {
        return new Intent(context, TabHostActivity.class).putExtra("fragment", fragment.getName());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"));
        getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, fragment, "tab").commitNow();
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T fragment() {
        return (T) getSupportFragmentManager().findFragmentByTag("tab");
    }
}
