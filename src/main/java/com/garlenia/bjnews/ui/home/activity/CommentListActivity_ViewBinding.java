/*
 * Connects CommentListActivity's views to its fields and click handling. The constructor finds the
 * refresh layout and the list by id, throwing if either is missing or of the wrong type. It also
 * routes clicks on the back and comment views to onClick through debouncing listeners. unbind
 * reverses all of this once and throws if called again.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View view2131296572;

  private View view2131297086;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // The one-argument form searches the activity's window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.rvCommentNew = Utils.findRequiredViewAsType(source, R.id.rv_commentlist_new, "field 'rvCommentNew'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    // Keeps this view so that unbind can detach its listener later.
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // target is nulled before the fields are cleared, so any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.rvCommentNew = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
  }
}
