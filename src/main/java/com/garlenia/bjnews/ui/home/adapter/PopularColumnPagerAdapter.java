/*
 * Turns the hot-column list into tab titles for a fragment pager. The superclass receives the
 * fragment pages, and getPageTitle reads the column name of the bean at the same index, so both
 * lists must be in the same order.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garlenia.bjnews.model.bean.HotcolumBean;

import java.util.List;

/**
 * 热门栏目分页，标题为栏目名，与页按下标对应
 */
public class PopularColumnPagerAdapter extends CommonPageAdapter {

    private final List<HotcolumBean> mHotcolumBeans;

    public PopularColumnPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<HotcolumBean> hotcolumBeans) {
        super(fm, fragments);
        this.mHotcolumBeans = hotcolumBeans;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no matching bean throws IndexOutOfBoundsException, so the bean list
        // needs an entry for every page.
        return mHotcolumBeans.get(position).getColumn_name();
    }
}
