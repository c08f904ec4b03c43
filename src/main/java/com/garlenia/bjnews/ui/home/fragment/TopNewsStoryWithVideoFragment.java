/*
 * Shows one story page that plays a looping video, muted at first, with a block of title lines in
 * one of six layout slots, loaded lazily when the page is first seen. getInstance stores the story
 * bean in the arguments. On first visibility, player options are applied, the player gets its
 * buffering and error views, and bindDataOnView starts the video and fills the titles. The voice
 * checkbox listener is attached only after that. Visibility changes, onStop and onDestroy pause,
 * resume or stop the player, and the checkbox switches the volume between silent and half. The
 * matching binding class assigns the views before these callbacks run.
 */
package com.garlenia.bjnews.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrovan.library.base.BaseLazyFragment;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.ui.home.activity.TopNewsStoryActivity;
import com.garlenia.bjnews.utils.FileUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.io.File;

public class TopNewsStoryWithVideoFragment extends BaseLazyFragment {

    /**
     * Bound by the binding class and cleared by its unbind; the lifecycle callbacks check for null
     * before using it.
     */
    PLVideoTextureView mVideoView;
    CheckBox cdVoice;
    TextView tvTitleshow1;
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
    RelativeLayout loadingLayout;
    RelativeLayout layoutLoadingerror;
    private String videoPath;
    private boolean isOpened = false;
    /**
     * Replaced by the deserialized bean on first visibility if arguments exist.
     */
    private TopNewsStoryBean mTopNewsStoryBean = new TopNewsStoryBean();

    public static TopNewsStoryWithVideoFragment getInstance(TopNewsStoryBean topNewsStoryBean) {
        TopNewsStoryWithVideoFragment fragment = new TopNewsStoryWithVideoFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onFirstVisibleToUser.
        bundle.putSerializable("mTopNewsStoryBean", topNewsStoryBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_top_news_story_with_video;
    }


    private void initVideoPlayer() {
        mVideoView.setDisplayAspectRatio(2);
        // Looping keeps the video replaying for as long as the page stays on screen.
        mVideoView.setLooping(true);
        // The player shows loadingLayout while it is buffering.
        mVideoView.setBufferingIndicator(loadingLayout);
        mVideoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int i) {
                // The null check covers an error reported after unbind has cleared the error view.
                if (layoutLoadingerror != null) {
                    layoutLoadingerror.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

    }

    /**
     * Registers the cache for the URL and sets the path before start, then mutes right after start
     * so the video opens silent. Titles are joined as in the image fragment: ["A", "B"] becomes
     * "A\nB\n", and a position outside "1" to "6" shows no slot.
     */
    private void bindDataOnView(TopNewsStoryBean mTopNewsStoryBean) {
        videoPath = mTopNewsStoryBean.getStory_video_url();
        mVideoView.addCache(videoPath);
        // Called before the checked-change listener exists, so setting the initial state does not
        // trigger OpenVolume or CloseVolume.
        cdVoice.setChecked(isOpened);
        mVideoView.setVideoPath(videoPath);
        mVideoView.start();
        CloseVolume();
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
    }

    @Override
    protected void init() {

    }


    @Override
    protected void onFirstVisibleToUser() {
        MyLogger.e("--onFirstVisibleToUser","onFirstVisibleToUser");

        // Options are set on the player before the player views are set and before a path is given
        // in bindDataOnView.
        setupAVOptions();
        initVideoPlayer();
        if (getArguments() != null) {
            mTopNewsStoryBean = (TopNewsStoryBean) getArguments().getSerializable("mTopNewsStoryBean");
            bindDataOnView(mTopNewsStoryBean);
        }

        // Attached after binding so the earlier setChecked call does not fire it; from then on,
        // checked means half volume and unchecked means silent.
        cdVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyLogger.e("isChecked", isChecked + "");
                if (isChecked) {
                    OpenVolume();
                } else {
                    CloseVolume();
                }
            }
        });
    }

    @Override
    protected void onVisibleToUser() {
        MyLogger.e("--onVisibleToUser","onVisibleToUser");

        if (mVideoView != null) {
            // Resumes playback each time the page is shown again.
            mVideoView.start();
            MyLogger.e("--stopPlayback", "startbunull");
        }else {
            MyLogger.e("--stopPlayback", "startbunull");
        }
    }

    @Override
    protected void onInvisibleToUser() {
        MyLogger.e("--onInvisibleToUser","onInvisibleToUser");
        if (mVideoView != null) {
            // Pauses rather than stops, so onVisibleToUser can resume with start.
            mVideoView.pause();
            MyLogger.e("--stopPlayback", "bunull");
        }else {
            MyLogger.e("--stopPlayback", "null");
        }

    }

    private void setupAVOptions() {
        AVOptions options = new AVOptions();

// 1 -> hw codec enable, 0 -> disable
        int codec = 0;
        options.setInteger("mediacodec", codec);

        options.setInteger("fast-open", 1);
        // The cache directory is the app cache directory returned by FileUtils, joined with a
        // fixed sub-folder name.
        options.setString("cache-dir", FileUtils.getCacheDir(mContext) + File.separator + "topnewsstroy");
        mVideoView.setAVOptions(options);
    }

    public void CloseVolume() {
        mVideoView.setVolume(0.0f, 0.0f);
    }

    public void OpenVolume() {
        // Sets both channels to 0.5; CloseVolume sets both to 0.
        mVideoView.setVolume(.5f, .5f);
    }

    /**
     * Each stop pauses playback; onVisibleToUser resumes it and onDestroy ends it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mVideoView != null) {
            mVideoView.pause();
            MyLogger.e("--stopPlayback", "onDestroybunull");
        }else {
            MyLogger.e("--stopPlayback", "onDestroybunull");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback entirely, after the superclass has run its own destroy handling.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            MyLogger.e("--stopPlayback", "onDestroybunull");
        }else {
            MyLogger.e("--stopPlayback", "onDestroybunull");
        }
        if (mVideoView != null) {
            MyLogger.e("--stopPlayback", "onDestroybunull00");
        }else {
            MyLogger.e("--stopPlayback", "onDestroybunull00");
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_jumpforthis:
                ((TopNewsStoryActivity) getActivity()).gotoMain();
                break;
        }
    }
}
