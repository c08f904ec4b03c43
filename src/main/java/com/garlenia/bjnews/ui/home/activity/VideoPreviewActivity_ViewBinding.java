/*
 * Wires a VideoPreviewActivity to its layout. It stores the player view and the title-bar layout
 * in the activity's fields and sends taps on the back control to the activity's onClick. Calling
 * unbind clears those fields and that listener, and it may run only once.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
  private VideoPreviewActivity target;

  private View viewPreviewLeftBack;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", BjnewGSYVideoPlayer.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The back control gets no field in the activity and is kept here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.preview_left_back, "method 'onClick'");
    viewPreviewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPreviewActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.rl_title = null;

    viewPreviewLeftBack.setOnClickListener(null);
    viewPreviewLeftBack = null;
  }
}
