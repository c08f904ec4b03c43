/*
 * Connects a FeedBackActivity to its views and taps. The constructor stores the feedback-type
 * RadioGroup and the content EditText in the activity's fields. It also sends taps on iv_left and
 * tv_commit through debounced listeners to the activity's onClick. unbind reverses all of this and
 * may run once per binding, after construction.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

/**
 * Binds FeedBackActivity's type group and text, and sends iv_left and tv_commit taps to onClick.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the listener that was set on this view.
   */
  private View ivLeftView;

  private View tvCommitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field in its message, when the id is absent
    // from the layout or the view has another class.
    target.rgFeedbackType = Utils.findRequiredViewAsType(source, R.id.rg_feedback_type, "field 'rgFeedbackType'", RadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // DebouncingOnClickListener ignores taps that come before the previous tap has posted back to
    // the main thread, so a quick double tap on commit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgFeedbackType = null;
    target.etContent = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
