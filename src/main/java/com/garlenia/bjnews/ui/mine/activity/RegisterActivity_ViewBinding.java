/*
 * Binds RegisterActivity's views and clicks. The constructor finds each required view by id in the
 * source view, assigns ten fields on the activity, and attaches debounced listeners that forward
 * to onClick on five clickable views. Three of those views also fill fields, so each is found once
 * and cast, while tv_gotologin and iv_left are kept only here for their listeners. unbind nulls
 * the activity's fields and detaches the listeners, and it may run only once.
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
import com.garlenia.bjnews.widget.PasswordEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * The view fields are kept only so that unbind can detach their listeners.
   */
  private View view2131296355;

  private View view2131297231;

  private View view2131297230;

  private View view2131297113;

  private View view2131296572;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // etPwd must be a PasswordEditText found under et_login_pwd.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etPwd'", PasswordEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifycode'", EditText.class);
    target.tv_phonetips = Utils.findRequiredViewAsType(source, R.id.tv_phonetips, "field 'tv_phonetips'", TextView.class);
    target.tv_verifycodetips = Utils.findRequiredViewAsType(source, R.id.tv_verifycodetips, "field 'tv_verifycodetips'", TextView.class);
    target.tv_pwdtips = Utils.findRequiredViewAsType(source, R.id.tv_pwdtips, "field 'tv_pwdtips'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    // One lookup serves both the mCountDown field and the click listener, and castView checks that
    // the view is a CountDownButton.
    view = Utils.findRequiredView(source, R.id.cdb_send_verifycode, "field 'mCountDown' and method 'onClick'");
    target.mCountDown = Utils.castView(view, R.id.cdb_send_verifycode, "field 'mCountDown'", CountDownButton.class);
    view2131296355 = view;
    // Clicks on the send-code button reach the cdb_send_verifycode case of onClick; the debounce
    // drops repeat clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol' and method 'onClick'");
    target.tv_user_protocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "field 'tv_user_privacy' and method 'onClick'");
    target.tv_user_privacy = Utils.castView(view, R.id.tv_user_privacy, "field 'tv_user_privacy'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_gotologin and iv_left have no field on the activity, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_gotologin, "method 'onClick'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the activity's fields can still be
    // cleared after the binding lets go of it.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPhone = null;
    target.etVerifycode = null;
    target.tv_phonetips = null;
    target.tv_verifycodetips = null;
    target.tv_pwdtips = null;
    target.tv_register = null;
    target.mCountDown = null;
    target.tv_user_protocol = null;
    target.tv_user_privacy = null;

    // Detaching the listeners, which capture the activity, stops them from calling onClick after
    // unbind.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
