/*
 * Second guide page: shows the guide2 image with the try button and hides the point view.
 */
package com.garlenia.bjnews.ui.featuresguide;

import com.garlenia.bjnews.R;

public class FeaturePage2 extends FeaturePage{
    @Override
    protected int getBackgroundResource() {
        return R.mipmap.guide2;
    }

    @Override
    protected boolean isShowTryIt() {
        return true;
    }

    @Override
    protected boolean isShowPoint() {
        return false;
    }
}
