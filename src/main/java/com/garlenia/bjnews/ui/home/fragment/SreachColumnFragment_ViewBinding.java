/*
 * Binds the list, pull-to-refresh layout and WkhStateLayout of SreachColumnFragment's layout into
 * its fields and sets them back to null on unbind. Each lookup throws if its id is missing or has
 * the wrong type. unbind throws IllegalStateException once the bindings are already cleared.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SreachColumnFragment_ViewBinding implements Unbinder {
  private SreachColumnFragment target;

  public SreachColumnFragment_ViewBinding(SreachColumnFragment target, View source) {
    this.target = target;

    target.rvNewslist = Utils.findRequiredViewAsType(source, R.id.rv_newslist, "field 'rvNewslist'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mWkhStateLayout = Utils.findRequiredViewAsType(source, R.id.mWkhStateLayout, "field 'mWkhStateLayout'", WkhStateLayout.class);
  }

  @Override
  public void unbind() {
    SreachColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields, so the check above catches a second call.
    this.target = null;

    target.rvNewslist = null;
    target.mSrlRefresh = null;
    target.mWkhStateLayout = null;
  }
}
