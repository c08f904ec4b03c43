/*
 * Connects TopNewsStoryWithVideoFragment to its inflated layout. The constructor finds the video
 * view, the voice checkbox, the six title slots and the loading and error overlays by id and
 * assigns them to the fragment's fields. It also routes clicks on the jump control to the
 * fragment's onClick through a debouncing listener. unbind sets every field back to null, which is
 * why the fragment checks the video view for null in its callbacks, and removes the listener.
 * unbind may be called only once.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class TopNewsStoryWithVideoFragment_ViewBinding implements Unbinder {
  private TopNewsStoryWithVideoFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View viewTvJumpforthis;

  public TopNewsStoryWithVideoFragment_ViewBinding(final TopNewsStoryWithVideoFragment target,
      View source) {
    this.target = target;

    View view;
    // The player view comes from id tv_topnews_story. findRequiredViewAsType throws, naming the
    // field, if the id is missing or the view is not a PLVideoTextureView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.tv_topnews_story, "field 'mVideoView'", PLVideoTextureView.class);
    target.cdVoice = Utils.findRequiredViewAsType(source, R.id.cd_voice, "field 'cdVoice'", CheckBox.class);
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
    // These two overlays are handed to the player in initVideoPlayer: one as the buffering
    // indicator, the other shown by the error listener.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'loadingLayout'", RelativeLayout.class);
    target.layoutLoadingerror = Utils.findRequiredViewAsType(source, R.id.layout_loadingerror, "field 'layoutLoadingerror'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jumpforthis, "method 'onClick'");
    viewTvJumpforthis = view;
    // Debouncing ignores further clicks in quick succession, so one tap calls gotoMain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TopNewsStoryWithVideoFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.mVideoView = null;
    target.cdVoice = null;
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
    target.loadingLayout = null;
    target.layoutLoadingerror = null;

    // Removing the listener drops the view's reference to the fragment.
    viewTvJumpforthis.setOnClickListener(null);
    viewTvJumpforthis = null;
  }
}
