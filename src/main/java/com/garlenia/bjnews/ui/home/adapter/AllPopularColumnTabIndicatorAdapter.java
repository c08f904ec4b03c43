/*
 * Builds the tab strip of a CommonNavigator for the popular-column pager, with one bold title per
 * HotcolumBean and a rounded line under the selected tab. The titles and their count come from the
 * list passed in, which is kept by reference. Tapping a title moves the shared ViewPager to that
 * title's index.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.norrovan.library.utils.DensityUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.widget.BoldPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AllPopularColumnTabIndicatorAdapter extends CommonNavigatorAdapter {
    private List<HotcolumBean> mShowTabBeans;
    private ViewPager mViewPager;

    public AllPopularColumnTabIndicatorAdapter(List<HotcolumBean> mShowTabBeans, ViewPager mViewPager) {
        this.mShowTabBeans = mShowTabBeans;
        this.mViewPager = mViewPager;
    }

    @Override
    public int getCount() {
        // One title is built per list entry, at indices 0 through size - 1, so the list must not
        // be null.
        return mShowTabBeans.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Appending "" turns a null column name into the text "null" instead of passing null to
        // setText.
        simplePagerTitleView.setText(mShowTabBeans.get(index).getColumn_name() + "");
        // Unselected titles use color_3535; the selected one uses the theme colour, the same
        // colour as the indicator line.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_3535));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_themecolor));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(index);
            }
        });
        // The first tab has no left padding, so its text lines up with the strip's leading edge.
        // Every other tab gets 10dp on both sides, which leaves 20dp between neighbouring titles.
        if (index == 0) {
            simplePagerTitleView.setPadding(0, 0, UIUtil.dip2px(context, 10), 0);
        } else {
            simplePagerTitleView.setPadding(UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10), 0);
        }
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The same 2dp value sets both the line's thickness and its corner radius.
        int padding = DensityUtils.dip2px(context, 2);
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setRoundRadius(padding);
        indicator.setLineHeight(padding);
        // The two ends of the line have separate interpolators, so they move at different rates
        // while a page is swiped.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_themecolor));
        return indicator;
    }
}
