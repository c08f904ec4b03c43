/*
 * Finds six views by id under a root view and stores them in the activity's fields.
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind nulls the fields
 * again.
 */
package com.garlenia.bjnews.ui.myservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class FactoryDetailActivity_ViewBinding implements Unbinder {
    private FactoryDetailActivity target;

    public FactoryDetailActivity_ViewBinding(FactoryDetailActivity target) {
        // The decor view is used as the root, so the activity's content must already be set or
        // every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public FactoryDetailActivity_ViewBinding(FactoryDetailActivity target, View source) {
        this.target = target;

        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        target.iv_headiamge = Utils.findRequiredViewAsType(source, R.id.iv_headiamge, "field 'iv_headiamge'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_callphone = Utils.findRequiredViewAsType(source, R.id.tv_callphone, "field 'tv_callphone'", TextView.class);
    }

    @Override
    public void unbind() {
        FactoryDetailActivity target = this.target;
        // Clearing target here makes a second unbind call throw instead of silently nulling fields
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.iv_headiamge = null;
        target.tv_name = null;
        target.tv_address = null;
        target.tv_phone = null;
        target.tv_callphone = null;
    }
}
