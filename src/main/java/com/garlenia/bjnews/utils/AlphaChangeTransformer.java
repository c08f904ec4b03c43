/*
 * Fades a banner page in and out during a page change. Pages more than one width away are fully
 * transparent. Within [-1, 1] the page is shifted by width × -position, so it stays in place while
 * its alpha falls linearly; for example, position 0.25 gives alpha 0.75.
 */
package com.garlenia.bjnews.utils;

import android.view.View;

import com.youth.banner.transformer.ABaseTransformer;

public class AlphaChangeTransformer extends ABaseTransformer {
    private static final float MIN_ALPHA = 0.0f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        if (position < -1) { // [-infinity, -1)
            view.setAlpha(MIN_ALPHA);
        } else if (position <= 1) { // [-1, 1]
            if (position < 0) { //[-1, 0)
                view.setTranslationX(width * (-position));
            } else { //[0, 1]
                view.setTranslationX(width);
                view.setTranslationX(width * (-position));
            }
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else { // (1, +infinity]
            view.setAlpha(MIN_ALPHA);
        }
    }
}
