/*
 * Supplies a ViewPager with one news-column fragment per channel and uses the channel names as tab
 * titles. The fragment list and the title list share positions, so they must match in length and
 * order. Fragment changes go through setFragments. It removes the current fragments from the
 * FragmentManager in one transaction, runs that transaction at once, swaps in the new list and
 * notifies the pager. Because getItemPosition returns POSITION_NONE, the pager drops and rebuilds
 * every page after that notification.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.norrovan.library.base.BaseFragment;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.ui.home.fragment.NewsColumFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    //管理Fragment
    private FragmentManager mFragmentManager;
    //大量的Fragment集合
    private ArrayList<NewsColumFragment> mFragmentList;
    private List<NewscolumBean> title = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm, List<NewsColumFragment> fragments, List<NewscolumBean> title) {
        super(fm);
        this.mFragmentManager = fm;
        this.title = title;
        mFragmentList = new ArrayList<>();
        mFragmentList.addAll(fragments);
        setFragments(mFragmentList);
    }

    public void updateData(List<NewsColumFragment> Fragments) {
        // The caller's list is copied into a new ArrayList, so later changes to it do not change
        // the pages.
        ArrayList<NewsColumFragment> mFragmentList = new ArrayList<>();
        mFragmentList.addAll(Fragments);
        setFragments(mFragmentList);
    }

    private void setFragments(ArrayList<NewsColumFragment> fragments) {
        if (this.mFragmentList != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (BaseFragment f : this.mFragmentList) {
                ft.remove(f);
            }
            ft.commit();
            // Running the pending transaction here makes the removals finish before
            // notifyDataSetChanged asks the pager for pages again.
            mFragmentManager.executePendingTransactions();
        }
        this.mFragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come only from the constructor's list, and updateData leaves them unchanged, so
        // the new fragments must still fit the old titles by position.
        return title.get(position).getChannel_name();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
