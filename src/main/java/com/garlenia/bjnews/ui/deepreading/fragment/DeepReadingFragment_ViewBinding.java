/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated view by id and stores
 * them in its fields. unbind sets those fields back to null, and a second call throws
 * IllegalStateException.
 */
package com.garlenia.bjnews.ui.deepreading.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeepReadingFragment_ViewBinding implements Unbinder {
  private DeepReadingFragment target;

  public DeepReadingFragment_ViewBinding(DeepReadingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.rv_deep_reading = Utils.findRequiredViewAsType(source, R.id.rv_deep_reading, "field 'rv_deep_reading'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeepReadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_deep_reading = null;
    target.mSrlRefresh = null;
  }
}
