/*
 * Binds banner pages: the banner library inflates each page with createImageView, then passes that
 * view and its item to displayImage, which shows the BannerBean's title and loads the processed
 * cover into the page image with Glide.
 */
package com.garlenia.bjnews.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.bean.BannerBean;
import com.garlenia.bjnews.utils.OssImageUtils;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<View> {
    private ImageView mBannerImage;
    private TextView tvTitle;

    @Override
    public void displayImage(Context context, Object path, View view) {

        // Throws ClassCastException unless the banner's items are BannerBean objects.
        BannerBean bannerData = (BannerBean) path;
        mBannerImage = view.findViewById(R.id.iv_banner_img);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(bannerData.getFocus_title());
        Glide.with(App.getAppContext()).load(OssImageUtils.imageHandle210375(bannerData.getFocus_cover())).into(mBannerImage);
    }

    @Override
    public View createImageView(Context context) {
        // A null parent means the root's layout params are ignored at inflation.
        return LayoutInflater.from(context).inflate(R.layout.item_my_banner, null);
    }
}
