/*
 * Connects AlterpwdActivity's three password fields and its back and finish views to the activity,
 * with both clickable views calling the same onClick. Lookups start from the decor view and throw
 * if an id is missing or a view has the wrong type. unbind clears the fields and removes the
 * listeners, and it throws if called a second time.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.PasswordEditText;

public class AlterpwdActivity_ViewBinding implements Unbinder {
  private AlterpwdActivity target;

  private View ivLeftView;
  private View tvFinishView;

  public AlterpwdActivity_ViewBinding(AlterpwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterpwdActivity_ViewBinding(final AlterpwdActivity target, View source) {
    this.target = target;

    View view;
    // The three fields are only stored; onClick reads their text when the finish view is tapped.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etPwd'", PasswordEditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_login_repwd, "field 'etRePwd'", PasswordEditText.class);
    target.et_login_oldpwd = Utils.findRequiredViewAsType(source, R.id.et_login_oldpwd, "field 'et_login_oldpwd'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // The debouncing listener helps keep a quick double tap on finish from starting two requests.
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
    AlterpwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etRePwd = null;
    target.et_login_oldpwd = null;

    // Only the two clickable views need their listeners detached; the fields were nulled above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
