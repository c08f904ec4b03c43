/*
 * Binds the login screen's two input fields, login button and two tip labels by id, and sends
 * clicks on the register link, the forgot-password link and the back button to the activity's
 * onClick. Each clickable view is kept in its own field so unbind can detach its listener; unbind
 * clears every field once and throws if called again.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.PasswordEditText;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  private View view2131296684;

  private View view2131297109;

  private View view2131296572;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // With no root given, the activity's window decor view is searched, so its content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given type, naming the
    // field in the message.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etPwd'", PasswordEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_phonetips = Utils.findRequiredViewAsType(source, R.id.tv_phonetips, "field 'tv_phonetips'", TextView.class);
    target.tv_pwdtips = Utils.findRequiredViewAsType(source, R.id.tv_pwdtips, "field 'tv_pwdtips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_gotoregister, "method 'onClick'");
    view2131296684 = view;
    // The debouncing listener collapses repeated clicks; all three clickable views share onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onClick'");
    view2131297109 = view;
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
    PwdLoginActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPhone = null;
    target.tv_login = null;
    target.tv_phonetips = null;
    target.tv_pwdtips = null;

    // Removing each listener drops the anonymous classes' hold on the activity before the view
    // fields are cleared.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
