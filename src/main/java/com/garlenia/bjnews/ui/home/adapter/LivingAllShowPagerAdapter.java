/*
 * Adds page titles to CommonPageAdapter, read from a separate list at the same index as the
 * fragment.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 直播详情的“图文直播 / 直播留言”两页，标题与页按下标对应
 */
public class LivingAllShowPagerAdapter extends CommonPageAdapter {

    private final List<String> mTitles;

    public LivingAllShowPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or List.get throws for the later
        // pages.
        return mTitles.get(position);
    }
}
