/*
 * Connects HotwordDetailFragment's annotated fields and click handler to the views under a given
 * root, and undoes that connection. The constructor looks up each view by id and casts it to the
 * field's type. It gives the column name and subscribe views a debounced listener that forwards to
 * target.onClick. unbind clears every field and both listeners, and may be called only once.
 */
package com.garlenia.bjnews.ui.hotwords.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.tencent.smtt.sdk.WebView;

public class HotwordDetailFragment_ViewBinding implements Unbinder {
  private HotwordDetailFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; viewIssub serves the same purpose.
   */
  private View viewPopularColumnName;

  private View viewIssub;

  public HotwordDetailFragment_ViewBinding(final HotwordDetailFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing from the
    // layout, so the layout must contain every bound id.
    target.ly_gotocolumn = Utils.findRequiredViewAsType(source, R.id.ly_gotocolumn, "field 'ly_gotocolumn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_popular_column_name, "field 'tv_popular_column_name' and method 'onClick'");
    target.tv_popular_column_name = Utils.castView(view, R.id.tv_popular_column_name, "field 'tv_popular_column_name'", TextView.class);
    viewPopularColumnName = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which tells
    // the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issub, "field 'tv_issub' and method 'onClick'");
    target.tv_issub = Utils.castView(view, R.id.tv_issub, "field 'tv_issub'", TextView.class);
    viewIssub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'mTvTitle'", TextView.class);
    target.mTvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'mTvPersonInfo'", TextView.class);
    target.mTvPersonInfoBottom = Utils.findRequiredViewAsType(source, R.id.tv_person_info_bottom, "field 'mTvPersonInfoBottom'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.lyDesc = Utils.findRequiredViewAsType(source, R.id.ly_desc, "field 'lyDesc'", LinearLayout.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mInnerScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mInnerScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HotwordDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_gotocolumn = null;
    target.tv_popular_column_name = null;
    target.tv_issub = null;
    target.tvTime = null;
    target.mTvTitle = null;
    target.mTvPersonInfo = null;
    target.mTvPersonInfoBottom = null;
    target.mWebView = null;
    target.lyDesc = null;
    target.mTvDesc = null;
    target.mInnerScrollView = null;

    // Removing the listeners means the views no longer reach the fragment through the forwarding
    // callbacks.
    viewPopularColumnName.setOnClickListener(null);
    viewPopularColumnName = null;
    viewIssub.setOnClickListener(null);
    viewIssub = null;
  }
}
