/*
 * Binds posts from a live feed of text and pictures. Each row has a description, a post time, an
 * author name with a fixed fallback, an avatar, a source icon and a pin icon. Below that sits a
 * nested image grid with one column for a single image and three columns otherwise. Tapping an
 * image opens PicturePreviewActivity with every image URL of the post and the index that was
 * tapped.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.TimeUtil;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.bean.PicAndWordLiveBean;
import com.garlenia.bjnews.ui.home.activity.PicturePreviewActivity;
import com.garlenia.bjnews.widget.ExpandableTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PicAndWordLiveAdapter extends BaseQuickAdapter<PicAndWordLiveBean, BaseViewHolder> {

    public PicAndWordLiveAdapter(List<PicAndWordLiveBean> data) {
        super(R.layout.item_picandwordlive, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PicAndWordLiveBean item) {
        final RecyclerView rvImglist = holder.getView(R.id.rv_imglist);
        CircleImageView ivCommentHeader = holder.getView(R.id.iv_comment_header);
        ImageView ivDotop = holder.getView(R.id.iv_dotop);

        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView ivWeiboIcon = holder.getView(R.id.iv_weibo_icon);

        ExpandableTextView tvDesc = holder.getView(R.id.expand_text_view);

        // Empty fields fall back to blank text. The name falls back to a fixed label, and the time
        // is formatted only when it is present.
        tvDesc.setText(TextUtils.isEmpty(item.getDesc()) ? "" : item.getDesc());
        tvTime.setText(TextUtils.isEmpty(item.getAdd_time()) ? "" : TimeUtil.formatDateHM(item.getAdd_time()));
        tvName.setText(TextUtils.isEmpty(item.getUser_name()) ? "主持人" : item.getUser_name());
        Glide.with(mContext).load(item.getHead_image()).into(ivCommentHeader);

        // The existing decoration is read before the layout manager is replaced. A recycled grid
        // may already carry the spacing decoration from an earlier multi-image post. Only index 0
        // is checked, which is enough because this code adds at most one decoration.
        RecyclerView.ItemDecoration itemDecoration = rvImglist.getItemDecorationCount() == 0 ? null : rvImglist.getItemDecorationAt(0);

        // The inner grid takes no focus and no nested scrolling, so scrolling is left to the outer
        // list.
        rvImglist.setFocusable(false);
        rvImglist.setNestedScrollingEnabled(false);

        // A data_from value of "3" is the only case that shows ivWeiboIcon.
        if ("3".equals(item.getData_from())) {
            ivWeiboIcon.setVisibility(View.VISIBLE);
        } else {
            ivWeiboIcon.setVisibility(View.GONE);
        }
        if ("1".equals(item.getIs_top())) {
            ivDotop.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the pin icon's space in the layout when the post is
            // not pinned.
            ivDotop.setVisibility(View.INVISIBLE);
        }
        // pre is a factor passed to ImageListAdapter. It stays 1 unless the post has exactly one
        // image, in which case it becomes 0.66.
        float pre = 1;
        if (item.getImage_list() == null || item.getImage_list().size() == 0) {
            rvImglist.setVisibility(View.GONE);
        } else {
            rvImglist.setVisibility(View.VISIBLE);

            if (item.getImage_list().size() == 1) {
                if (itemDecoration != null) {
                    // A single image uses one column, so spacing left over from a multi-image
                    // binding is removed.
                    rvImglist.removeItemDecoration(itemDecoration);
                }
                rvImglist.setLayoutManager(new GridLayoutManager(mContext, 1));
                pre = 0.66f;
            } else {

                if (itemDecoration == null) {
                    // The decoration is added only when none is present, so rebinding the row does
                    // not stack spacing. The 5 dp gap is converted to pixels through the
                    // application context.
                    rvImglist.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dip2px(App.getAppContext(), 5), false));
                }

                rvImglist.setLayoutManager(new GridLayoutManager(mContext, 3));


            }

        }

        // A fresh ImageListAdapter is built on every bind, even when the image list is null or
        // empty and the grid is hidden.
        ImageListAdapter imageListAdapter = new ImageListAdapter(item.getImage_list(), pre);
        rvImglist.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Every URL is collected in order so the preview can page through all of them. For
                // example, tapping the third of five images sends five URLs with position 2.
                ArrayList<String> uuids = new ArrayList<>();
                for (int i = 0; i < item.getImage_list().size(); i++) {
                    uuids.add(item.getImage_list().get(i).getUrl());
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("urls", uuids);
                intent.putExtra("position", position);
                intent.setClass(mContext, PicturePreviewActivity.class);
                mContext.startActivity(intent);
            }
        });

    }
}
