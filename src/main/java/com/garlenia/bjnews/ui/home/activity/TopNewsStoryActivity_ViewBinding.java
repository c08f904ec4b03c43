/*
 * Binds the two views TopNewsStoryActivity uses, looking them up by id in the given root, or in
 * the window's decor view when only the activity is passed; findRequiredViewAsType fails if a view
 * is missing or has the wrong type. unbind nulls both fields and can run once: a second call
 * throws because target is already null.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class TopNewsStoryActivity_ViewBinding implements Unbinder {
    private TopNewsStoryActivity target;

    public TopNewsStoryActivity_ViewBinding(TopNewsStoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopNewsStoryActivity_ViewBinding(TopNewsStoryActivity target, View source) {
        this.target = target;

        target.vp_topnews_story = Utils.findRequiredViewAsType(source, R.id.vp_topnews_story, "field 'vp_topnews_story'", ViewPager.class);
        target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TopNewsStoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_topnews_story = null;
        target.progressBarHorizontal = null;
    }
}
