/*
 * Binds AppVersionActivity's version text field and wires its back icon to the activity's onClick,
 * searching from the decor view. unbind nulls the field and detaches the listener, and it throws
 * if called a second time.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class AppVersionActivity_ViewBinding implements Unbinder {
  private AppVersionActivity target;

  private View ivLeftView;

  public AppVersionActivity_ViewBinding(AppVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppVersionActivity_ViewBinding(final AppVersionActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppversion = Utils.findRequiredViewAsType(source, R.id.tv_appversion, "field 'tvAppversion'", TextView.class);
    // The back icon has no field on the activity, so only this binding keeps the view, for use by
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppversion = null;

    // The anonymous listener holds the activity, so it is removed before the view reference is
    // dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
