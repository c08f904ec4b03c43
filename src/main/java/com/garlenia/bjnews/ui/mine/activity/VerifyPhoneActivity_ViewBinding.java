/*
 * Connects a VerifyPhoneActivity to its layout. The constructor looks up five views into the
 * activity's fields and attaches debounced click listeners to three views, and every listener
 * forwards to the activity's single onClick, which must tell the views apart by id. The clickable
 * views are also kept here so that unbind can detach their listeners and clear the fields, and
 * unbind may succeed only once.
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

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  /**
   * Kept only so unbind can remove its listener; view2131296572 and view2131297157 play the same
   * role for the other two clickable views.
   */
  private View view2131296355;

  private View view2131296572;

  private View view2131297157;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifycode'", EditText.class);
    // This view is both a field and a click source, so it is found once and cast separately; a
    // missing id throws IllegalStateException naming both uses.
    view = Utils.findRequiredView(source, R.id.cdb_send_verifycode, "field 'mCountDown' and method 'onClick'");
    target.mCountDown = Utils.castView(view, R.id.cdb_send_verifycode, "field 'mCountDown'", CountDownButton.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phonetips = Utils.findRequiredViewAsType(source, R.id.tv_phonetips, "field 'tv_phonetips'", TextView.class);
    target.tv_verifycodetips = Utils.findRequiredViewAsType(source, R.id.tv_verifycodetips, "field 'tv_verifycodetips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A second call fails here with a clear message instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifycode = null;
    target.mCountDown = null;
    target.tv_phonetips = null;
    target.tv_verifycodetips = null;

    // Removing the listeners drops their references to the activity.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
