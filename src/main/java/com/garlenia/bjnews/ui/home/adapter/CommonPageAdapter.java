/*
 * Pages over a caller-owned fragment list by index, with no titles; a null list counts as zero
 * pages.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 无标题的 Fragment 分页。持有传入的同一个列表，列表变了调 notifyDataSetChanged 即可。
 */
public class CommonPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public CommonPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a page it has not yet created; an existing page
        // is found again by its tag, so replacing a list entry at a used index does not swap the
        // shown fragment.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
