/*
 * Shows one image, from the URL passed to newInstance, in a PhotoView. The image is loaded only
 * the first time the fragment becomes visible, so pages not yet viewed load nothing.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.os.Bundle;

import com.norrovan.library.base.BaseLazyFragment;
import com.norrovan.library.image.GlideImageLoader;
import com.garlenia.bjnews.R;

import uk.co.senab.photoview.PhotoView;

public class ImageFragment extends BaseLazyFragment {
    PhotoView preview_image;

    public static ImageFragment newInstance(String url) {
        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected void onFirstVisibleToUser() {
        // Stays empty when no arguments were set, and that empty path is then passed to the
        // loader.
        String path="";
        if (getArguments() != null) {
            path = getArguments().getString("url");
        }
        GlideImageLoader.loadImage(mContext,path,preview_image);
    }
}
