/*
 * Supplies a MagicIndicator CommonNavigator with one bold title tab per string in the list and a
 * single line indicator under the selected tab. The tab count follows the list size, and tapping a
 * tab moves the shared ViewPager to the same index, so the list order must match the pager's page
 * order.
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
import com.garlenia.bjnews.widget.BoldPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @describe:频道tab的标准开场  滑动跟随状态
 */
public class LiveDetailTabIndicatorAdapter extends CommonNavigatorAdapter {

    /**
     * The caller's list is stored as given, without a copy, and each tab title is read from it by
     * index; a null list makes getCount throw.
     */
    private List<String> mShowTabBeans;


    private ViewPager mViewPager;

    public LiveDetailTabIndicatorAdapter(List<String> maShowTabBeans, ViewPager viewPager) {
        mShowTabBeans=maShowTabBeans;
        mViewPager=viewPager;
    }

    @Override
    public int getCount() {
        return mShowTabBeans.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        final BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
        simplePagerTitleView.setTextSize(Dimension.SP,15);
        // String concatenation makes a null entry show as the text null rather than passing null
        // to the view.
        simplePagerTitleView.setText(""+mShowTabBeans.get(index));
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_A8A8A8));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_themecolor));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the page with the tab's own index, so tab position 2 opens pager page 2;
                // the two sequences must line up.
                mViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // 2dp is converted to pixels once and used as both the line height and the corner radius,
        // which rounds the ends of the bar.
        final int lineHeight= DensityUtils.dip2px(context, 2);
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title text rather than the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setRoundRadius(lineHeight);
        indicator.setLineHeight(lineHeight);
        // During a swipe the start edge accelerates and the end edge decelerates (factor 2), so
        // the line stretches toward the next tab before it catches up.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context,R.color.color_themecolor));
        return indicator;
    }
}
