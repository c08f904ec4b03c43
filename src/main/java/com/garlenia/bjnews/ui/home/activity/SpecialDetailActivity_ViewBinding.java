/*
 * Finds the special-detail screen's lists, layouts, text and image views under a root view, stores
 * them in the activity's fields, and attaches click listeners to six views. All six route to the
 * activity's single onClick, which has to tell them apart by view. Each clickable view is also
 * kept in this object so that unbind can remove its listener after nulling the activity's fields.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialDetailActivity_ViewBinding implements Unbinder {
  private SpecialDetailActivity target;

  /**
   * view through view6 hold the six clickable views in binding order. view5 and view6 have no
   * matching field on the activity.
   */
  private View view;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated.
   */
  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDetailActivity_ViewBinding(final SpecialDetailActivity target, View source) {
    this.target = target;

    // The share icon is looked up once and used both as the activity's field, after castView
    // checks that it is an ImageView, and as a click source.
    View view = Utils.findRequiredView(source, R.id.iv_deepreading_share, "field 'iv_deepreading_share' and method 'onClick'");
    target.iv_deepreading_share = Utils.castView(view, R.id.iv_deepreading_share, "field 'iv_deepreading_share'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_nodata is stored only as a field and gets no click listener.
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view2, R.id.tv_share, "field 'tvShare'", TextView.class);
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a RecyclerView because that is the class passed here, whatever the field name
    // suggests.
    target.mLlSpecialDetailNormal = Utils.findRequiredViewAsType(source, R.id.rv_special_detail_normal, "field 'mLlSpecialDetailNormal'", RecyclerView.class);
    target.mRvSpecialDetail = Utils.findRequiredViewAsType(source, R.id.rv_special_detail, "field 'mRvSpecialDetail'", RecyclerView.class);
    target.mIvHotWorlds = Utils.findRequiredViewAsType(source, R.id.iv_hotwords, "field 'mIvHotWorlds'", ImageView.class);
    target.mLlNormalList = Utils.findRequiredViewAsType(source, R.id.ll_normal_list, "field 'mLlNormalList'", LinearLayout.class);
    target.mLlTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'mLlTimeLine'", LinearLayout.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    // tv_asc and tv_desc both call the same onClick, so the sort direction must be chosen from the
    // clicked view's id.
    View view3 = Utils.findRequiredView(source, R.id.tv_asc, "field 'mTvAsc' and method 'onClick'");
    target.mTvAsc = Utils.castView(view3, R.id.tv_asc, "field 'mTvAsc'", TextView.class);
    this.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onClick'");
    target.mTvDesc = Utils.castView(view4, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    this.view4 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_nodata_left is bound only for its click, with no field on the activity.
    View view5 = Utils.findRequiredView(source, R.id.iv_nodata_left, "method 'onClick'");
    this.view5 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_bottom_back is also click-only, and it is the last of the six listeners.
    View view6 = Utils.findRequiredView(source, R.id.iv_bottom_back, "method 'onClick'");
    this.view6 = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind releases every field this binding set and detaches all six listeners.
   */
  @Override
  public void unbind() {
    SpecialDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_deepreading_share = null;
    target.rl_nodata = null;
    target.tvShare = null;
    target.mSmartRefreshLayout = null;
    target.mLlSpecialDetailNormal = null;
    target.mRvSpecialDetail = null;
    target.mIvHotWorlds = null;
    target.mLlNormalList = null;
    target.mLlTimeLine = null;
    target.mTvIntroduction = null;
    target.mTvAsc = null;
    target.mTvDesc = null;

    // Listeners are removed so that taps after unbind no longer call onClick on an activity whose
    // fields are now null.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
