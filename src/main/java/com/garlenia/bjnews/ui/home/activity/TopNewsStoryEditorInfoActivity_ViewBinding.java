/*
 * Connects TopNewsStoryEditorInfoActivity to its layout. Five display views are assigned to the
 * activity's fields, and the ly_jumpurl and ly_finish views both forward clicks to the activity's
 * onClick, which tells them apart by id. The two clickable views are kept in fields so unbind can
 * detach their listeners; unbind also nulls every bound field and throws if called a second time.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenia.bjnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopNewsStoryEditorInfoActivity_ViewBinding implements Unbinder {
    private TopNewsStoryEditorInfoActivity target;

    private View lyJumpurlView;
    private View lyFinishView;

    public TopNewsStoryEditorInfoActivity_ViewBinding(TopNewsStoryEditorInfoActivity target) {
        // With only the activity given, lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TopNewsStoryEditorInfoActivity_ViewBinding(final TopNewsStoryEditorInfoActivity target, View source) {
        this.target = target;

        target.ivHeadiamge = Utils.findRequiredViewAsType(source, R.id.iv_headiamge, "field 'ivHeadiamge'", CircleImageView.class);
        target.tvStoryAuthorNickname = Utils.findRequiredViewAsType(source, R.id.tv_story_author_nickname, "field 'tvStoryAuthorNickname'", TextView.class);
        target.tvStoryAuthorPosition = Utils.findRequiredViewAsType(source, R.id.tv_story_author_position, "field 'tvStoryAuthorPosition'", TextView.class);
        target.tvStoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_story_desc, "field 'tvStoryDesc'", TextView.class);
        target.tvStoryAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_story_author_title, "field 'tvStoryAuthorTitle'", TextView.class);
        View view;
        lyJumpurlView = view = Utils.findRequiredView(source, R.id.ly_jumpurl, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not launch the destination twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        lyFinishView = view = Utils.findRequiredView(source, R.id.ly_finish, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TopNewsStoryEditorInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadiamge = null;
        target.tvStoryAuthorNickname = null;
        target.tvStoryAuthorPosition = null;
        target.tvStoryDesc = null;
        target.tvStoryAuthorTitle = null;

        // Listeners are removed before the references are dropped, so a click after unbind cannot
        // reach the activity.
        lyJumpurlView.setOnClickListener(null);
        lyJumpurlView = null;
        lyFinishView.setOnClickListener(null);
        lyFinishView = null;
    }
}
