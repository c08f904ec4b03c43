/*
 * Shows a two-page swipeable feature guide: init fills the bound ViewPager with FeaturePage1 and
 * then FeaturePage2 through CommonPageAdapter, and the page that shows the try button is the way
 * out of the guide.
 */
package com.garlenia.bjnews.ui.featuresguide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.adapter.CommonPageAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Arrays;

public class FeatureGuideActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feature_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FeaturePage page1 = new FeaturePage1();
        FeaturePage page2 = new FeaturePage2();

        // The order of the array is the swipe order, so FeaturePage1 appears first.
        viewPager.setAdapter(new CommonPageAdapter(getSupportFragmentManager(), Arrays.asList(new Fragment[]{page1, page2})));
    }

    @Override
    protected void initImmersionBar() {
        // Status bar icons are drawn dark, and fitsSystemWindows(false) lets the pages draw under
        // the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();
    }
}
