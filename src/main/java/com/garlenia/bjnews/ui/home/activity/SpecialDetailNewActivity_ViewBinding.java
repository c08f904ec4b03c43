/*
 * Looks up each view of the target by id inside the source view and stores it in the target's
 * matching field. For the three tappable icons, it also keeps the View so unbind can detach its
 * listener. The one-argument constructor uses the window's decor view as the source, so it must
 * run after the activity's content is set. A missing id or a view of the wrong type makes the
 * lookup throw with the quoted field name. unbind clears every field and listener exactly once; a
 * second call throws IllegalStateException.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

/**
 * Binds the @BindView fields of SpecialDetailNewActivity; iv_left, iv_deepreading_share and iv_right taps go
 * to onClick.
 */
public class SpecialDetailNewActivity_ViewBinding implements Unbinder {
  private SpecialDetailNewActivity target;

  private View ivLeftView;

  private View ivDeepreadingShareView;

  private View ivRightView;

  public SpecialDetailNewActivity_ViewBinding(SpecialDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDetailNewActivity_ViewBinding(final SpecialDetailNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the next
    // main-thread turn, so a fast double tap reaches onClick once. All three icons share the
    // single onClick, which tells them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deepreading_share, "field 'iv_deepreading_share' and method 'onClick'");
    target.iv_deepreading_share = Utils.castView(view, R.id.iv_deepreading_share, "field 'iv_deepreading_share'", ImageView.class);
    ivDeepreadingShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are looked up and cast in one step; no reference to them is kept,
    // because unbind has no listener to remove from them.
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.rv_special_new = Utils.findRequiredViewAsType(source, R.id.rv_special_new, "field 'rv_special_new'", RecyclerView.class);
    target.tl_model = Utils.findRequiredViewAsType(source, R.id.tl_model, "field 'tl_model'", TabLayout.class);
    target.view_white = Utils.findRequiredViewAsType(source, R.id.view_white, "field 'view_white'", View.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", View.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialDetailNewActivity target = this.target;
    // Nulling target before anything else marks the binding as spent, so a repeat call fails here
    // instead of on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.iv_right = null;
    target.iv_deepreading_share = null;
    target.rl_nodata = null;
    target.rv_special_new = null;
    target.tl_model = null;
    target.view_white = null;
    target.rl_title = null;
    target.view_line = null;
    target.tv_title = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // target activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivDeepreadingShareView.setOnClickListener(null);
    ivDeepreadingShareView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
