/*
 * Looks up the search screen's indicator, pager and keyword field under a root view and stores
 * them in the activity's fields, and routes taps on the cancel view to the activity's onClick.
 * unbind later clears those fields and the listener.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept here because the activity has no field for the cancel view, yet unbind still needs it to
   * remove the click listener.
   */
  private View tvCancleView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.vpNewsitem = Utils.findRequiredViewAsType(source, R.id.vp_newsitem, "field 'vpNewsitem'", ViewPager.class);
    target.et_sreach_keyword = Utils.findRequiredViewAsType(source, R.id.et_sreach_keyword, "field 'et_sreach_keyword'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancleView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on cancel reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.vpNewsitem = null;
    target.et_sreach_keyword = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
