/*
 * Wires the back button of PremissIntrdouceActivity to its onClick through a debouncing listener,
 * and keeps that view so unbind can detach the listener again.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class PremissIntrdouceActivity_ViewBinding implements Unbinder {
  private PremissIntrdouceActivity target;

  private View view2131296572;

  public PremissIntrdouceActivity_ViewBinding(PremissIntrdouceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PremissIntrdouceActivity_ViewBinding(final PremissIntrdouceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source.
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
    PremissIntrdouceActivity target = this.target;
    // unbind works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
