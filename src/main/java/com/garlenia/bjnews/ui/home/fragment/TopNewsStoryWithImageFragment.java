/*
 * Shows one story page as an image carousel plus a block of title lines placed in one of six fixed
 * layout slots, loaded lazily when the page is first seen. getInstance stores the story bean in
 * the fragment arguments. The first time the fragment becomes visible, onFirstVisibleToUser reads
 * the bean back and bindDataOnView fills the views, which the matching view-binding class must
 * already have assigned. Later visibility changes start and stop the carousel's auto-play, and
 * onDestroy stops and releases it. A click on the jump control reaches onClick through the binding
 * and asks the hosting TopNewsStoryActivity to go to the main screen.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrovan.library.base.BaseLazyFragment;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.holder.TopNewsImageLoader;
import com.garlenia.bjnews.holder.TopNewsTwoImageLoader;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.ui.home.activity.TopNewsStoryActivity;
import com.youth.banner.Banner;

public class TopNewsStoryWithImageFragment extends BaseLazyFragment {
    /**
     * Story image carousel; onDestroy sets it to null, and the visibility callbacks check for null
     * before using it.
     */
    Banner bannerTopnewsStory;
    TextView tvTitleshow1;
    /**
     * Each lyPostionN container is made visible only when the story position equals "N", and the
     * matching tvTitleshowN then receives the joined titles.
     */
    LinearLayout lyPostion1;
    TextView tvTitleshow2;
    LinearLayout lyPostion2;
    TextView tvTitleshow3;
    LinearLayout lyPostion3;
    TextView tvTitleshow4;
    LinearLayout lyPostion4;
    TextView tvTitleshow5;
    LinearLayout lyPostion5;
    TextView tvTitleshow6;
    LinearLayout lyPostion6;

    /**
     * Replaced by the deserialized bean on first visibility; the default instance stays when the
     * fragment has no arguments.
     */
    private TopNewsStoryBean mTopNewsStoryBean = new TopNewsStoryBean();

    /**
     * The key "mTopNewsStoryBean" must match the key read back in onFirstVisibleToUser, or the
     * bean is not found.
     */
    public static TopNewsStoryWithImageFragment getInstance(TopNewsStoryBean topNewsStoryBean) {
        TopNewsStoryWithImageFragment fragment = new TopNewsStoryWithImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mTopNewsStoryBean", topNewsStoryBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fm_top_news_story_with_image;
    }

    @Override
    protected void init() {

    }

    /**
     * A newline is appended after each title, so ["A", "B"] becomes "A\nB\n". A position other
     * than "1" to "6" matches no case, so no slot is shown and no text is set.
     */
    private void bindDataOnView(TopNewsStoryBean mTopNewsStoryBean) {
        if (mTopNewsStoryBean.getStory_title() != null && mTopNewsStoryBean.getStory_title().size() != 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mTopNewsStoryBean.getStory_title().size(); i++) {
                sb.append((String) mTopNewsStoryBean.getStory_title().get(i));
                sb.append("\n");
            }
            switch (mTopNewsStoryBean.getStory_position()) {
                case "1":
                    lyPostion1.setVisibility(View.VISIBLE);
                    tvTitleshow1.setText("" + sb.toString());
                    break;
                case "2":
                    lyPostion2.setVisibility(View.VISIBLE);
                    tvTitleshow2.setText("" + sb.toString());
                    break;
                case "3":
                    lyPostion3.setVisibility(View.VISIBLE);
                    tvTitleshow3.setText("" + sb.toString());
                    break;
                case "4":
                    lyPostion4.setVisibility(View.VISIBLE);
                    tvTitleshow4.setText("" + sb.toString());
                    break;
                case "5":
                    lyPostion5.setVisibility(View.VISIBLE);
                    tvTitleshow5.setText("" + sb.toString());
                    break;
                case "6":
                    lyPostion6.setVisibility(View.VISIBLE);
                    tvTitleshow6.setText("" + sb.toString());
                    break;
            }
        }

        // A null or empty image list leaves the carousel unconfigured and never started.
        if (mTopNewsStoryBean.getStory_image() != null && mTopNewsStoryBean.getStory_image().size() != 0) {
            bannerTopnewsStory.isAutoPlay(true);
            bannerTopnewsStory.setImages(mTopNewsStoryBean.getStory_image());
            // A single image uses TopNewsTwoImageLoader, which receives a plain ImageView; two or
            // more use TopNewsImageLoader, which receives a KenBurnsView. Both loaders center-crop
            // the view and load the path with Glide.
            if (mTopNewsStoryBean.getStory_image().size() == 1) {
                bannerTopnewsStory.setImageLoader(new TopNewsTwoImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView kenBurnsView) {
                        kenBurnsView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(context).load(path).into(kenBurnsView);

                    }
                });
            } else {
                bannerTopnewsStory.setImageLoader(new TopNewsImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, KenBurnsView kenBurnsView) {
                        kenBurnsView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(context).load(path).into(kenBurnsView);
                    }
                });
            }

            // Style, page animation and delay are configured before start(); the delay of 3000 ms
            // is the time each page stays before auto-play moves on.
            bannerTopnewsStory.setBannerStyle(0);
            bannerTopnewsStory.setBannerAnimation(TopNewsStoryActivity.AlphaChangeTransformer);
            //设置轮播时间
            bannerTopnewsStory.setDelayTime(3000);
            bannerTopnewsStory.start();
            bannerTopnewsStory.startAutoPlay();
        }
    }

    @Override
    public void onDestroy() {

        // The null check lets a destroy run safely when the carousel was never bound or was
        // already released.
        if (bannerTopnewsStory != null) {
            bannerTopnewsStory.stopAutoPlay();
            bannerTopnewsStory.releaseBanner();
            bannerTopnewsStory = null;
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_jumpforthis:
                ((TopNewsStoryActivity) getActivity()).gotoMain();
                break;
        }
    }

    @Override
    protected void onFirstVisibleToUser() {
        // Turns off scrolling of the carousel's pager before any data is bound.
        bannerTopnewsStory.setViewPagerIsScroll(false);

        if (getArguments() != null) {
            mTopNewsStoryBean = (TopNewsStoryBean) getArguments().getSerializable("mTopNewsStoryBean");
            bindDataOnView(mTopNewsStoryBean);
        }
    }

    @Override
    protected void onVisibleToUser() {
        // Resumes auto-play each time the page is shown again; the null check covers the field
        // cleared in onDestroy.
        if (bannerTopnewsStory != null) {
            bannerTopnewsStory.startAutoPlay();
        }
    }

    @Override
    protected void onInvisibleToUser() {
        if (bannerTopnewsStory != null) {
            bannerTopnewsStory.stopAutoPlay();
        }
    }
}
