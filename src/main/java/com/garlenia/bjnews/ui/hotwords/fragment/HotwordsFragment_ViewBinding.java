/*
 * Connects HotwordsFragment to its inflated layout. The constructor assigns eighteen looked-up
 * views to the fragment's fields and attaches one debounced click listener. unbind undoes both,
 * and it may run only once per binding. The fragment's fields are usable only between construction
 * and unbind, so the binding has to be created after the layout exists and released before those
 * views are dropped.
 */
package com.garlenia.bjnews.ui.hotwords.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.ChuckWaveView;
import com.garlenia.bjnews.widget.MyRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills HotwordsFragment's view fields from fm_hotwords; a tap on iv_hotwords_fill goes to onClick.
 */
public class HotwordsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Afterwards null marks the binding as released, and
   * unbind checks for that.
   */
  private HotwordsFragment target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View ivHotwordsFillView;

  /**
   * source must be the already inflated root. findRequiredViewAsType throws when an id is absent
   * or the view has another class, and its message names the field from the description string.
   */
  public HotwordsFragment_ViewBinding(final HotwordsFragment target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", MyRelativeLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvHotWords = Utils.findRequiredViewAsType(source, R.id.rv_hotwords, "field 'mRvHotWords'", RecyclerView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", RelativeLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.tv_nonet_text = Utils.findRequiredViewAsType(source, R.id.tv_nonet_text, "field 'tv_nonet_text'", TextView.class);
    target.mLlBottomBg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bg, "field 'mLlBottomBg'", FrameLayout.class);
    target.flFiveHotwords = Utils.findRequiredViewAsType(source, R.id.fl_five_hotwords, "field 'flFiveHotwords'", FrameLayout.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", ChuckWaveView.class);
    target.mTvFiveHotwords = Utils.findRequiredViewAsType(source, R.id.tv_five_hotwords, "field 'mTvFiveHotwords'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.rl_hotwords_null = Utils.findRequiredViewAsType(source, R.id.rl_hotwords_null, "field 'rl_hotwords_null'", RelativeLayout.class);
    target.rl_hotwords_fill = Utils.findRequiredViewAsType(source, R.id.rl_hotwords_fill, "field 'rl_hotwords_fill'", RelativeLayout.class);
    target.mTvPleaseTommorwRead = Utils.findRequiredViewAsType(source, R.id.tv_please_tommorw_read, "field 'mTvPleaseTommorwRead'", TextView.class);
    target.rlAnimLayout = Utils.findRequiredViewAsType(source, R.id.rl_anim_layout, "field 'rlAnimLayout'", RelativeLayout.class);
    target.animImageView = Utils.findRequiredViewAsType(source, R.id.iv_anim_hotwords, "field 'animImageView'", ImageView.class);
    target.animTextView = Utils.findRequiredViewAsType(source, R.id.tv_anim_hotwords, "field 'animTextView'", TextView.class);
    // This view has no field; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.iv_hotwords_fill, "method 'onClick'");
    ivHotwordsFillView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset has run on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so it holds the fragment until unbind removes it.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotwordsFragment target = this.target;
    // A second call throws IllegalStateException, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the guard above catches every later call.
    this.target = null;

    // Nulling each field means the fragment no longer holds references to the old views.
    target.rlRoot = null;
    target.mSrlRefresh = null;
    target.mRvHotWords = null;
    target.llEmptyLayout = null;
    target.ivEmptyImage = null;
    target.tvEmptyText = null;
    target.tv_nonet_text = null;
    target.mLlBottomBg = null;
    target.flFiveHotwords = null;
    target.mWaveView = null;
    target.mTvFiveHotwords = null;
    target.mTvTips = null;
    target.rl_hotwords_null = null;
    target.rl_hotwords_fill = null;
    target.mTvPleaseTommorwRead = null;
    target.rlAnimLayout = null;
    target.animImageView = null;
    target.animTextView = null;

    // The listener is detached first, because it still references the fragment through the
    // captured target.
    ivHotwordsFillView.setOnClickListener(null);
    ivHotwordsFillView = null;
  }
}
