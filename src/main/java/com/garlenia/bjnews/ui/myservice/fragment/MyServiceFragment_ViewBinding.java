/*
 * Wires the views of the fragment's inflated layout into its fields and later releases them. The
 * constructor looks up every view by resource id inside the given source view, checks its class
 * and stores it on the fragment. unbind sets the same fields back to null. The two must run in
 * that order, and unbind may run only once per binding object: a second call finds the stored
 * fragment already cleared and throws.
 */
package com.garlenia.bjnews.ui.myservice.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

public class MyServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private MyServiceFragment target;

  /**
   * Expects source to be the root of a layout that contains every id below. A missing id, or a
   * view of another class, makes the lookup throw, and any fields assigned before that point stay
   * assigned.
   */
  public MyServiceFragment_ViewBinding(MyServiceFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.ly_tab1 = Utils.findRequiredViewAsType(source, R.id.ly_tab1, "field 'ly_tab1'", LinearLayout.class);
    target.ly_tab2 = Utils.findRequiredViewAsType(source, R.id.ly_tab2, "field 'ly_tab2'", LinearLayout.class);
    target.ly_tab3 = Utils.findRequiredViewAsType(source, R.id.ly_tab3, "field 'ly_tab3'", LinearLayout.class);
    target.ly_tab1_md1 = Utils.findRequiredViewAsType(source, R.id.ly_tab1_md1, "field 'ly_tab1_md1'", LinearLayout.class);
    target.ly_tab2_md1 = Utils.findRequiredViewAsType(source, R.id.ly_tab2_md1, "field 'ly_tab2_md1'", LinearLayout.class);
    target.ly_tab3_md1 = Utils.findRequiredViewAsType(source, R.id.ly_tab3_md1, "field 'ly_tab3_md1'", LinearLayout.class);
    target.ly_tab4_md1 = Utils.findRequiredViewAsType(source, R.id.ly_tab4_md1, "field 'ly_tab4_md1'", LinearLayout.class);
    target.ly_tab1_md2 = Utils.findRequiredViewAsType(source, R.id.ly_tab1_md2, "field 'ly_tab1_md2'", LinearLayout.class);
    target.ly_tab2_md2 = Utils.findRequiredViewAsType(source, R.id.ly_tab2_md2, "field 'ly_tab2_md2'", LinearLayout.class);
    target.ly_tab3_md2 = Utils.findRequiredViewAsType(source, R.id.ly_tab3_md2, "field 'ly_tab3_md2'", LinearLayout.class);
    target.ly_tab4_md2 = Utils.findRequiredViewAsType(source, R.id.ly_tab4_md2, "field 'ly_tab4_md2'", LinearLayout.class);
    target.ly_tab1_md3 = Utils.findRequiredViewAsType(source, R.id.ly_tab1_md3, "field 'ly_tab1_md3'", LinearLayout.class);
    target.ly_tab2_md3 = Utils.findRequiredViewAsType(source, R.id.ly_tab2_md3, "field 'ly_tab2_md3'", LinearLayout.class);
    // Both lists are bound as RecyclerView, so the layout must declare these ids with RecyclerView
    // or a subclass.
    target.rv_woyaobanshi = Utils.findRequiredViewAsType(source, R.id.rv_woyaobanshi, "field 'rv_woyaobanshi'", RecyclerView.class);
    target.rv_dongchengjiedao = Utils.findRequiredViewAsType(source, R.id.rv_dongchengjiedao, "field 'rv_dongchengjiedao'", RecyclerView.class);
    target.tv_infosearch = Utils.findRequiredViewAsType(source, R.id.tv_infosearch, "field 'tv_infosearch'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The scroll container is the support library class from the imports, so a plain platform
    // ScrollView with this id would fail the type check.
    target.nsl_view = Utils.findRequiredViewAsType(source, R.id.nsl_view, "field 'nsl_view'", NestedScrollView.class);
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
    // Copied to a local so this.target can be cleared first while the fields stay reachable.
    MyServiceFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view hierarchy be garbage collected while the fragment
    // object lives on; code that reads these fields after this point sees null.
    target.ly_tab1 = null;
    target.ly_tab2 = null;
    target.ly_tab3 = null;
    target.ly_tab1_md1 = null;
    target.ly_tab2_md1 = null;
    target.ly_tab3_md1 = null;
    target.ly_tab4_md1 = null;
    target.ly_tab1_md2 = null;
    target.ly_tab2_md2 = null;
    target.ly_tab3_md2 = null;
    target.ly_tab4_md2 = null;
    target.ly_tab1_md3 = null;
    target.ly_tab2_md3 = null;
    target.rv_woyaobanshi = null;
    target.rv_dongchengjiedao = null;
    target.tv_infosearch = null;
    target.iv_left = null;
    target.rl_title = null;
    target.tv_title = null;
    target.nsl_view = null;
    target.ly_zhengwu_tab1 = null;
    target.ly_zhengwu_tab2 = null;
    target.ly_zhengwu_tab3 = null;
    target.ly_zhengwu_tab4 = null;
    target.ly_zhengwu_tab5 = null;
    target.ly_zhengwu_tab6 = null;
    target.ly_zhengwu_tab7 = null;
  }
}
