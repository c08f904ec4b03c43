/*
 * Wires DeepReadingShareActivity to its layout. It finds iv_img and sl_layout in the given root
 * view and assigns them to the activity's fields. It routes clicks on iv_img, iv_share_wechat,
 * iv_share_circleoffriends and rl_root to the activity's onClick. Each clicked view is kept in its
 * own field so that unbind can later detach its listener and drop every reference.
 */
package com.garlenia.bjnews.ui.deepreading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.ScaleLayout;

public class DeepReadingShareActivity_ViewBinding implements Unbinder {
  private DeepReadingShareActivity target;

  private View view2131296570;

  private View view2131296604;

  private View view2131296599;

  private View view2131296875;

  @UiThread
  public DeepReadingShareActivity_ViewBinding(DeepReadingShareActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeepReadingShareActivity_ViewBinding(final DeepReadingShareActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_img is found once and serves both as the field and as a click source; findRequiredView
    // fails with this description string when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClick'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view2131296570 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sl_layout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'sl_layout'", ScaleLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_circleoffriends, "method 'onClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepReadingShareActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.sl_layout = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // activity.
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
  }
}
