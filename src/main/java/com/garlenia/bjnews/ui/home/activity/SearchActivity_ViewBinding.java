/*
 * Connects SearchActivity to its layout. The constructor looks up both lists, the keyword field
 * and the section containers by id and assigns them to the activity's package-visible fields. It
 * also hooks three views (clear-history text, expand row, cancel) to the activity's single
 * onClick, which switches on view id. Those three clickable views are kept in this object so
 * unbind can detach their listeners; unbind also nulls the activity's fields and may be called
 * only once.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clearAllHistoryView;

  private View exbandMoreView;

  private View cancelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view as root means lookups search the entire window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or the view has another type, so a layout
    // mismatch shows up at bind time rather than later as a null field.
    target.rv_search_history = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rv_search_history'", RecyclerView.class);
    target.rv_hot_search = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rv_hot_search'", RecyclerView.class);
    target.et_sreach_keyword = Utils.findRequiredViewAsType(source, R.id.et_sreach_keyword, "field 'et_sreach_keyword'", EditText.class);
    // The clear-history view is both a field and a click source; one lookup serves both, and
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_clear_all_sreach_history, "field 'tv_clear_all_sreach_history' and method 'onClick'");
    target.tv_clear_all_sreach_history = Utils.castView(view, R.id.tv_clear_all_sreach_history, "field 'tv_clear_all_sreach_history'", TextView.class);
    clearAllHistoryView = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ly_sreach_history = Utils.findRequiredViewAsType(source, R.id.ly_sreach_history, "field 'ly_sreach_history'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_exband_more, "field 'ly_exband_more' and method 'onClick'");
    target.ly_exband_more = Utils.castView(view, R.id.ly_exband_more, "field 'ly_exband_more'", LinearLayout.class);
    exbandMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ly_hot_search = Utils.findRequiredViewAsType(source, R.id.ly_hot_search, "field 'ly_hot_search'", LinearLayout.class);
    // Cancel has no field in the activity; it is kept only here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_search_history = null;
    target.rv_hot_search = null;
    target.et_sreach_keyword = null;
    target.tv_clear_all_sreach_history = null;
    target.ly_sreach_history = null;
    target.ly_exband_more = null;
    target.ly_hot_search = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    clearAllHistoryView.setOnClickListener(null);
    clearAllHistoryView = null;
    exbandMoreView.setOnClickListener(null);
    exbandMoreView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
