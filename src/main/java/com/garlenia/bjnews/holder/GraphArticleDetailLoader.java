/*
 * Binds pages of an article-image banner: createImageView inflates each page from its layout, and
 * displayImage casts the item to GraphArticleDetailListBean and loads its image URL into the
 * page's ImageView with Glide.
 */
package com.garlenia.bjnews.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.helper.GraphArticleDetailSelectListener;
import com.garlenia.bjnews.model.bean.GraphArticleDetailListBean;
import com.youth.banner.loader.ImageLoaderInterface;

public class GraphArticleDetailLoader implements ImageLoaderInterface<View> {
    private ImageView mBannerImage;
    private GraphArticleDetailSelectListener mSelectListener;
    private boolean isShowed = false;
    public GraphArticleDetailLoader(boolean isShowed,GraphArticleDetailSelectListener selectListener) {
        this.mSelectListener = selectListener;
        this.isShowed = isShowed;
    }

    @Override
    public void displayImage(Context context, Object path, View view) {
        // Throws ClassCastException unless the banner's items are GraphArticleDetailListBean
        // objects.
        GraphArticleDetailListBean graphArticleDetailListBean = (GraphArticleDetailListBean) path;
        mBannerImage = view.findViewById(R.id.iv_banner_img);
        // The application context ties the Glide request to the app's lifecycle instead of the
        // calling screen's.
        Glide.with(App.getAppContext()).load(graphArticleDetailListBean.getImage_url()).into(mBannerImage);
    }

    @Override
    public View createImageView(Context context) {

        return LayoutInflater.from(context).inflate(R.layout.item_gragh_article_detail_banner, null);
    }
}
