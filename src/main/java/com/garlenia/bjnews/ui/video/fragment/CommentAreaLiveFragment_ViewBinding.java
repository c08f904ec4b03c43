/*
 * Binds the refresh layout and the comment list of CommentAreaLiveFragment from its view by id,
 * failing if either is absent or of the wrong type, and clears both again on unbind.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentAreaLiveFragment_ViewBinding implements Unbinder {
  private CommentAreaLiveFragment target;

  public CommentAreaLiveFragment_ViewBinding(CommentAreaLiveFragment target, View source) {
    this.target = target;

    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentAreaLiveFragment target = this.target;
    // A second unbind call throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.rv_live = null;
  }
}
