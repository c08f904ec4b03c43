/*
 * Connects MineFragment to its layout. The constructor looks up each required view in the inflated
 * source by id, stores the display views in the fragment's fields, and points every clickable view
 * at the fragment's onClick. Clickable views are also kept in private fields so unbind can detach
 * their listeners. unbind may be called only once: it clears the fragment's fields and every
 * listener, then drops its own references.
 */
package com.garlenia.bjnews.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that are already released.
   */
  private MineFragment target;

  /**
   * Each of these twelve fields holds one clickable view so that unbind can remove its listener.
   * Nothing else reads them.
   */
  private View viewLyUserinfo;
  private View viewTvActivityCenter;
  private View viewTvReadCode;
  private View viewLyClearache;
  private View viewTvAbout;
  private View viewTvMysubscription;
  private View viewTvMylike;
  private View viewTvFeedback;
  private View viewTvAppversion;
  private View viewTvRecommndshare;
  private View viewTvPermission;
  private View viewTvPushmessage;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so every id looked
    // up here must exist in the layout. This row is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.ly_userinfo, "field 'ly_userinfo' and method 'onClick'");
    target.ly_userinfo = Utils.castView(view, R.id.ly_userinfo, "field 'ly_userinfo'", LinearLayout.class);
    viewLyUserinfo = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views, looked up and cast in one step, with no listener.
    target.lyInfoBasic = Utils.findRequiredViewAsType(source, R.id.ly_info_basic, "field 'lyInfoBasic'", LinearLayout.class);
    target.tvAfterloginTip = Utils.findRequiredViewAsType(source, R.id.tv_afterlogin_tip, "field 'tvAfterloginTip'", TextView.class);
    target.tvAlterInfo = Utils.findRequiredViewAsType(source, R.id.tv_alter_info, "field 'tvAlterInfo'", TextView.class);
    target.ivHeadiamge = Utils.findRequiredViewAsType(source, R.id.iv_headiamge, "field 'ivHeadiamge'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUsertype = Utils.findRequiredViewAsType(source, R.id.tv_usertype, "field 'tvUsertype'", TextView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.mTvCacheSize, "field 'mTvCacheSize'", TextView.class);
    target.switch_alterfont = Utils.findRequiredViewAsType(source, R.id.switch_alterfont, "field 'switch_alterfont'", Switch.class);
    // From here on the views are click targets only. The fragment keeps no field for them, and
    // onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_activity_center, "method 'onClick'");
    viewTvActivityCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_code, "method 'onClick'");
    viewTvReadCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_clearache, "method 'onClick'");
    viewLyClearache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mysubscription, "method 'onClick'");
    viewTvMysubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mylike, "method 'onClick'");
    viewTvMylike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appversion, "method 'onClick'");
    viewTvAppversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommndshare, "method 'onClick'");
    viewTvRecommndshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission, "method 'onClick'");
    viewTvPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pushmessage, "method 'onClick'");
    viewTvPushmessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, so the owner must release the binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails the check above.
    this.target = null;

    // Nulls the fragment's view fields. Any fragment code that reads them after this point, such
    // as onResume or the login event handler, would throw a NullPointerException.
    target.ly_userinfo = null;
    target.lyInfoBasic = null;
    target.tvAfterloginTip = null;
    target.tvAlterInfo = null;
    target.ivHeadiamge = null;
    target.tvNickname = null;
    target.tvUsertype = null;
    target.mTvCacheSize = null;
    target.switch_alterfont = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the fragment.
    viewLyUserinfo.setOnClickListener(null);
    viewLyUserinfo = null;
    viewTvActivityCenter.setOnClickListener(null);
    viewTvActivityCenter = null;
    viewTvReadCode.setOnClickListener(null);
    viewTvReadCode = null;
    viewLyClearache.setOnClickListener(null);
    viewLyClearache = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvMysubscription.setOnClickListener(null);
    viewTvMysubscription = null;
    viewTvMylike.setOnClickListener(null);
    viewTvMylike = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvAppversion.setOnClickListener(null);
    viewTvAppversion = null;
    viewTvRecommndshare.setOnClickListener(null);
    viewTvRecommndshare = null;
    viewTvPermission.setOnClickListener(null);
    viewTvPermission = null;
    viewTvPushmessage.setOnClickListener(null);
    viewTvPushmessage = null;
  }
}
