/*
 * Turns search categories into tab titles for a fragment pager. The superclass receives the
 * fragment pages, and getPageTitle reads the title of the bean at the same index, so both lists
 * must be in the same order.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garlenia.bjnews.model.bean.SearchcolumBean;

import java.util.List;

/**
 * 搜索结果按类别分页，标题为类别名，与页按下标对应
 */
public class SearchcolumPagerAdapter extends CommonPageAdapter {

    private final List<SearchcolumBean> mSearchcolumBeans;

    public SearchcolumPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<SearchcolumBean> searchcolumBeans) {
        super(fm, fragments);
        this.mSearchcolumBeans = searchcolumBeans;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no matching bean throws IndexOutOfBoundsException, so the bean list
        // needs an entry for every page.
        return mSearchcolumBeans.get(position).getTitle();
    }
}
