/*
 * Wires VideoDetailActivity's view fields and click handling to the views of a layout, and later
 * undoes that wiring. The constructor looks up each view by its R.id under a root view, casts it
 * to the field's type and stores it on the activity. Each view that needs clicks gets a
 * DebouncingOnClickListener that forwards to target.onClick, and is kept in one of the private
 * View fields here. unbind may run only after construction and only once: it clears the activity's
 * fields, removes every listener and drops the kept views.
 */
package com.garlenia.bjnews.ui.video.activity;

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
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.widget.ExpandableTextView;

/**
 * Implements Butterknife's Unbinder, so whoever holds this object can call unbind when the
 * activity's views should be released.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private VideoDetailActivity target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener. The
   * activity's own fields cannot serve for this, because some clickable views, such as the share
   * icons, have no field on the activity.
   */
  private View view2131296552;

  private View view2131296538;

  private View view2131297176;

  private View view2131297126;

  private View view2131297247;

  private View view2131297086;

  private View view2131297199;

  private View view2131297064;

  private View view2131296539;

  private View view2131296602;

  private View view2131296603;

  private View view2131296604;

  private View view2131296605;

  private View view2131296582;

  private View view2131297245;

  /**
   * Searches from the window's decor view, so the activity must have its content view set before
   * this runs. Otherwise the required views are missing and the lookup throws.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. It may be any view that contains the whole layout.
   */
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found untyped, cast
    // into the activity field, then kept here before its listener is set.
    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not an ImageView. A throw part-way through leaves the
    // activity only partly bound.
    view = Utils.findRequiredView(source, R.id.iv_deepreading_share, "field 'iv_deepreading_share' and method 'onClick'");
    target.iv_deepreading_share = Utils.castView(view, R.id.iv_deepreading_share, "field 'iv_deepreading_share'", ImageView.class);
    view2131296552 = view;
    // Every clickable view funnels into the single target.onClick, which must tell them apart from
    // the view passed in. DebouncingOnClickListener ignores clicks that follow too closely after
    // one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view that needs only a field uses findRequiredViewAsType, which finds and casts in one
    // step and attaches no listener.
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.rv_allislook = Utils.findRequiredViewAsType(source, R.id.rv_allislook, "field 'rv_allislook'", RecyclerView.class);
    target.rl_allislook = Utils.findRequiredViewAsType(source, R.id.rl_allislook, "field 'rl_allislook'", RelativeLayout.class);
    target.rv_more_recommend = Utils.findRequiredViewAsType(source, R.id.rv_more_recommend, "field 'rv_more_recommend'", RecyclerView.class);
    // The cast checks the real view type, not the field name: the view with this id must be a
    // LinearLayout even though the field name starts with rl_.
    target.rl_more_recommend = Utils.findRequiredViewAsType(source, R.id.rl_more_recommend, "field 'rl_more_recommend'", LinearLayout.class);
    target.ly_gotocolumn = Utils.findRequiredViewAsType(source, R.id.ly_gotocolumn, "field 'ly_gotocolumn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_popular_column_name, "field 'tv_popular_column_name' and method 'onClick'");
    target.tv_popular_column_name = Utils.castView(view, R.id.tv_popular_column_name, "field 'tv_popular_column_name'", TextView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issub, "field 'tv_issub' and method 'onClick'");
    target.tv_issub = Utils.castView(view, R.id.tv_issub, "field 'tv_issub'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'mTvPersonInfo'", TextView.class);
    // The layout must use the app's BjnewGSYVideoPlayer class for this id, or the cast fails.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", BjnewGSYVideoPlayer.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_comments, "field 'mTvAllComments' and method 'onClick'");
    target.mTvAllComments = Utils.castView(view, R.id.tv_all_comments, "field 'mTvAllComments'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here: rvCommentHot is bound to R.id.rv_comment, so a search
    // by either name alone misses the other.
    target.rvCommentHot = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvCommentHot'", RecyclerView.class);
    target.tvHotcomment = Utils.findRequiredViewAsType(source, R.id.tv_hotcomment, "field 'tvHotcomment'", TextView.class);
    target.tv_lastcomment = Utils.findRequiredViewAsType(source, R.id.tv_lastcomment, "field 'tv_lastcomment'", TextView.class);
    target.rv_comment_last = Utils.findRequiredViewAsType(source, R.id.rv_comment_last, "field 'rv_comment_last'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    target.tv_closetext = Utils.findRequiredViewAsType(source, R.id.tv_closetext, "field 'tv_closetext'", TextView.class);
    target.ly_data_err = Utils.findRequiredViewAsType(source, R.id.ly_data_err, "field 'ly_data_err'", LinearLayout.class);
    target.ly_data_neterr = Utils.findRequiredViewAsType(source, R.id.ly_data_neterr, "field 'ly_data_neterr'", LinearLayout.class);
    // From here on the views are click-only. They are looked up and get a listener but are never
    // stored on the activity, so the private field is their only reference.
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onClick'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_sina, "method 'onClick'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_circle, "method 'onClick'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nodata_left, "method 'onClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'onClick'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local and then nulls the field, so the check below also guards against a
   * second call.
   */
  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds these views. Any activity code that touches these
    // fields afterward will find null.
    target.iv_deepreading_share = null;
    target.rl_ad = null;
    target.iv_ad = null;
    target.rl_nodata = null;
    target.rv_allislook = null;
    target.rl_allislook = null;
    target.rv_more_recommend = null;
    target.rl_more_recommend = null;
    target.ly_gotocolumn = null;
    target.tv_popular_column_name = null;
    target.tv_issub = null;
    target.tvTime = null;
    target.tvZan = null;
    target.tvComment = null;
    target.tvShare = null;
    target.mTvPersonInfo = null;
    target.mVideoPlayer = null;
    target.mTvTitle = null;
    target.mTvAllComments = null;
    target.rvCommentHot = null;
    target.tvHotcomment = null;
    target.tv_lastcomment = null;
    target.rv_comment_last = null;
    target.iv_back = null;
    target.expand_text_view = null;
    target.tv_closetext = null;
    target.ly_data_err = null;
    target.ly_data_neterr = null;

    // Each listener reaches the activity through target, so it is removed before the view
    // reference is dropped, which cuts the link from view to activity. Each pair must run in this
    // order: detach the listener, then null the field.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
  }
}
