// Stand-in for banner 1.4 (com.youth.banner.transformer.ABaseTransformer).
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A page animation of the banner. position: the page's place relative to the shown one
 * (0 shown, -1 one page to the left, 1 one page to the right).
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
