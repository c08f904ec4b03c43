/*
 * Connects HomeFragment to its layout. The constructor finds the state layout, tab indicator,
 * pager and search box in the source view and stores them in the fragment's fields. It also routes
 * clicks on the search box, logo and live icon to HomeFragment.onClick. unbind clears those fields
 * and listeners, and a second unbind throws IllegalStateException.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View searchView;

  private View logoView;

  private View livingView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, so a layout mismatch
    // shows up at bind time.
    target.mWkhStateLayout = Utils.findRequiredViewAsType(source, R.id.mWkhStateLayout, "field 'mWkhStateLayout'", WkhStateLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.vpNewsitem = Utils.findRequiredViewAsType(source, R.id.vp_newsitem, "field 'vpNewsitem'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bgnews_wordlogo, "method 'onClick'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toliving, "method 'onClick'");
    livingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind fails the check above.
    this.target = null;

    target.mWkhStateLayout = null;
    target.mMagicIndicator = null;
    target.vpNewsitem = null;
    target.tv_search = null;

    searchView.setOnClickListener(null);
    searchView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    livingView.setOnClickListener(null);
    livingView = null;
  }
}
