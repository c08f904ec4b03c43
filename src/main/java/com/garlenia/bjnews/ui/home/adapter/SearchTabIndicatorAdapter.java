/*
 * Builds the tab row for search results: one ColorFlipPagerTitleView per SearchcolumBean, titled
 * with its getTitle, plus a rounded line indicator in the theme color. The tab count follows the
 * list size, and tapping a tab moves the shared ViewPager to that same index, so the beans must be
 * in the same order as the pager's pages.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Dimension;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.norrovan.library.utils.DensityUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.SearchcolumBean;
import com.garlenia.bjnews.widget.ColorFlipPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @describe:搜尋結果頻道tab的標準開場  滑動跟隨狀態
 */
public class SearchTabIndicatorAdapter extends CommonNavigatorAdapter {

    /**
     * The caller's list is stored without a copy; each tab reads its title from the bean at its
     * index.
     */
    private List<SearchcolumBean> mShowTabBeans;


    private ViewPager mViewPager;

    public SearchTabIndicatorAdapter(List<SearchcolumBean>maShowTabBeans, ViewPager viewPager) {
        mShowTabBeans=maShowTabBeans;
        mViewPager=viewPager;
    }

    @Override
    public int getCount() {
        return mShowTabBeans.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        // 30dp of padding on the left and right widens each tab beyond its text, so short titles
        // still give a large touch area.
        simplePagerTitleView.setPadding(DensityUtils.dip2px(context,30),0,DensityUtils.dip2px(context,30),0);
        simplePagerTitleView.setTextSize(Dimension.SP,15);
        // Concatenation shows a null title as the text null rather than passing null to the view.
        simplePagerTitleView.setText(""+mShowTabBeans.get(index).getTitle());
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_3535));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_themecolor));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab index and page index are the same number, so tapping the third tab selects
                // page 2.
                mViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // 2dp is converted to pixels once and used as both the bar thickness and its corner
        // radius.
        final int lineHeight= DensityUtils.dip2px(context, 2);
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line width follows the title text, not the padded tab width.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setRoundRadius(lineHeight);
        indicator.setLineHeight(lineHeight);
        // The start edge accelerates and the end edge decelerates (factor 2), so during a swipe
        // the line stretches before it settles under the new tab.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context,R.color.color_themecolor));
        return indicator;
    }
}
