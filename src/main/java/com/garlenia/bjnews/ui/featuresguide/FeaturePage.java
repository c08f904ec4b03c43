/*
 * Base fragment for one guide screen: init fills the shared fragment_feature_page layout from
 * three subclass hooks, which are the background image and whether the try button and the point
 * image are shown. Pressing the try button opens MainActivity and finishes the hosting activity.
 */
package com.garlenia.bjnews.ui.featuresguide;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norrovan.library.base.BaseFragment;
import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.BaseTextView;

public abstract class FeaturePage extends BaseFragment {
    @BindView(R.id.container)
    ImageView container;
    @BindView(R.id.iv_point)
    ImageView iv_point;
    @BindView(R.id.tryIt)
    BaseTextView tryIt;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feature_page;
    }

    @Override
    protected void init() {
        container.setImageResource(getBackgroundResource());

        // INVISIBLE rather than GONE keeps the hidden view's space, so every page lays out the
        // same way.
        tryIt.setVisibility(isShowTryIt() ? View.VISIBLE : View.INVISIBLE);
        iv_point.setVisibility(isShowPoint() ? View.VISIBLE : View.INVISIBLE);

        tryIt.setOnClickListener(v -> {
            readyGo(MainActivity.class);
            // Finishing the host takes the guide off the back stack, so Back from MainActivity
            // does not return to it.
            getActivity().finish();
        });
    }

    /**
     * Drawable resource id used as the full-page image.
     */
    protected abstract int getBackgroundResource();

    protected abstract boolean isShowTryIt();

    protected abstract boolean isShowPoint();
}
