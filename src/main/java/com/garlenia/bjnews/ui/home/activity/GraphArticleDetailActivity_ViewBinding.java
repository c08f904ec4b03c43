/*
 * Binds the graph article detail screen's views to fields of GraphArticleDetailActivity and sends
 * clicks on ten of those views to the activity's single onClick method. The two-argument
 * constructor searches the given view tree for each id, casts the view and assigns it. The
 * one-argument constructor uses the window's decor view as that tree. Views that get a click
 * listener are also kept in this object's own fields so that unbind can detach the listeners.
 * unbind clears every activity field and listener, and a second call throws IllegalStateException.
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
import com.garlenia.bjnews.widget.ExpandableTextView;
import com.garlenia.bjnews.widget.MyBanner;

public class GraphArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private GraphArticleDetailActivity target;

    /**
     * These ten fields hold only the views that received a click listener, so unbind can detach
     * them. iv_nodata_left, iv_left and tv_write_comment are stored only here and have no activity
     * field.
     */
    private View ivDeepreadingShareView;
    private View tvZanView;
    private View tvCommentView;
    private View tvShareView;
    private View ivToleftView;
    private View ivToRightView;
    private View tvAllCommentsView;
    private View ivNodataLeftView;
    private View ivLeftView;
    private View tvWriteCommentView;

    public GraphArticleDetailActivity_ViewBinding(GraphArticleDetailActivity target) {
        // The decor view is the root of the whole window, so every id is searched across the full
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public GraphArticleDetailActivity_ViewBinding(final GraphArticleDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing from the tree. The
        // quoted description appears in that message, so a layout without this id fails when
        // binding rather than with a later null dereference.
        view = Utils.findRequiredView(source, R.id.iv_deepreading_share, "field 'iv_deepreading_share' and method 'onClick'");
        // castView throws if the view found is not an ImageView, again naming the field in the
        // message.
        target.iv_deepreading_share = Utils.castView(view, R.id.iv_deepreading_share, "field 'iv_deepreading_share'", ImageView.class);
        ivDeepreadingShareView = view;
        // ButterKnife debouncing listeners share one enabled flag, which is re-enabled on the next
        // main-thread post. A second click on any bound view before then is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same target.onClick, so the activity must tell
                // the views apart by their id.
                target.onClick(p0);
            }
        });
        // Views with no handler are found and cast in one call and are not kept here, because
        // unbind only needs to null the activity field.
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.mTvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'mTvPersonInfo'", TextView.class);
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
        view = Utils.findRequiredView(source, R.id.iv_toleft, "field 'iv_toleft' and method 'onClick'");
        target.iv_toleft = Utils.castView(view, R.id.iv_toleft, "field 'iv_toleft'", ImageView.class);
        ivToleftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toright, "field 'iv_toright' and method 'onClick'");
        target.iv_toright = Utils.castView(view, R.id.iv_toright, "field 'iv_toright'", ImageView.class);
        ivToRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_news_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'tv_news_detail_title'", TextView.class);
        target.tv_img_num = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tv_img_num'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'mBanner'", MyBanner.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        target.ly_imags = Utils.findRequiredViewAsType(source, R.id.ly_imags, "field 'ly_imags'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_comments, "field 'mTvAllComments' and method 'onClick'");
        target.mTvAllComments = Utils.castView(view, R.id.tv_all_comments, "field 'mTvAllComments'", TextView.class);
        tvAllCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id rv_comment fills the field rvCommentHot, and the error description names the
        // field rather than the id.
        target.rvCommentHot = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvCommentHot'", RecyclerView.class);
        target.tvHotcomment = Utils.findRequiredViewAsType(source, R.id.tv_hotcomment, "field 'tvHotcomment'", TextView.class);
        target.rv_comment_last = Utils.findRequiredViewAsType(source, R.id.rv_comment_last, "field 'rv_comment_last'", RecyclerView.class);
        target.tv_lastcomment = Utils.findRequiredViewAsType(source, R.id.tv_lastcomment, "field 'tv_lastcomment'", TextView.class);
        // Bound only for its click, so the description mentions just the method and the view
        // reference lives solely in this binding.
        view = Utils.findRequiredView(source, R.id.iv_nodata_left, "method 'onClick'");
        ivNodataLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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

    @Override
    public void unbind() {
        // The field is read into a local and then nulled before anything else, so any later unbind
        // call hits the null check and throws.
        GraphArticleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to views of the layout being
        // torn down.
        target.iv_deepreading_share = null;
        target.rl_nodata = null;
        target.mTvPersonInfo = null;
        target.tvTime = null;
        target.tvZan = null;
        target.tvComment = null;
        target.tvShare = null;
        target.iv_toleft = null;
        target.iv_toright = null;
        target.tv_news_detail_title = null;
        target.tv_img_num = null;
        target.mBanner = null;
        target.expandableTextView = null;
        target.ly_imags = null;
        target.mTvAllComments = null;
        target.rvCommentHot = null;
        target.tvHotcomment = null;
        target.rv_comment_last = null;
        target.tv_lastcomment = null;

        // Each anonymous listener captures the final target from the constructor. Removing the
        // listener before dropping the view reference releases that view's hold on the activity.
        ivDeepreadingShareView.setOnClickListener(null);
        ivDeepreadingShareView = null;
        tvZanView.setOnClickListener(null);
        tvZanView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        ivToleftView.setOnClickListener(null);
        ivToleftView = null;
        ivToRightView.setOnClickListener(null);
        ivToRightView = null;
        tvAllCommentsView.setOnClickListener(null);
        tvAllCommentsView = null;
        ivNodataLeftView.setOnClickListener(null);
        ivNodataLeftView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvWriteCommentView.setOnClickListener(null);
        tvWriteCommentView = null;
    }
}
