/*
 * Connects a VersionUpdateActivity to its layout. Four views are looked up into the activity's
 * fields, and three views get debounced click listeners that all forward to the activity's
 * onClick. tv_focusupdate is both a field and clickable, so it is found once and then cast. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package com.garlenia.bjnews.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class VersionUpdateActivity_ViewBinding implements Unbinder {
  private VersionUpdateActivity target;

  /**
   * Held only for unbind; view2131297158 and view2131297162 serve the other two clickable views.
   */
  private View view2131297107;

  private View view2131297158;

  private View view2131297162;

  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
    // Looks views up under the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public VersionUpdateActivity_ViewBinding(final VersionUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tv_versionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tv_versionname'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ly_normalupdate = Utils.findRequiredViewAsType(source, R.id.ly_normalupdate, "field 'ly_normalupdate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_focusupdate, "field 'tv_focusupdate' and method 'onClick'");
    target.tv_focusupdate = Utils.castView(view, R.id.tv_focusupdate, "field 'tv_focusupdate'", TextView.class);
    view2131297107 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    // This keeps a fast double tap from starting two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_talk, "method 'onClick'");
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normalupdate, "method 'onClick'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_versionname = null;
    target.tv_content = null;
    target.ly_normalupdate = null;
    target.tv_focusupdate = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
