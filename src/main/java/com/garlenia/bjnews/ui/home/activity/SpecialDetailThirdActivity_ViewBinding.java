/*
 * Binds fourteen views of the target activity by id from the source view, in the order they are
 * declared, and routes taps on three icons to the target's single onClick. Each tappable View is
 * also kept in its own field so unbind can remove its listener. Every lookup is required, so the
 * layout must contain all fourteen ids with matching view types, or construction throws. The list
 * header views are not bound here; this binding covers only the screen's top-level views. unbind
 * nulls all fourteen fields and the three listeners, and may be called once.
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
import com.garlenia.bjnews.widget.BjnewsNestedScrollView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the module-special screen's own views (the list header views are looked up in the header);
 * iv_left, iv_deepreading_share and iv_right taps go to onClick.
 */
public class SpecialDetailThirdActivity_ViewBinding implements Unbinder {
  private SpecialDetailThirdActivity target;

  private View ivLeftView;

  private View ivDeepreadingShareView;

  private View ivRightView;

  public SpecialDetailThirdActivity_ViewBinding(SpecialDetailThirdActivity target) {
    // The decor view holds the whole window, so this constructor only works once the content
    // layout has been set; before that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDetailThirdActivity_ViewBinding(final SpecialDetailThirdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. It throws with the quoted field name when
    // the id is absent from source or the view there is not of the given class.
    target.rl_rootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rl_rootview'", RelativeLayout.class);
    target.mBjnewsNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mBjnewsNestedScrollView, "field 'mBjnewsNestedScrollView'", BjnewsNestedScrollView.class);
    target.rv_special_new = Utils.findRequiredViewAsType(source, R.id.rv_special_new, "field 'rv_special_new'", RecyclerView.class);
    target.ly_header = Utils.findRequiredViewAsType(source, R.id.ly_header, "field 'ly_header'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the field and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The listener captures the final target parameter, not this.target, so it still reaches the
    // activity without reading the field that unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_deepreading_share, "field 'iv_deepreading_share' and method 'onClick'");
    target.iv_deepreading_share = Utils.castView(view, R.id.iv_deepreading_share, "field 'iv_deepreading_share'", ImageView.class);
    ivDeepreadingShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", View.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.ly_data_err = Utils.findRequiredViewAsType(source, R.id.ly_data_err, "field 'ly_data_err'", LinearLayout.class);
    target.ly_data_neterr = Utils.findRequiredViewAsType(source, R.id.ly_data_neterr, "field 'ly_data_neterr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialDetailThirdActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views; code touching them after
    // unbind gets null rather than a detached view.
    target.rl_rootview = null;
    target.mBjnewsNestedScrollView = null;
    target.rv_special_new = null;
    target.ly_header = null;
    target.rl_title = null;
    target.iv_left = null;
    target.tv_title = null;
    target.iv_deepreading_share = null;
    target.iv_right = null;
    target.view_line = null;
    target.mMagicIndicator = null;
    target.rl_nodata = null;
    target.ly_data_err = null;
    target.ly_data_neterr = null;

    // Only the three views that were given listeners are detached; the others had none.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivDeepreadingShareView.setOnClickListener(null);
    ivDeepreadingShareView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
