/*
 * Connects BindPhoneActivity to its layout. The constructor assigns the two input fields, the
 * countdown button and two tip texts, and sends taps on the back icon, the send-code button and
 * the next-step button to the activity's onClick. unbind clears the fields and detaches the three
 * listeners, and it may run only once.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.CountDownButton;

/**
 * Binds BindPhoneActivity's phone, code and tip fields; iv_left, cdb_send_verifycode and tv_next_step
 * taps go to onClick.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its being null is what rejects a second unbind.
   */
  private BindPhoneActivity target;

  /**
   * The three click views are kept only so that unbind can remove their listeners.
   */
  private View cdbSendVerifycodeView;

  private View ivLeftView;

  private View tvNextStepView;

  /**
   * Looks views up in the window's decor view, so it works only after the activity's content view
   * has been set.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifycode'", EditText.class);
    // One lookup serves both the mCountDown field and the click handler. castView then checks that
    // the view is a CountDownButton, and throws if it is not.
    view = Utils.findRequiredView(source, R.id.cdb_send_verifycode, "field 'mCountDown' and method 'onClick'");
    target.mCountDown = Utils.castView(view, R.id.cdb_send_verifycode, "field 'mCountDown'", CountDownButton.class);
    cdbSendVerifycodeView = view;
    // The debouncing listener lets a quick double tap reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phonetips = Utils.findRequiredViewAsType(source, R.id.tv_phonetips, "field 'tv_phonetips'", TextView.class);
    target.tv_verifycodetips = Utils.findRequiredViewAsType(source, R.id.tv_verifycodetips, "field 'tv_verifycodetips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifycode = null;
    target.mCountDown = null;
    target.tv_phonetips = null;
    target.tv_verifycodetips = null;

    // Each listener captures the activity, so all three are detached before the references are
    // dropped.
    cdbSendVerifycodeView.setOnClickListener(null);
    cdbSendVerifycodeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
