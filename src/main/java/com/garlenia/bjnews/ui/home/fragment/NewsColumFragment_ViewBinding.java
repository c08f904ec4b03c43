/*
 * Binds four views of NewsColumFragment's layout into the fragment's fields: its background
 * container, state layout, list and pull-to-refresh layout. unbind sets all four back to null.
 * Each lookup throws if its id is missing or has another type, and unbind throws
 * IllegalStateException if called twice.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsColumFragment_ViewBinding implements Unbinder {
  private NewsColumFragment target;

  public NewsColumFragment_ViewBinding(NewsColumFragment target, View source) {
    this.target = target;

    target.ly_bg = Utils.findRequiredViewAsType(source, R.id.ly_bg, "field 'ly_bg'", LinearLayout.class);
    target.mWkhStateLayout = Utils.findRequiredViewAsType(source, R.id.mWkhStateLayout, "field 'mWkhStateLayout'", WkhStateLayout.class);
    target.rvNewslist = Utils.findRequiredViewAsType(source, R.id.rv_newslist, "field 'rvNewslist'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsColumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so any later unbind call fails the check above.
    this.target = null;

    target.ly_bg = null;
    target.mWkhStateLayout = null;
    target.rvNewslist = null;
    target.mSrlRefresh = null;
  }
}
