/*
 * Feeds a MagicIndicator CommonNavigator for a topic list: getCount sizes the strip from the
 * SpecialListBean list, getTitleView builds one flip-color title per entry, and getIndicator
 * supplies the underline. Taps do not change pages here; the tapped position is handed to the
 * PostionOnlistener, so page switching is left to whoever supplied that listener.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.norrovan.library.utils.DensityUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.SpecialListBean;
import com.garlenia.bjnews.myinterface.PostionOnlistener;
import com.garlenia.bjnews.widget.ColorFlipPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 专题的顶部菜单
 */
public class SpecialTabIndicatorAdapter extends CommonNavigatorAdapter {

    /**
     * Held by reference; getCount and getTitleView read it directly, so it must not be null and
     * must hold an entry for every position the navigator asks for.
     */
    private List<SpecialListBean> mShowTabBeans;
    private PostionOnlistener mPostionOnlistener;
    /**
     * Chooses only the unselected title color: true gives color_353535, false gives color_A8A8A8.
     */
    private boolean isFromNPC;

    public SpecialTabIndicatorAdapter(boolean isFromNPC, List<SpecialListBean> showTabBeans, PostionOnlistener postionOnlistener) {
        this.mShowTabBeans = showTabBeans;
        this.mPostionOnlistener = postionOnlistener;
        this.isFromNPC = isFromNPC;
    }

    @Override
    public int getCount() {
        return mShowTabBeans.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        //菜单数据
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        // Entry 0 still counts toward getCount and keeps its position, but its title is GONE so it
        // takes no room in the strip; position 1 is the first title shown.
        if (position == 0) {
            colorFlipPagerTitleView.setVisibility(View.GONE);
        } else {
            colorFlipPagerTitleView.setVisibility(View.VISIBLE);
        }
        colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Concatenating with an empty string turns a null module name into the text null instead
        // of throwing.
        colorFlipPagerTitleView.setText(mShowTabBeans.get(position).getModule_name() + "");
        if (isFromNPC) {
            colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_353535));
        } else {
            colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_A8A8A8));
        }
        colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_themecolor));
        colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the captured position, e.g. tapping the third title sends 2; the
                // listener must be non-null or the tap throws.
                mPostionOnlistener.onclik(position);
            }
        });
        return colorFlipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        //指示器
        int lineHeight = DensityUtils.dip2px(context, 2);
        // Mode 1 sizes the line to the title's content width, unlike the fixed-width line of the
        // video strip.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        //设置显示线条的宽高
        indicator.setMode(1);
        indicator.setRoundRadius(lineHeight);
        indicator.setLineHeight(lineHeight);
        // 设置线条的填充动画
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        //设置颜色
        indicator.setColors(ContextCompat.getColor(context, R.color.color_themecolor));
        return indicator;
    }
}
