/*
 * Assigns MapActivity's back and more image views from the given view tree, or from the window's
 * decor view when only the activity is passed. unbind nulls both fields and throws if called a
 * second time.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapActivity_ViewBinding(MapActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if either id is missing or is not an ImageView. No click
        // listeners are set, so unbind has only fields to clear.
        target.mIvMapBack = Utils.findRequiredViewAsType(source, R.id.iv_map_back, "field 'mIvMapBack'", ImageView.class);
        target.mIvMapMore = Utils.findRequiredViewAsType(source, R.id.iv_map_more, "field 'mIvMapMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        // Nulling target first makes any repeated unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMapBack = null;
        target.mIvMapMore = null;
    }
}
