/*
 * Supplies one HotwordDetailFragment per FiveMinuteBean to a pager, with the page count equal to
 * the list size. The list is held by reference, not copied.
 */
package com.garlenia.bjnews.ui.hotwords.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garlenia.bjnews.model.bean.FiveMinuteBean;
import com.garlenia.bjnews.ui.hotwords.fragment.HotwordDetailFragment;

import java.util.List;

public class DummyAdapter extends FragmentPagerAdapter {


    private List<FiveMinuteBean> item;


    public DummyAdapter(FragmentManager fm, List<FiveMinuteBean> item) {
        super(fm);

        this.item = item;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for that position.
        return HotwordDetailFragment.newInstance(item.get(position));
    }

    @Override
    public int getCount() {
        return item.size();
    }
}
