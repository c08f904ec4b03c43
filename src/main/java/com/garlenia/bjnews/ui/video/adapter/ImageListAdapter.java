/*
 * Binds a grid of images: each cell loads its bean's URL with Glide, and its ScaleLayout gets the
 * one scale value passed to the constructor, so every cell shares the same proportions.
 */
package com.garlenia.bjnews.ui.video.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.ImageListBean;
import com.garlenia.bjnews.widget.ScaleLayout;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<ImageListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, since no setter exists; it is applied to every cell on
     * each bind.
     */
    private float mScale;

    public ImageListAdapter(List<ImageListBean> data, float scale) {
        super(R.layout.item_grid_img, data);
        mScale = scale;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageListBean bean) {
        ImageView imageView = holder.getView(R.id.iv_img);
        ScaleLayout scaleLayout = holder.getView(R.id.mScaleLayout);

        Glide.with(mContext)
                .load(bean.getUrl())
                .into(imageView);
        scaleLayout.setScale(mScale);
    }
}
