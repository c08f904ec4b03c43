/*
 * Pages through a list of image URLs, creating one ImageFragment for a URL when the pager asks for
 * that position. A null list is replaced by an empty one, so the pager then shows no pages.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garlenia.bjnews.ui.home.fragment.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentPagerAdapter {
    private List<String> urls;


    public ImagePagerAdapter(FragmentManager fm,List<String> urls) {
        super(fm);
        this.urls = urls == null ? new ArrayList<String>() : urls;
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // each page's fragment is built once and then reused.
        return ImageFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls.size();
    }

}
