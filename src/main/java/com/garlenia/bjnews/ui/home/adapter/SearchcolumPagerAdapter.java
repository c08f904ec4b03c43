package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garlenia.bjnews.model.bean.SearchcolumBean;

import java.util.List;

/**
 * 搜索结果按类别分页，标题为类别名，与页按下标对应
 */
public class SearchcolumPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<SearchcolumBean> mSearchcolumBeans;

    public SearchcolumPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<SearchcolumBean> searchcolumBeans) {
        super(fm);
        this.mFragments = fragments;
        this.mSearchcolumBeans = searchcolumBeans;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mSearchcolumBeans.get(position).getTitle();
    }
}
