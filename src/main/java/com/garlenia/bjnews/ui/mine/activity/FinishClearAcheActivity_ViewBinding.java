/*
 * Connects a FinishClearAcheActivity to its layout. The constructor puts tv_message into the
 * activity's tvMessage field. It also hooks both tv_sure and rl_root to onClick through debounced
 * listeners. unbind clears the field and both listeners, and it may run only once after
 * construction.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

/**
 * Binds the message text; a tap on tv_sure or on the dimmed rl_root goes to onClick.
 */
public class FinishClearAcheActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private FinishClearAcheActivity target;

  private View tvSureView;

  private View rlRootView;

  public FinishClearAcheActivity_ViewBinding(FinishClearAcheActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FinishClearAcheActivity_ViewBinding(final FinishClearAcheActivity target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root gets its own listener, so a tap that no child consumes also closes the screen.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishClearAcheActivity target = this.target;
    // Throws on a second call instead of failing later on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
