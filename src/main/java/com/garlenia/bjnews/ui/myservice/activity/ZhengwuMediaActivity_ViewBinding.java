/*
 * Connects the activity's view fields to views in its layout and later releases them. One
 * constructor takes only the activity and searches its window's decor view; the other accepts any
 * root view. Each lookup is required, so a missing id or a wrong view type fails at binding time
 * rather than later in init. unbind nulls every field and may be called only once.
 */
package com.garlenia.bjnews.ui.myservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class ZhengwuMediaActivity_ViewBinding implements Unbinder {
  private ZhengwuMediaActivity target;

  public ZhengwuMediaActivity_ViewBinding(ZhengwuMediaActivity target) {
    // The decor view is the window's top-level view, so every id in the inflated content layout
    // can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public ZhengwuMediaActivity_ViewBinding(ZhengwuMediaActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or is not of the
    // given class.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.ly_zhengwu_tab1 = Utils.findRequiredViewAsType(source, R.id.ly_zhengwu_tab1, "field 'ly_zhengwu_tab1'", LinearLayout.class);
    target.ly_zhengwu_tab2 = Utils.findRequiredViewAsType(source, R.id.ly_zhengwu_tab2, "field 'ly_zhengwu_tab2'", LinearLayout.class);
    target.ly_zhengwu_tab3 = Utils.findRequiredViewAsType(source, R.id.ly_zhengwu_tab3, "field 'ly_zhengwu_tab3'", LinearLayout.class);
    target.ly_zhengwu_tab4 = Utils.findRequiredViewAsType(source, R.id.ly_zhengwu_tab4, "field 'ly_zhengwu_tab4'", LinearLayout.class);
    target.ly_zhengwu_tab5 = Utils.findRequiredViewAsType(source, R.id.ly_zhengwu_tab5, "field 'ly_zhengwu_tab5'", LinearLayout.class);
    target.ly_zhengwu_tab6 = Utils.findRequiredViewAsType(source, R.id.ly_zhengwu_tab6, "field 'ly_zhengwu_tab6'", LinearLayout.class);
    target.ly_zhengwu_tab7 = Utils.findRequiredViewAsType(source, R.id.ly_zhengwu_tab7, "field 'ly_zhengwu_tab7'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhengwuMediaActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.iv_left = null;
    target.ly_zhengwu_tab1 = null;
    target.ly_zhengwu_tab2 = null;
    target.ly_zhengwu_tab3 = null;
    target.ly_zhengwu_tab4 = null;
    target.ly_zhengwu_tab5 = null;
    target.ly_zhengwu_tab6 = null;
    target.ly_zhengwu_tab7 = null;
  }
}
