/*
 * Binds iv_loading on HotLoadingActivity and routes clicks on the root layout to its onClick. The
 * one-argument constructor searches the window's decor view. unbind clears the field and the
 * listener, and throws if it is called twice.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class HotLoadingActivity_ViewBinding implements Unbinder {
    private HotLoadingActivity target;

    /**
     * Kept only so unbind can detach its click listener, since the activity has no field for the
     * root layout.
     */
    private View lyRootView;

    public HotLoadingActivity_ViewBinding(HotLoadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotLoadingActivity_ViewBinding(final HotLoadingActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if iv_loading is absent or is not an ImageView.
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        // The root view is bound only for clicks. The activity's onClick has no cases, so these
        // clicks currently do nothing.
        view = Utils.findRequiredView(source, R.id.ly_root, "method 'onClick'");
        lyRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HotLoadingActivity target = this.target;
        // target is nulled right after this check, so a second call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_loading = null;

        // Detaching the listener releases the captured activity from the root view.
        lyRootView.setOnClickListener(null);
        lyRootView = null;
    }
}
