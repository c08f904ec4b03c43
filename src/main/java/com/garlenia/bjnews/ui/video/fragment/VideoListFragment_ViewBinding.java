/*
 * Looks up the fragment's refresh layout, list and state layout by id in the given root view and
 * stores them in its fields; unbind clears those fields again.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mWkhStateLayout = Utils.findRequiredViewAsType(source, R.id.mWkhStateLayout, "field 'mWkhStateLayout'", WkhStateLayout.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind fails because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvVideo = null;
    target.mWkhStateLayout = null;
  }
}
