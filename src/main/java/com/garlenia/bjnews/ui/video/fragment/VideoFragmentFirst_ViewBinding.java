/*
 * Looks up the refresh layout, video list and state layout of a VideoFragmentFirst from its root
 * view and assigns them to its fields, then clears them on unbind. Construction must come before
 * any use of those fields, and unbind may run only once.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragmentFirst_ViewBinding implements Unbinder {
  private VideoFragmentFirst target;

  @UiThread
  public VideoFragmentFirst_ViewBinding(VideoFragmentFirst target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type; the
    // quoted text names the field in that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mWkhStateLayout = Utils.findRequiredViewAsType(source, R.id.mWkhStateLayout, "field 'mWkhStateLayout'", WkhStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragmentFirst target = this.target;
    // Calling unbind twice throws, because target is nulled below, and the fragment's view fields
    // become null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvVideo = null;
    target.mWkhStateLayout = null;
  }
}
