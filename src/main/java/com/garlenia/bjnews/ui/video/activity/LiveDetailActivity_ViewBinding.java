/*
 * Wires LiveDetailActivity's fields and click handling to the views of its layout, and later takes
 * that wiring apart. The constructor looks up each view by id under a root view, checks it against
 * the field's declared class and stores it on the activity. Eighteen of those views also get a
 * debouncing listener that forwards every click to the activity's single onClick method, and each
 * such view is kept in one of this object's view fields. unbind() may run only once: it nulls the
 * activity's 48 view fields, detaches the 18 listeners and drops the target.
 */
package com.garlenia.bjnews.ui.video.activity;

import android.support.v4.view.ViewPager;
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
import com.garlenia.bjnews.widget.ScaleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity being bound plus one reference per clickable view, so unbind() can still
 * reach those views after the activity's fields are cleared; eight of them have no activity field
 * at all.
 */
public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats null here as its
   * already-cleared marker.
   */
  private LiveDetailActivity target;

  /**
   * Each view field below keeps one view that received a click listener; only unbind() reads it,
   * to detach that listener and then null the field.
   */
  private View view2131296552;

  private View view2131296538;

  private View view2131297176;

  private View view2131297126;

  private View view2131297247;

  private View view2131297086;

  private View view2131297199;

  private View view2131297064;

  private View view2131296584;

  private View view2131296539;

  private View view2131297246;

  private View view2131297200;

  private View view2131296602;

  private View view2131296603;

  private View view2131296604;

  private View view2131296605;

  private View view2131296582;

  private View view2131297245;

  /**
   * Binds against the window's decor view, so lookups search the whole window; setContentView has
   * to have run first, or the first required lookup finds nothing and throws.
   */
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom in this order; if an id is absent under source, or a view is not of
   * the expected class, an IllegalStateException stops binding at that point, leaving the fields
   * assigned so far on target and no binding object for the caller.
   */
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is fetched into it, optionally cast into an
    // activity field, copied to its own view field, then given a listener.
    View view;
    // The description string only feeds the exception message, naming both the field and the
    // method that needed this id.
    view = Utils.findRequiredView(source, R.id.iv_deepreading_share, "field 'iv_deepreading_share' and method 'onClick'");
    // castView checks the found view against ImageView before assigning, so a layout change to
    // another widget type fails here with the field named in the message rather than later at
    // first use.
    target.iv_deepreading_share = Utils.castView(view, R.id.iv_deepreading_share, "field 'iv_deepreading_share'", ImageView.class);
    view2131296552 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // clicking after the previous one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes into the same onClick(View), so the activity has to tell
        // them apart from the view it receives; a new clickable id added here without handling
        // there does nothing visible.
        target.onClick(v);
      }
    });
    // Views without a click method use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference in this object.
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.rv_allislook = Utils.findRequiredViewAsType(source, R.id.rv_allislook, "field 'rv_allislook'", RecyclerView.class);
    target.rl_allislook = Utils.findRequiredViewAsType(source, R.id.rl_allislook, "field 'rl_allislook'", RelativeLayout.class);
    target.rv_more_recommend = Utils.findRequiredViewAsType(source, R.id.rv_more_recommend, "field 'rv_more_recommend'", RecyclerView.class);
    // rl_more_recommend is bound and checked as a LinearLayout; the element under this id must
    // match the class passed here, whatever the field name suggests.
    target.rl_more_recommend = Utils.findRequiredViewAsType(source, R.id.rl_more_recommend, "field 'rl_more_recommend'", LinearLayout.class);
    target.ly_gotocolumn = Utils.findRequiredViewAsType(source, R.id.ly_gotocolumn, "field 'ly_gotocolumn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_popular_column_name, "field 'tv_popular_column_name' and method 'onClick'");
    target.tv_popular_column_name = Utils.castView(view, R.id.tv_popular_column_name, "field 'tv_popular_column_name'", TextView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issub, "field 'tv_issub' and method 'onClick'");
    target.tv_issub = Utils.castView(view, R.id.tv_issub, "field 'tv_issub'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names and ids do not always match: tvTime reads tv_time, rvCommentHot reads
    // rv_comment, expand_text_view reads tv_desc; renaming an id means editing the id argument,
    // not the field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'mTvPersonInfo'", TextView.class);
    // The check accepts BjnewGSYVideoPlayer or any subclass of it, so the element under video_view
    // must be one of those; the same holds for ScaleLayout, MagicIndicator and SmartRefreshLayout
    // below.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", BjnewGSYVideoPlayer.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_comments, "field 'mTvAllComments' and method 'onClick'");
    target.mTvAllComments = Utils.castView(view, R.id.tv_all_comments, "field 'mTvAllComments'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvCommentHot = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvCommentHot'", RecyclerView.class);
    target.tvHotcomment = Utils.findRequiredViewAsType(source, R.id.tv_hotcomment, "field 'tvHotcomment'", TextView.class);
    target.tv_lastcomment = Utils.findRequiredViewAsType(source, R.id.tv_lastcomment, "field 'tv_lastcomment'", TextView.class);
    target.rv_comment_last = Utils.findRequiredViewAsType(source, R.id.rv_comment_last, "field 'rv_comment_last'", RecyclerView.class);
    target.iv_headiamge = Utils.findRequiredViewAsType(source, R.id.iv_headiamge, "field 'iv_headiamge'", ImageView.class);
    target.ly_comment = Utils.findRequiredViewAsType(source, R.id.ly_comment, "field 'ly_comment'", LinearLayout.class);
    target.ly_bottom_normal = Utils.findRequiredViewAsType(source, R.id.ly_bottom_normal, "field 'ly_bottom_normal'", LinearLayout.class);
    target.ly_bottom_living = Utils.findRequiredViewAsType(source, R.id.ly_bottom_living, "field 'ly_bottom_living'", LinearLayout.class);
    target.sl_layout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'sl_layout'", ScaleLayout.class);
    target.ly_all_show_liveingaction = Utils.findRequiredViewAsType(source, R.id.ly_all_show_liveingaction, "field 'ly_all_show_liveingaction'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.vp_liveingaction = Utils.findRequiredViewAsType(source, R.id.vp_liveingaction, "field 'vp_liveingaction'", ViewPager.class);
    target.rv_open_graph_text = Utils.findRequiredViewAsType(source, R.id.rv_open_graph_text, "field 'rv_open_graph_text'", RecyclerView.class);
    target.ly_open_graph_text = Utils.findRequiredViewAsType(source, R.id.ly_open_graph_text, "field 'ly_open_graph_text'", LinearLayout.class);
    target.rv_open_comment_area = Utils.findRequiredViewAsType(source, R.id.rv_open_comment_area, "field 'rv_open_comment_area'", RecyclerView.class);
    target.ly_open_comment_area = Utils.findRequiredViewAsType(source, R.id.ly_open_comment_area, "field 'ly_open_comment_area'", LinearLayout.class);
    target.ly_liveing_cameralens = Utils.findRequiredViewAsType(source, R.id.ly_liveing_cameralens, "field 'ly_liveing_cameralens'", LinearLayout.class);
    target.rv_liveing_cameralens = Utils.findRequiredViewAsType(source, R.id.rv_liveing_cameralens, "field 'rv_liveing_cameralens'", RecyclerView.class);
    target.ly_order = Utils.findRequiredViewAsType(source, R.id.ly_order, "field 'ly_order'", LinearLayout.class);
    target.tv_orderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tv_orderinfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'iv_order' and method 'onClick'");
    target.iv_order = Utils.castView(view, R.id.iv_order, "field 'iv_order'", ImageView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'expand_text_view'", TextView.class);
    target.iv_exband = Utils.findRequiredViewAsType(source, R.id.iv_exband, "field 'iv_exband'", ImageView.class);
    target.ly_data_err = Utils.findRequiredViewAsType(source, R.id.ly_data_err, "field 'ly_data_err'", LinearLayout.class);
    target.ly_data_neterr = Utils.findRequiredViewAsType(source, R.id.ly_data_neterr, "field 'ly_data_neterr'", LinearLayout.class);
    target.ly_needshow = Utils.findRequiredViewAsType(source, R.id.ly_needshow, "field 'ly_needshow'", LinearLayout.class);
    target.srl_refresh_open_graph_text = Utils.findRequiredViewAsType(source, R.id.srl_refresh_open_graph_text, "field 'srl_refresh_open_graph_text'", SmartRefreshLayout.class);
    target.srl_refresh_open_comment_area = Utils.findRequiredViewAsType(source, R.id.srl_refresh_open_comment_area, "field 'srl_refresh_open_comment_area'", SmartRefreshLayout.class);
    // From here on each id carries only a click method: the view is not stored on the activity,
    // only in this object's view field, and its description names just onClick.
    view = Utils.findRequiredView(source, R.id.tv_writecomment_living, "method 'onClick'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_living, "method 'onClick'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four share views differ only in id; what each one does is decided in target.onClick from
    // the view it is handed.
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onClick'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_sina, "method 'onClick'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_circle, "method 'onClick'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_nodata_left sits with the other click-only views even though rl_nodata itself was bound
    // as a plain field earlier; both ids must exist in the same layout.
    view = Utils.findRequiredView(source, R.id.iv_nodata_left, "method 'onClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'onClick'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared first while the writes below still have
    // the activity to work on.
    LiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field writes, so a later call to unbind() fails at the check above
    // instead of clearing again.
    this.target = null;

    // Nulling the activity's 48 view fields drops its hold on the view hierarchy even while the
    // activity object itself is still referenced.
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
    target.iv_headiamge = null;
    target.ly_comment = null;
    target.ly_bottom_normal = null;
    target.ly_bottom_living = null;
    target.sl_layout = null;
    target.ly_all_show_liveingaction = null;
    target.mMagicIndicator = null;
    target.vp_liveingaction = null;
    target.rv_open_graph_text = null;
    target.ly_open_graph_text = null;
    target.rv_open_comment_area = null;
    target.ly_open_comment_area = null;
    target.ly_liveing_cameralens = null;
    target.rv_liveing_cameralens = null;
    target.ly_order = null;
    target.tv_orderinfo = null;
    target.iv_order = null;
    target.iv_back = null;
    target.expand_text_view = null;
    target.iv_exband = null;
    target.ly_data_err = null;
    target.ly_data_neterr = null;
    target.ly_needshow = null;
    target.srl_refresh_open_graph_text = null;
    target.srl_refresh_open_comment_area = null;

    // Each clickable view has its listener removed before its reference is dropped; the anonymous
    // listener captures target, so a view that outlives this binding would otherwise keep the
    // activity reachable and still forward clicks to it.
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
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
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
    // The eighteen pairs are independent, so their order does not matter; each one touches only
    // its own view.
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
  }
}
