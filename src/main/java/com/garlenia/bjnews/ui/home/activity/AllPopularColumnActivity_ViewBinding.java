/*
 * Sets AllPopularColumnActivity's five view fields and routes clicks on tv_right, tv_commit and
 * iv_left to its onClick; unbind nulls the fields and removes the three listeners.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllPopularColumnActivity_ViewBinding implements Unbinder {
  private AllPopularColumnActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners; iv_left has no field
   * in the activity, so this is its only reference.
   */
  private View tvRightView;

  private View tvCommitView;

  private View ivLeftView;

  @UiThread
  public AllPopularColumnActivity_ViewBinding(AllPopularColumnActivity target) {
    // The decor view is the root, so views are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPopularColumnActivity_ViewBinding(final AllPopularColumnActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.vpNewsitem = Utils.findRequiredViewAsType(source, R.id.vp_newsitem, "field 'vpNewsitem'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    View view;
    // tv_right is both a field and a click target, so it is looked up once as a plain View for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it is re-enabled on the
    // main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left is bound only for its click, so the description names just the method.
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
  @CallSuper
  public void unbind() {
    AllPopularColumnActivity target = this.target;
    // unbind works only once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.vpNewsitem = null;
    target.appbar = null;
    target.tvRight = null;
    target.tvCommit = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
