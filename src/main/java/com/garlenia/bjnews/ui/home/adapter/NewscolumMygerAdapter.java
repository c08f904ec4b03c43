/*
 * Serves one NewsColumFragment per NewscolumBean held in a private list, on top of
 * OpenPagerAdapter. Callers change the list through setNewData, addData, remove and the move
 * methods, which call notifyDataSetChanged. The getItemData, dataEquals and getDataPosition hooks
 * let the base match existing pages to beans, treating beans with the same channel name as the
 * same page.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.ui.home.fragment.NewsColumFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewscolumMygerAdapter extends OpenPagerAdapter<NewscolumBean> {

    /**
     * The adapter keeps its own list, so later changes to the caller's list do not reach the pager
     * until setNewData is called.
     */
    private List<NewscolumBean> mNewscolumBeans=new ArrayList<>();
    public NewscolumMygerAdapter(FragmentManager fm, List<NewscolumBean> newscolumBeans) {
        super(fm);
        mNewscolumBeans.clear();
        // A null list gives an empty pager, but setNewData has no such check and throws on null.
        if (newscolumBeans!=null){
            mNewscolumBeans.addAll(newscolumBeans);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return NewsColumFragment.newInstance(mNewscolumBeans.get(position));
    }

    @Override
    protected NewscolumBean getItemData(int position) {
        return mNewscolumBeans.get(position);
    }

    @Override
    protected boolean dataEquals(NewscolumBean newscolumBean, NewscolumBean data) {
        // Two beans count as the same page when their channel names are equal; a null channel name
        // on the first bean throws.
        return newscolumBean.getChannel_name().equals(data.getChannel_name());
    }

    @Override
    protected int getDataPosition(NewscolumBean newscolumBean) {
        // Uses the list's indexOf, so this depends on NewscolumBean's own equals rather than the
        // channel-name match above, and gives -1 when the bean is absent.
        return mNewscolumBeans.indexOf(newscolumBean);
    }

    @Override
    public int getCount() {
        return mNewscolumBeans.size();
    }
    public NewsColumFragment getCurrentFragmentItem() {
        // The cast holds because getItem only ever creates NewsColumFragment pages.
        return (NewsColumFragment) getCurrentPrimaryItem();
    }

    public void setNewData(List<NewscolumBean> channelBeanList) {
        mNewscolumBeans.clear();
        mNewscolumBeans.addAll(channelBeanList);
        notifyDataSetChanged();
    }

    public void addData(NewscolumBean data) {
        mNewscolumBeans.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, NewscolumBean data) {
        mNewscolumBeans.add(position, data);
        notifyDataSetChanged();
    }


    public void remove(int position) {
        mNewscolumBeans.remove(position);
        notifyDataSetChanged();
    }

    public void moveData(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) return;
        // This swaps the two entries instead of shifting the ones between them: moving 0 to 2 in
        // [A,B,C] gives [C,B,A].
        Collections.swap(mNewscolumBeans, fromPosition, toPosition);
        notifyDataSetChanged();
    }

    public void moveDataToFirst(int position) {
        // Remove followed by insert shifts the others down: moving position 2 in [A,B,C] gives
        // [C,A,B].
        NewscolumBean channelBean = mNewscolumBeans.remove(position);
        mNewscolumBeans.add(0, channelBean);
        notifyDataSetChanged();
    }

    public void updateByPosition(int position, NewscolumBean data) {
        // Positions outside 0..size-1 are ignored without error.
        if (position < 0 || mNewscolumBeans.size() <= position) return;
        mNewscolumBeans.set(position, data);
        getCachedFragmentByPosition(position);
    }

    public NewsColumFragment getCachedFragmentByPosition(int position) {
        return (NewsColumFragment) getFragmentByPosition(position);
    }
}
