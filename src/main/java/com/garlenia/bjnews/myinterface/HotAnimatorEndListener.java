/*
 * Single-method callback that hands a View back to its implementer.
 */
package com.garlenia.bjnews.myinterface;

import android.view.View;

public interface HotAnimatorEndListener {

    public void end(View v);
}
