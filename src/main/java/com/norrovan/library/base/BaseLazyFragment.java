package com.norrovan.library.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A BaseFragment that tells when the user actually sees it: in a ViewPager (user-visible hint),
 * shown/hidden by a FragmentTransaction, inside a parent fragment that is hidden or off-page, and
 * when its activity pauses or resumes. The first time its view is seen, onFirstVisibleToUser runs
 * (the place to set up and load); later returns call onVisibleToUser, and every leave calls
 * onInvisibleToUser. A recreated view is "first" again, since its setup is gone with the old one.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean mViewCreated;
    private boolean mFirstVisible = true;
    private boolean mVisibleToUser;

    protected abstract void onFirstVisibleToUser();

    protected abstract void onVisibleToUser();

    protected abstract void onInvisibleToUser();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        mFirstVisible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        dispatchVisible(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        dispatchVisible(false);
        mViewCreated = false;
        super.onDestroyView();
    }

    private void updateVisibility() {
        dispatchVisible(mViewCreated && isResumed() && isShownToUser());
    }

    /** Visible by its own hint and hidden state and by those of every parent fragment. */
    private boolean isShownToUser() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mVisibleToUser) {
            return;
        }
        mVisibleToUser = visible;
        if (visible) {
            if (mFirstVisible) {
                mFirstVisible = false;
                onFirstVisibleToUser();
            } else {
                onVisibleToUser();
            }
        } else {
            onInvisibleToUser();
        }
        // Children that are lazy too follow their parent.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseLazyFragment) {
                    ((BaseLazyFragment) child).updateVisibility();
                }
            }
        }
    }
}
