// Stand-in for GSYVideoPlayer's GSYVideoHelper: one shared player moved into the list row that plays, with a small window for a row scrolled away.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoHelper {

    private final Context mContext;
    private final StandardGSYVideoPlayer mGsyVideoPlayer;
    private GSYVideoHelperBuilder mVideoOptionBuilder;
    private int mPlayPosition = -1;
    private String mPlayTAG = "";
    private boolean mIsSmall;

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        mContext = context;
        mGsyVideoPlayer = player;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        mVideoOptionBuilder = builder;
    }

    /**
     * Fills a row's container: the player when the row is the one playing, else its cover, with the
     * row's play button shown.
     */
    public void addVideoPlayer(int position, View coverView, String playTag, ViewGroup container, View playBtn) {
        container.removeAllViews();
        if (isCurrentViewPlaying(position, playTag)) {
            if (!mIsSmall) {
                detach(mGsyVideoPlayer);
                container.addView(mGsyVideoPlayer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            playBtn.setVisibility(View.INVISIBLE);
        } else {
            detach(coverView);
            container.addView(coverView);
            playBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setPlayPositionAndTag(int playPosition, String playTAG) {
        mPlayPosition = playPosition;
        mPlayTAG = playTAG;
    }

    /**
     * Plays the builder's url and title in the player, under the current position and tag.
     */
    public void startPlay() {
        if (mIsSmall) {
            smallVideoToNormal();
        }
        GSYVideoHelperBuilder builder = mVideoOptionBuilder;
        if (builder == null) {
            return;
        }
        mGsyVideoPlayer.setUp(builder.mUrl, builder.mCacheWithPlay, builder.mVideoTitle);
        mGsyVideoPlayer.setVideoAllCallBack(builder.mVideoAllCallBack);
        mGsyVideoPlayer.setShowFullAnimation(builder.mShowFullAnimation);
        mGsyVideoPlayer.setAutoFullWithSize(builder.mAutoFullWithSize);
        mGsyVideoPlayer.setPlayTag(mPlayTAG);
        mGsyVideoPlayer.setPlayPosition(mPlayPosition);
        mGsyVideoPlayer.startPlayLogic();
    }

    public void releaseVideoPlayer() {
        if (mIsSmall) {
            smallVideoToNormal();
        }
        detach(mGsyVideoPlayer);
        GSYVideoManager.releaseAllVideos();
        mPlayPosition = -1;
        mPlayTAG = "";
    }

    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        if (mGsyVideoPlayer.showSmallVideo(size, actionBar, statusBar) != null) {
            mIsSmall = true;
        }
    }

    public void smallVideoToNormal() {
        mGsyVideoPlayer.hideSmallVideo();
        mIsSmall = false;
    }

    public boolean isSmall() {
        return mIsSmall;
    }

    public boolean isFull() {
        Activity activity = CommonUtil.scanForActivity(mContext);
        return GSYVideoManager.isFullState(activity);
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return mGsyVideoPlayer;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTAG() {
        return mPlayTAG;
    }

    private boolean isCurrentViewPlaying(int position, String playTag) {
        return mPlayPosition == position && mPlayTAG.equals(playTag);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The helper's play options.
     */
    public static class GSYVideoHelperBuilder {
        String mUrl;
        String mVideoTitle = "";
        boolean mCacheWithPlay;
        boolean mAutoFullWithSize;
        boolean mShowFullAnimation = true;
        /**
         * This and the three flags below are stored but never read in this stub, unlike the
         * library's helper, which uses them to hide the bars and lock the screen when the shared
         * player goes fullscreen.
         */
        boolean mHideActionBar;
        boolean mHideStatusBar;
        boolean mNeedLockFull;
        boolean mLockLand;
        VideoAllCallBack mVideoAllCallBack;

        public GSYVideoHelperBuilder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public GSYVideoHelperBuilder setVideoTitle(String videoTitle) {
            mVideoTitle = videoTitle;
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean cacheWithPlay) {
            mCacheWithPlay = cacheWithPlay;
            return this;
        }

        public GSYVideoHelperBuilder setAutoFullWithSize(boolean autoFullWithSize) {
            mAutoFullWithSize = autoFullWithSize;
            return this;
        }

        public GSYVideoHelperBuilder setShowFullAnimation(boolean showFullAnimation) {
            mShowFullAnimation = showFullAnimation;
            return this;
        }

        public GSYVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            mHideActionBar = hideActionBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            mHideStatusBar = hideStatusBar;
            return this;
        }

        public GSYVideoHelperBuilder setNeedLockFull(boolean needLockFull) {
            mNeedLockFull = needLockFull;
            return this;
        }

        public GSYVideoHelperBuilder setLockLand(boolean lockLand) {
            mLockLand = lockLand;
            return this;
        }

        public GSYVideoHelperBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
            mVideoAllCallBack = videoAllCallBack;
            return this;
        }
    }
}
