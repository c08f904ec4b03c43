/*
 * Connects TopNewsStoryWithImageFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns it to the fragment's fields, and routes clicks on the jump control
 * to the fragment's onClick through a debouncing listener. unbind reverses this by setting every
 * bound field to null and removing the listener. It may be called only once for each binding.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.youth.banner.Banner;

public class TopNewsStoryWithImageFragment_ViewBinding implements Unbinder {
  private TopNewsStoryWithImageFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View viewTvJumpforthis;

  public TopNewsStoryWithImageFragment_ViewBinding(final TopNewsStoryWithImageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the error message names the field, so a layout mismatch fails at binding time
    // rather than on first use.
    target.bannerTopnewsStory = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'bannerTopnewsStory'", Banner.class);
    target.tvTitleshow1 = Utils.findRequiredViewAsType(source, R.id.tv_titleshow1, "field 'tvTitleshow1'", TextView.class);
    target.lyPostion1 = Utils.findRequiredViewAsType(source, R.id.ly_postion1, "field 'lyPostion1'", LinearLayout.class);
    target.tvTitleshow2 = Utils.findRequiredViewAsType(source, R.id.tv_titleshow2, "field 'tvTitleshow2'", TextView.class);
    target.lyPostion2 = Utils.findRequiredViewAsType(source, R.id.ly_postion2, "field 'lyPostion2'", LinearLayout.class);
    target.tvTitleshow3 = Utils.findRequiredViewAsType(source, R.id.tv_titleshow3, "field 'tvTitleshow3'", TextView.class);
    target.lyPostion3 = Utils.findRequiredViewAsType(source, R.id.ly_postion3, "field 'lyPostion3'", LinearLayout.class);
    target.tvTitleshow4 = Utils.findRequiredViewAsType(source, R.id.tv_titleshow4, "field 'tvTitleshow4'", TextView.class);
    target.lyPostion4 = Utils.findRequiredViewAsType(source, R.id.ly_postion4, "field 'lyPostion4'", LinearLayout.class);
    target.tvTitleshow5 = Utils.findRequiredViewAsType(source, R.id.tv_titleshow5, "field 'tvTitleshow5'", TextView.class);
    target.lyPostion5 = Utils.findRequiredViewAsType(source, R.id.ly_postion5, "field 'lyPostion5'", LinearLayout.class);
    target.tvTitleshow6 = Utils.findRequiredViewAsType(source, R.id.tv_titleshow6, "field 'tvTitleshow6'", TextView.class);
    target.lyPostion6 = Utils.findRequiredViewAsType(source, R.id.ly_postion6, "field 'lyPostion6'", LinearLayout.class);
    // The listener is bound only to the jump control; carousel and title views get no click
    // handling here.
    view = Utils.findRequiredView(source, R.id.tv_jumpforthis, "method 'onClick'");
    viewTvJumpforthis = view;
    // DebouncingOnClickListener ignores further clicks in quick succession, so one tap calls
    // gotoMain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TopNewsStoryWithImageFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    target.bannerTopnewsStory = null;
    target.tvTitleshow1 = null;
    target.lyPostion1 = null;
    target.tvTitleshow2 = null;
    target.lyPostion2 = null;
    target.tvTitleshow3 = null;
    target.lyPostion3 = null;
    target.tvTitleshow4 = null;
    target.lyPostion4 = null;
    target.tvTitleshow5 = null;
    target.lyPostion5 = null;
    target.tvTitleshow6 = null;
    target.lyPostion6 = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    viewTvJumpforthis.setOnClickListener(null);
    viewTvJumpforthis = null;
  }
}
