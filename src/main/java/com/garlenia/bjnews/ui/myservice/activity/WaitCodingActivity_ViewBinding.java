/*
 * Binds the single image view by id under a root view for WaitCodingActivity, which closes the
 * window when it is tapped. unbind clears that field.
 */
package com.garlenia.bjnews.ui.myservice.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class WaitCodingActivity_ViewBinding implements Unbinder {
    private WaitCodingActivity target;

    public WaitCodingActivity_ViewBinding(WaitCodingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaitCodingActivity_ViewBinding(WaitCodingActivity target, View source) {
        this.target = target;
        target.iv_headiamge = Utils.findRequiredViewAsType(source, R.id.iv_headiamge, "field 'iv_headiamge'", ImageView.class);
    }

    @Override
    public void unbind() {
        WaitCodingActivity target = this.target;
        // Nulling target on the first call makes any repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_headiamge = null;
    }
}
