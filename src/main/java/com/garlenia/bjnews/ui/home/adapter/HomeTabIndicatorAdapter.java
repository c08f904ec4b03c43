/*
 * Builds the tab strip for the home ViewPager, with one bold title per channel and one line
 * indicator under the selected tab. The channel list is kept by reference, so getCount and the
 * titles follow whatever the list holds when the navigator asks. Tapping a title moves the
 * ViewPager to that title's position.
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
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.widget.BoldPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeTabIndicatorAdapter extends CommonNavigatorAdapter {

    private List<NewscolumBean> mShowTabBeans;
    private ViewPager mViewPager;
    private int dpPadding15 = 0;
    private int dpPadding10 = 0;

    public HomeTabIndicatorAdapter(List<NewscolumBean> showTabBeans, ViewPager viewPager) {
        mShowTabBeans = showTabBeans;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mShowTabBeans.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        // Paddings are converted from dp to pixels for the context passed on each call. The title
        // gets 10dp on its left and right.
        dpPadding15 = DensityUtils.dip2px(context, 15);
        dpPadding10 = DensityUtils.dip2px(context, 10);
        BoldPagerTitleView boldPagerTitleView = new BoldPagerTitleView(context);
        // The size is given in sp so it follows the user's font scale.
        boldPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        boldPagerTitleView.setPadding(dpPadding10, 0, dpPadding10, 0);
        // Appending "" turns the channel name into a String for setText.
        boldPagerTitleView.setText(mShowTabBeans.get(position).getChannel_name() + "");
        boldPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_3535));
        boldPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_themecolor));
        boldPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as a final value per title view, so each tab always jumps
                // to its own page.
                mViewPager.setCurrentItem(position);
            }
        });
        return boldPagerTitleView;

    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        int padding2 = DensityUtils.dip2px(context, 2);
        // MODE_WRAP_CONTENT sizes the line to the title text's width rather than the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(padding2);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        // The line starts moving with acceleration and stops with deceleration (factor 2) as it
        // slides between tabs.
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_themecolor));
        // The radius equals the 2dp line height, which is more than half of it, so both ends are
        // fully rounded.
        indicator.setRoundRadius(padding2);
        return indicator;
    }
}
