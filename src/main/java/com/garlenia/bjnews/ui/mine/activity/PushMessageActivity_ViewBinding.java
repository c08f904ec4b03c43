package com.garlenia.bjnews.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list, the refresh layout and the back button. init() dereferences rvLikelist and
 * mSrlRefresh, so they must be bound before it runs.
 */
public class PushMessageActivity_ViewBinding implements Unbinder {
  private PushMessageActivity target;

  private View view2131296572;

  public PushMessageActivity_ViewBinding(PushMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushMessageActivity_ViewBinding(final PushMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.rvLikelist = Utils.findRequiredViewAsType(source, R.id.rv_likelist, "field 'rvLikelist'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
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
    PushMessageActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null. Callbacks that arrive later must therefore check
    // mSrlRefresh for null, as getData's do.
    target.rvLikelist = null;
    target.mSrlRefresh = null;

    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
