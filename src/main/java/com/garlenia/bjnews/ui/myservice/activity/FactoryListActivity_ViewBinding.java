/*
 * Assigns the list's RecyclerView, title label and back image from a root view by id, failing if
 * one is missing or has the wrong type. unbind nulls them again.
 */
package com.garlenia.bjnews.ui.myservice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class FactoryListActivity_ViewBinding implements Unbinder {
    private FactoryListActivity target;

    public FactoryListActivity_ViewBinding(FactoryListActivity target) {
        // The window's decor view is the root, so the layout must already be installed.
        this(target, target.getWindow().getDecorView());
    }

    public FactoryListActivity_ViewBinding(FactoryListActivity target, View source) {
        this.target = target;

        target.rv_listdata = Utils.findRequiredViewAsType(source, R.id.rv_listdata, "field 'rv_listdata'", RecyclerView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    }

    @Override
    public void unbind() {
        FactoryListActivity target = this.target;
        // A second unbind throws because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_listdata = null;
        target.tv_name = null;
        target.iv_left = null;
    }
}
