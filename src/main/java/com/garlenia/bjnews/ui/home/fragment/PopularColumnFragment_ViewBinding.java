/*
 * Binds the RecyclerView and SmartRefreshLayout of PopularColumnFragment's layout into its fields
 * and clears both on unbind. A missing or mistyped id fails at binding.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PopularColumnFragment_ViewBinding implements Unbinder {
  private PopularColumnFragment target;

  public PopularColumnFragment_ViewBinding(PopularColumnFragment target, View source) {
    this.target = target;

    target.rvNewslist = Utils.findRequiredViewAsType(source, R.id.rv_newslist, "field 'rvNewslist'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PopularColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind throw.
    this.target = null;

    target.rvNewslist = null;
    target.mSrlRefresh = null;
  }
}
