/*
 * First guide page: shows the guide1 image with the point view and hides the try button.
 */
package com.garlenia.bjnews.ui.featuresguide;

import com.garlenia.bjnews.R;

public class FeaturePage1 extends FeaturePage{
    @Override
    protected int getBackgroundResource() {
        return R.mipmap.guide1;
    }

    @Override
    protected boolean isShowTryIt() {
        return false;
    }

    @Override
    protected boolean isShowPoint() {
        return true;
    }
}
