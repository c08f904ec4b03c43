/*
 * Connects BindPwdActivity to its layout. The constructor assigns the two password fields and
 * sends taps on the back icon and the finish button to onClick. unbind clears both fields and
 * detaches both listeners, and it may run only once.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.PasswordEditText;

/**
 * Binds the two password fields; iv_left and tv_finish taps go to onClick.
 */
public class BindPwdActivity_ViewBinding implements Unbinder {
  private BindPwdActivity target;

  private View ivLeftView;

  private View tvFinishView;

  /**
   * Uses the window's decor view, so the activity's content view must already be set.
   */
  public BindPwdActivity_ViewBinding(BindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPwdActivity_ViewBinding(final BindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etPwd'", PasswordEditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_login_repwd, "field 'etRePwd'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // The debouncing listener lets a quick double tap on either view reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPwdActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etRePwd = null;

    // The listeners capture the activity, so they are detached before the references are dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
