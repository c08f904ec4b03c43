/*
 * Builds the tab strip for a list of title strings: one bold title view per string and a
 * fixed-width underline under the selected tab. Unlike a listener-based adapter, a tap switches
 * the given ViewPager straight to the tapped index, so the titles and the pages must share the
 * same order.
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
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.widget.BoldPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 视频频道的顶部菜单
 */
public class VideoTabIndicatorAdapter extends CommonNavigatorAdapter {
    private List<String> mTitles;
    /**
     * Target of tab taps; the title at index i selects page i, so the title list must follow the
     * page order.
     */
    private ViewPager mViewPager;

    public VideoTabIndicatorAdapter(List<String> titles, ViewPager viewPager) {
        this.mTitles = titles;
        this.mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        //菜单数据
        BoldPagerTitleView boldPagerTitleView = new BoldPagerTitleView(context);
        boldPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Adds 25dp on the left and right, converted to pixels through App's context, which widens
        // each tab and its touch area; top and bottom padding stay 0.
        boldPagerTitleView.setPadding(DensityUtils.dip2px(App.getAppContext(), 25), 0, DensityUtils.dip2px(App.getAppContext(), 25), 0);
        boldPagerTitleView.setText(mTitles.get(position) + "");
        boldPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_787878));
        boldPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_themecolor));
        boldPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the pager directly, e.g. tapping the title at index 1 shows page 1.
                mViewPager.setCurrentItem(position);
            }
        });
        return boldPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        //指示器
        int lineHeight = DensityUtils.dip2px(context, 2);
        int lineW = DensityUtils.dip2px(context, 20);
        // Mode 2 makes the library draw the line at the fixed lineW of 20dp centred under the
        // title, instead of stretching it to the title width as the topic strip's mode 1 does.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        //设置显示线条的宽高
        indicator.setMode(2);
        indicator.setRoundRadius(lineHeight);
        indicator.setLineHeight(lineHeight);
        indicator.setLineWidth(lineW);
        // 设置线条的填充动画
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        //设置颜色
        indicator.setColors(ContextCompat.getColor(context, R.color.color_themecolor));
        return indicator;
    }
}
