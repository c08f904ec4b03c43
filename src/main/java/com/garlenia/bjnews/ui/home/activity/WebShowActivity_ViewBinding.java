/*
 * Wires a WebShowActivity to its layout. It fills the activity's fields for the two share icons,
 * the close bar, the title bar and the web view. Taps on six controls, the two share icons and
 * four back controls, all go to the activity's single onClick, which tells them apart by view id.
 * Each clickable view is kept in its own field so unbind can remove its listener. Calling unbind
 * clears the activity's fields and every listener, and it may run only once.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovan.library.view.CustomTitlebar;
import com.garlenia.bjnews.R;
import com.tencent.smtt.sdk.WebView;

public class WebShowActivity_ViewBinding implements Unbinder {
  private WebShowActivity target;

  private View viewIvDeepreadingShare;

  private View viewIvRight;

  private View viewIvLeft;

  private View viewTvLeft;

  private View viewIvLeftReport;

  private View viewTvLeftReport;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public WebShowActivity_ViewBinding(WebShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebShowActivity_ViewBinding(final WebShowActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills the field and takes the click listener. castView checks that it is an
    // ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_deepreading_share, "field 'iv_deepreading_share' and method 'onClick'");
    target.iv_deepreading_share = Utils.castView(view, R.id.iv_deepreading_share, "field 'iv_deepreading_share'", ImageView.class);
    viewIvDeepreadingShare = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_close_report = Utils.findRequiredViewAsType(source, R.id.rl_close_report, "field 'rl_close_report'", RelativeLayout.class);
    target.mCustomTitlebar = Utils.findRequiredViewAsType(source, R.id.custom_titlebar, "field 'mCustomTitlebar'", CustomTitlebar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four back controls have no field in the activity; they are kept here only so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_report, "method 'onClick'");
    viewIvLeftReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_report, "method 'onClick'");
    viewTvLeftReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebShowActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_deepreading_share = null;
    target.rl_close_report = null;
    target.mCustomTitlebar = null;
    target.mWebView = null;
    target.iv_right = null;

    // Clearing the listeners stops these views from holding the anonymous listeners that refer to
    // the activity.
    viewIvDeepreadingShare.setOnClickListener(null);
    viewIvDeepreadingShare = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewIvLeftReport.setOnClickListener(null);
    viewIvLeftReport = null;
    viewTvLeftReport.setOnClickListener(null);
    viewTvLeftReport = null;
  }
}
