/*
 * Binds a PicAndWordLiveFragment's refresh layout and live list from its root view when
 * constructed, and sets those fields back to null on unbind.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PicAndWordLiveFragment_ViewBinding implements Unbinder {
  private PicAndWordLiveFragment target;

  @UiThread
  public PicAndWordLiveFragment_ViewBinding(PicAndWordLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text only names the field in that error.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicAndWordLiveFragment target = this.target;
    // A second unbind is an error rather than a no-op, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.rv_live = null;
  }
}
