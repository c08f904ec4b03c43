/*
 * Pages fragments keyed by per-page data. instantiateItem creates a fragment via getItem and
 * records it with getItemData in an ItemInfo, and that ItemInfo is the object the ViewPager holds.
 * Adds and removes in one pass share a transaction that finishUpdate commits at once.
 * notifyDataSetChanged remaps each created page to the index getDataPosition returns, and
 * getItemPosition reports that index, or POSITION_NONE, so the pager moves or destroys the page.
 * Subclasses must keep getDataPosition consistent with getItemData.
 */
package com.garlenia.bjnews.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 分页，每页记住它的数据。数据增删、换位后 notifyDataSetChanged：
 * 数据仍在（getDataPosition 找得到、dataEquals 相同）的页保留原 Fragment 并移到新位置，
 * 其余页移除，新位置再由 getItem 创建。
 */
public abstract class OpenPagerAdapter<T> extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * Opened by the first add or remove in an update pass and cleared in finishUpdate, so each
     * pass commits once.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;
    /**
     * 下标即页的位置；没有创建的页为 null
     */
    private List<ItemInfo<T>> mItemInfos = new ArrayList<>();

    private static class ItemInfo<D> {
        final Fragment fragment;
        final D data;
        int position;

        ItemInfo(Fragment fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }

    public OpenPagerAdapter(FragmentManager fm) {
        this.mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    protected abstract T getItemData(int position);

    protected abstract boolean dataEquals(T oldData, T newData);

    protected abstract int getDataPosition(T data);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pads with nulls so set(position) works when pages are created out of order: with size 1,
        // asking for position 3 adds three nulls, giving size 4.
        while (mItemInfos.size() <= position) {
            mItemInfos.add(null);
        }
        ItemInfo<T> info = mItemInfos.get(position);
        if (info != null) {
            return info;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mCurTransaction.add(container.getId(), fragment);
        info = new ItemInfo<>(fragment, getItemData(position), position);
        mItemInfos.set(position, info);
        return info;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup container, int position, Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove(info.fragment);
        // ItemInfo does not override equals, so indexOf finds this exact instance; after a
        // reorder, its slot may differ from the position the pager passes in.
        int index = mItemInfos.indexOf(info);
        if (index >= 0) {
            mItemInfos.set(index, null);
        }
        if (info.fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = object == null ? null : ((ItemInfo<T>) object).fragment;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs the adds and removes synchronously, so fragment views exist when the pager next
            // matches them in isViewFromObject; allowing state loss means a pass after state is
            // saved does not throw.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isViewFromObject(View view, Object object) {
        return ((ItemInfo<T>) object).fragment.getView() == view;
    }

    /**
     * 先按数据给已创建的页重新排位，再让 ViewPager 更新
     */
    @Override
    public void notifyDataSetChanged() {
        List<ItemInfo<T>> newInfos = new ArrayList<>();
        for (ItemInfo<T> info : mItemInfos) {
            if (info == null) {
                continue;
            }
            int newPosition = getDataPosition(info.data);
            // A page keeps its fragment only if its data is still found, the index is in range,
            // and the data there is equal. For example, data moved from index 2 to index 0 keeps
            // its fragment at 0.
            if (newPosition >= 0 && newPosition < getCount() && dataEquals(info.data, getItemData(newPosition))) {
                while (newInfos.size() <= newPosition) {
                    newInfos.add(null);
                }
                // If two old pages map to the same index, the first one seen keeps the slot and
                // the other falls through to POSITION_NONE.
                if (newInfos.get(newPosition) == null) {
                    info.position = newPosition;
                    newInfos.set(newPosition, info);
                    continue;
                }
            }
            info.position = POSITION_NONE;
        }
        // Pages not carried over leave the list, but the pager still holds their ItemInfo and
        // removes it through destroyItem, where indexOf then finds nothing to clear.
        mItemInfos = newInfos;
        super.notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemPosition(Object object) {
        return ((ItemInfo<T>) object).position;
    }

    public Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }

    /**
     * 已创建的该位置的 Fragment，没有时为 null
     */
    public Fragment getFragmentByPosition(int position) {
        if (position < 0 || position >= mItemInfos.size() || mItemInfos.get(position) == null) {
            return null;
        }
        return mItemInfos.get(position).fragment;
    }
}
