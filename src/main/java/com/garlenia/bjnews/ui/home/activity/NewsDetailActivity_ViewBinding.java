/*
 * Binds NewsDetailActivity's views and click handlers from a layout root using ButterKnife's
 * helpers, and undoes both on unbind. The constructor looks up each required id, casts it to the
 * type of the activity's field, and assigns it straight into that field. Views that also take
 * clicks are kept in this object's own View fields. Every click listener forwards to the single
 * target.onClick(View), so that method must tell views apart by id. unbind() may run only once,
 * after construction: it nulls the activity's view fields, then detaches each stored listener and
 * drops the stored reference.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.support.v7.widget.CardView;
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
import com.tencent.smtt.sdk.WebView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind() sets it to null first, so the null check there
   * turns a second unbind into an IllegalStateException.
   */
  private NewsDetailActivity target;

  /**
   * Each View field below holds one clickable view found in the constructor, so unbind() can
   * remove its listener later, even for views the activity keeps no field for.
   */
  private View ivDeepreadingShareView;

  private View ivAdView;

  private View tvVoteallView;

  private View tvPopularColumnNameView;

  private View tvIssubView;

  private View tvZanView;

  private View tvCommentView;

  private View tvShareView;

  private View tvAllCommentsView;

  private View cvDrawView;

  private View ivRightView;

  private View ivNodataLeftView;

  private View ivShareQqView;

  private View ivShareSinaView;

  private View ivShareWechatView;

  private View ivShareWechatCircleView;

  private View ivLeftView;

  private View tvWriteCommentView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail; ids are searched across that whole window tree.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent from source, and each cast throws if the
   * view is not of the given class; the quoted description names the field or method in that
   * error. Lookups run in a fixed sequence, so the first missing id stops binding and leaves every
   * later field unset.
   */
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, one lookup feeds the field, the stored
    // View reference and the listener, so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_deepreading_share, "field 'iv_deepreading_share' and method 'onClick'");
    target.iv_deepreading_share = Utils.castView(view, R.id.iv_deepreading_share, "field 'iv_deepreading_share'", ImageView.class);
    ivDeepreadingShareView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs the
    // re-enable step it posts after each click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and no View field here; unbind() just nulls them
    // in the activity.
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_allislook = Utils.findRequiredViewAsType(source, R.id.rv_allislook, "field 'rv_allislook'", RecyclerView.class);
    target.rl_allislook = Utils.findRequiredViewAsType(source, R.id.rl_allislook, "field 'rl_allislook'", RelativeLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.rv_more_recommend = Utils.findRequiredViewAsType(source, R.id.rv_more_recommend, "field 'rv_more_recommend'", RecyclerView.class);
    target.rl_more_recommend = Utils.findRequiredViewAsType(source, R.id.rl_more_recommend, "field 'rl_more_recommend'", RelativeLayout.class);
    target.rl_root_vote = Utils.findRequiredViewAsType(source, R.id.rl_root_vote, "field 'rl_root_vote'", RelativeLayout.class);
    target.rv_vote = Utils.findRequiredViewAsType(source, R.id.rv_vote, "field 'rv_vote'", RecyclerView.class);
    target.rl_root_newvote = Utils.findRequiredViewAsType(source, R.id.rl_root_newvote, "field 'rl_root_newvote'", RelativeLayout.class);
    target.rv_newvote = Utils.findRequiredViewAsType(source, R.id.rv_newvote, "field 'rv_newvote'", RecyclerView.class);
    // The vote, column name and subscribe text views all feed the same onClick, which must branch
    // on their R.id values.
    view = Utils.findRequiredView(source, R.id.tv_voteall, "field 'tv_voteall' and method 'onClick'");
    target.tv_voteall = Utils.castView(view, R.id.tv_voteall, "field 'tv_voteall'", TextView.class);
    tvVoteallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_gotocolumn = Utils.findRequiredViewAsType(source, R.id.ly_gotocolumn, "field 'ly_gotocolumn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_popular_column_name, "field 'tv_popular_column_name' and method 'onClick'");
    target.tv_popular_column_name = Utils.castView(view, R.id.tv_popular_column_name, "field 'tv_popular_column_name'", TextView.class);
    tvPopularColumnNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issub, "field 'tv_issub' and method 'onClick'");
    target.tv_issub = Utils.castView(view, R.id.tv_issub, "field 'tv_issub'", TextView.class);
    tvIssubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nomore_notice = Utils.findRequiredViewAsType(source, R.id.tv_nomore_notice, "field 'tv_nomore_notice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'mTvPersonInfo'", TextView.class);
    target.mTvPersonInfoBottom = Utils.findRequiredViewAsType(source, R.id.tv_person_info_bottom, "field 'mTvPersonInfoBottom'", TextView.class);
    // The layout element behind web_view must be the imported WebView class rather than
    // android.webkit.WebView, otherwise this typed lookup throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // The id rv_comment is paired with the field rvCommentHot; renaming either side must keep this
    // pairing, or the lookup fails.
    target.rvCommentHot = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvCommentHot'", RecyclerView.class);
    target.tvHotcomment = Utils.findRequiredViewAsType(source, R.id.tv_hotcomment, "field 'tvHotcomment'", TextView.class);
    target.rv_comment_last = Utils.findRequiredViewAsType(source, R.id.rv_comment_last, "field 'rv_comment_last'", RecyclerView.class);
    target.tv_lastcomment = Utils.findRequiredViewAsType(source, R.id.tv_lastcomment, "field 'tv_lastcomment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_comments, "field 'mTvAllComments' and method 'onClick'");
    target.mTvAllComments = Utils.castView(view, R.id.tv_all_comments, "field 'mTvAllComments'", TextView.class);
    tvAllCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyDesc = Utils.findRequiredViewAsType(source, R.id.ly_desc, "field 'lyDesc'", LinearLayout.class);
    target.ly_draw = Utils.findRequiredViewAsType(source, R.id.ly_draw, "field 'ly_draw'", LinearLayout.class);
    target.iv_draw = Utils.findRequiredViewAsType(source, R.id.iv_draw, "field 'iv_draw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_draw, "field 'cv_draw' and method 'onClick'");
    target.cv_draw = Utils.castView(view, R.id.cv_draw, "field 'cv_draw'", CardView.class);
    cvDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_draw_title = Utils.findRequiredViewAsType(source, R.id.tv_draw_title, "field 'tv_draw_title'", TextView.class);
    target.tv_draw_desc = Utils.findRequiredViewAsType(source, R.id.tv_draw_desc, "field 'tv_draw_desc'", TextView.class);
    // From here on the views have no activity field, only a click listener; the stored View
    // reference is the sole handle used to detach it in unbind().
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nodata_left, "method 'onClick'");
    ivNodataLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four share icons all route to onClick, which tells them apart only by id.
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onClick'");
    ivShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_sina, "method 'onClick'");
    ivShareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onClick'");
    ivShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_circle, "method 'onClick'");
    ivShareWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both iv_left and iv_nodata_left are required lookups, so both must exist in the layout even
    // while the no-data panel is hidden.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'onClick'");
    tvWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters: the target reference is cleared before anything else, then the activity's
   * fields are nulled, then each stored view loses its listener. The anonymous listeners capture
   * target, so removing them keeps a surviving view from holding the activity.
   */
  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the fields assigned in the constructor are nulled here; a field added to one side
    // must be added to the other.
    target.iv_deepreading_share = null;
    target.rl_ad = null;
    target.iv_ad = null;
    target.rv_allislook = null;
    target.rl_allislook = null;
    target.rl_nodata = null;
    target.rv_more_recommend = null;
    target.rl_more_recommend = null;
    target.rl_root_vote = null;
    target.rv_vote = null;
    target.rl_root_newvote = null;
    target.rv_newvote = null;
    target.tv_voteall = null;
    target.ly_gotocolumn = null;
    target.tv_popular_column_name = null;
    target.tv_issub = null;
    target.tv_nomore_notice = null;
    target.tvTime = null;
    target.tvZan = null;
    target.tvComment = null;
    target.tvShare = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvPersonInfo = null;
    target.mTvPersonInfoBottom = null;
    target.mWebView = null;
    target.rvCommentHot = null;
    target.tvHotcomment = null;
    target.rv_comment_last = null;
    target.tv_lastcomment = null;
    target.mTvAllComments = null;
    target.lyDesc = null;
    target.ly_draw = null;
    target.iv_draw = null;
    target.cv_draw = null;
    target.tv_draw_title = null;
    target.tv_draw_desc = null;

    // Each stored view is non-null here, because the constructor either set it or threw before
    // this object existed, so no null checks are needed.
    ivDeepreadingShareView.setOnClickListener(null);
    ivDeepreadingShareView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    tvVoteallView.setOnClickListener(null);
    tvVoteallView = null;
    tvPopularColumnNameView.setOnClickListener(null);
    tvPopularColumnNameView = null;
    tvIssubView.setOnClickListener(null);
    tvIssubView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvAllCommentsView.setOnClickListener(null);
    tvAllCommentsView = null;
    cvDrawView.setOnClickListener(null);
    cvDrawView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivNodataLeftView.setOnClickListener(null);
    ivNodataLeftView = null;
    ivShareQqView.setOnClickListener(null);
    ivShareQqView = null;
    ivShareSinaView.setOnClickListener(null);
    ivShareSinaView = null;
    ivShareWechatView.setOnClickListener(null);
    ivShareWechatView = null;
    ivShareWechatCircleView.setOnClickListener(null);
    ivShareWechatCircleView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvWriteCommentView.setOnClickListener(null);
    tvWriteCommentView = null;
  }
}
