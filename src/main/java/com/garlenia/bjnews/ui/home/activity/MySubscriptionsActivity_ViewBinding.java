/*
 * Binds MySubscriptionsActivity's grid and refresh layout and routes clicks on iv_left to its
 * onClick. The views are searched in the given tree, or in the window's decor view when only the
 * activity is passed. unbind nulls the two activity fields and detaches the listener, and a second
 * call throws IllegalStateException.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySubscriptionsActivity_ViewBinding implements Unbinder {
    private MySubscriptionsActivity target;

    /**
     * Holds the back view only so unbind can remove its listener, because the activity keeps no
     * field for it.
     */
    private View ivLeftView;

    public MySubscriptionsActivity_ViewBinding(MySubscriptionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySubscriptionsActivity_ViewBinding(final MySubscriptionsActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if rv_mysubscriptions is missing or is not a RecyclerView.
        // The activity's init uses this field, so binding must happen before init.
        target.rvMysubscriptions = Utils.findRequiredViewAsType(source, R.id.rv_mysubscriptions, "field 'rvMysubscriptions'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        // The debounced listener drops a rapid second tap, so the back action runs once per click
        // burst.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MySubscriptionsActivity target = this.target;
        // The field is nulled immediately after this check, so only the first call gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMysubscriptions = null;
        target.mSrlRefresh = null;

        // The listener captures the activity, so detaching it lets the activity be released from
        // the view.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
