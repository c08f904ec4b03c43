/*
 * Binds MainActivity's views and click handlers. The constructor looks up five views by id and
 * stores them in the activity's fields, then attaches a debouncing click listener to three more
 * views, each forwarding to target.onClick. unbind reverses this once: it nulls the fields,
 * detaches the listeners and drops its own references.
 */
package com.garlenia.bjnews;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.widget.FragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTopNewsStory;

  private View viewLookAllSub;

  private View viewCloseDrawerLayout;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's layout are
   * found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
    target.rvHotcolum = Utils.findRequiredViewAsType(source, R.id.rv_hotcolum, "field 'rvHotcolum'", RecyclerView.class);
    target.lyLeftmenu = Utils.findRequiredViewAsType(source, R.id.ly_leftmenu, "field 'lyLeftmenu'", LinearLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    view = Utils.findRequiredView(source, R.id.tv_topnews_stroy, "method 'onClick'");
    // Kept so unbind can detach the listener. All three clickable views share target.onClick,
    // which must tell them apart by the clicked view.
    viewTopNewsStory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookallsub, "method 'onClick'");
    viewLookAllSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_drawerlayout, "method 'onClick'");
    viewCloseDrawerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws. Nulling target first is what marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlMain = null;
    target.rvChannel = null;
    target.rvHotcolum = null;
    target.lyLeftmenu = null;
    target.mTabHost = null;

    viewTopNewsStory.setOnClickListener(null);
    viewTopNewsStory = null;
    viewLookAllSub.setOnClickListener(null);
    viewLookAllSub = null;
    viewCloseDrawerLayout.setOnClickListener(null);
    viewCloseDrawerLayout = null;
  }
}
