/*
 * Connects HotWordsDetailActivity to its layout: it looks up each bound view under a root view,
 * assigns it to the activity's field, and routes clicks on four views to the activity's onClick.
 * Each lookup is a required one, so binding fails with an exception if a view id is absent or has
 * the wrong type. The four view fields keep the clickable views so unbind can detach their
 * listeners. unbind must be called at most once; it clears the target and every field it set.
 */
package com.garlenia.bjnews.ui.hotwords.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.VerticalViewPager;

public class HotWordsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private HotWordsDetailActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View view2131296543;

  private View view2131297063;

  private View view2131297179;

  private View view2131297071;

  @UiThread
  public HotWordsDetailActivity_ViewBinding(HotWordsDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotWordsDetailActivity_ViewBinding(final HotWordsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRlHotwordsViewPager = Utils.findRequiredViewAsType(source, R.id.rl_hotwords_viewpager, "field 'mRlHotwordsViewPager'", RelativeLayout.class);
    target.mLlHotwordsFinished = Utils.findRequiredViewAsType(source, R.id.ll_hotweords_finished, "field 'mLlHotwordsFinished'", RelativeLayout.class);
    target.mRlinit = Utils.findRequiredViewAsType(source, R.id.rl_init, "field 'mRlinit'", RelativeLayout.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'verticalViewPager'", VerticalViewPager.class);
    // Looked up as a plain View first so the same reference serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    view2131296543 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_push_me, "field 'tv_push_me' and method 'onClick'");
    target.tv_push_me = Utils.castView(view, R.id.tv_push_me, "field 'tv_push_me'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_finishreadtwo = Utils.findRequiredViewAsType(source, R.id.tv_finishreadtwo, "field 'tv_finishreadtwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again_five_mintues, "field 'tv_again_five_mintues' and method 'onClick'");
    target.tv_again_five_mintues = Utils.castView(view, R.id.tv_again_five_mintues, "field 'tv_again_five_mintues'", TextView.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the activity; only its click is bound, and the view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back_hotwords, "method 'onClick'");
    view2131297071 = view;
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
    HotWordsDetailActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after the bindings are released.
    target.mRlHotwordsViewPager = null;
    target.mLlHotwordsFinished = null;
    target.mRlinit = null;
    target.verticalViewPager = null;
    target.mIvCancel = null;
    target.mTvBottom = null;
    target.tv_push_me = null;
    target.tv_finishreadtwo = null;
    target.tv_again_five_mintues = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the activity.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
