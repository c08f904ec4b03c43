/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching intent, starting at
 * a given index, with a "page / total" label kept in step as pages change. The activity registers
 * itself as the pager's page-change listener in initData and removes itself in onDestroy. Both the
 * on-screen back button and the system back key close it with the same exit animation.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.adapter.ImagePagerAdapter;

import java.util.List;

public class PicturePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys: CURRENT_POSITION holds the zero-based start index (0 when missing) and
     * URLS holds the string array list of images.
     */
    public static final String CURRENT_POSITION = "position";
    public static final String URLS = "urls";
    /**
     * Left package-visible so the view binder can assign these views directly.
     */
    ViewPager imagePager;
    TextView tv_page;
    private List<String> urls;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_picture_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        int position = getIntent().getIntExtra(CURRENT_POSITION, 0);
        urls = getIntent().getStringArrayListExtra(URLS);
        imagePager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), urls));
        imagePager.addOnPageChangeListener(this);
        imagePager.setCurrentItem(position);
        // The label is 1-based: opening at index 2 of 5 URLs passes 3 and 5 to the format string.
        tv_page.setText(getString(R.string.pageAndSizes, position + 1, urls.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the same 1-based format as initData, so swiping from index 0 to 1 changes the label
        // from 1 to 2.
        tv_page.setText(getString(R.string.pageAndSizes, position + 1, urls.size()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imagePager != null) {
            imagePager.removeOnPageChangeListener(this);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview_left_back:
                finish();
                // 0 means no animation for the activity coming back into view; only this screen
                // animates out, using a3.
                overridePendingTransition(0, R.anim.a3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Same exit path as the back button in onClick, so both ways out look the same.
        finish();
        overridePendingTransition(0, R.anim.a3);
    }
}
