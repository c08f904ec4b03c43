// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: lazy set-up, copying a player's state, and the fullscreen / small-window copies in the activity's content view.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.util.Map;

/**
 * Fullscreen is a second player of the same class (built with its (Context, Boolean) constructor)
 * laid over the activity's content with id {@link #getFullId()}; it takes the device, and the
 * player that opened it becomes the manager's last listener until the copy is closed.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    // No initialisers: a subclass's init (run from the constructor) may set these.
    protected boolean mShowFullAnimation;
    protected boolean mAutoFullWithSize;
    private boolean mActionBarHidden;
    private boolean mStatusBarHidden;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mShowFullAnimation = true;
        if (mIfCurrentIsFullscreen) {
            OnClickListener back = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    backFromFull();
                }
            };
            if (mFullscreenButton != null) {
                mFullscreenButton.setOnClickListener(back);
            }
            if (mBackButton != null) {
                mBackButton.setOnClickListener(back);
            }
        } else if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
    }

    /**
     * Keeps the source for a later {@link #startPlayLogic()} without touching the UI (list rows).
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        keepSource(url, cacheWithPlay, cachePath, mapHeadData, title);
        return true;
    }

    /**
     * Copies source, tag, position, callbacks and state from one player to another and shows that
     * state on the target (the device stays with whichever player holds it).
     */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.keepSource(from.mOriginUrl, from.mCache, from.mCachePath, from.mMapHeadData, from.mTitle);
        to.mUrl = from.mUrl;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mHadPlay = from.mHadPlay;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mThumbPlay = from.mThumbPlay;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.setStateAndUi(from.mCurrentState);
    }

    /**
     * Opens the fullscreen copy over the activity's content; the copy takes the device.
     *
     * @param actionBar hide the support action bar meanwhile
     * @param statusBar hide the status bar meanwhile
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup vp = getContentView(activity);
        if (vp == null) {
            return null;
        }
        removeWindowPlayer(vp, getFullId());
        GSYBaseVideoPlayer full = newWindowPlayer(activity, true);
        if (full == null) {
            return null;
        }
        mActionBarHidden = actionBar;
        mStatusBarHidden = statusBar;
        CommonUtil.hideSupportActionBar(activity, actionBar, statusBar);
        full.setId(getFullId());
        full.setBackgroundColor(Color.BLACK);
        vp.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        moveToWindowPlayer(full);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /**
     * Called on the player that opened the fullscreen copy: the copy is closed and this player
     * takes its state and the device back.
     */
    @Override
    public void onBackFullscreen() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup vp = getContentView(activity);
        CommonUtil.showSupportActionBar(activity, mActionBarHidden, mStatusBarHidden);
        View full = vp == null ? null : vp.findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer) {
            backFromWindowPlayer((GSYBaseVideoPlayer) full);
            vp.removeView(full);
        }
        getGSYVideoManager().setLastListener(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /**
     * The fullscreen copy's own back / fullscreen button.
     */
    protected void backFromFull() {
        GSYMediaPlayerListener opener = getGSYVideoManager().lastListener();
        if (opener != null) {
            opener.onBackFullscreen();
        } else if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Shows a copy of this player of the given size at the bottom end of the activity's content.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup vp = getContentView(activity);
        if (vp == null) {
            return null;
        }
        removeWindowPlayer(vp, getSmallId());
        GSYBaseVideoPlayer small = newWindowPlayer(activity, false);
        if (small == null) {
            return null;
        }
        small.setId(getSmallId());
        vp.addView(small, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        moveToWindowPlayer(small);
        small.setSmallVideoTextureView();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
        }
        return small;
    }

    /**
     * Closes the small-window copy; this player takes its state and the device back.
     */
    public void hideSmallVideo() {
        ViewGroup vp = getContentView(CommonUtil.scanForActivity(getContext()));
        View small = vp == null ? null : vp.findViewById(getSmallId());
        if (small instanceof GSYBaseVideoPlayer) {
            backFromWindowPlayer((GSYBaseVideoPlayer) small);
            vp.removeView(small);
        }
        getGSYVideoManager().setLastListener(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
        }
    }

    /**
     * The small window shows only the picture and its close button, which stops playing.
     */
    protected void setSmallVideoTextureView() {
        hideAllWidget();
        if (mSmallClose != null) {
            mSmallClose.setVisibility(VISIBLE);
            mSmallClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSYMediaPlayerListener opener = getGSYVideoManager().lastListener();
                    GSYVideoManager.releaseAllVideos();
                    if (opener instanceof GSYBaseVideoPlayer) {
                        ((GSYBaseVideoPlayer) opener).hideSmallVideo();
                    }
                }
            });
        }
    }

    /**
     * The player the user sees: the fullscreen or small-window copy when one is open, else this.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        ViewGroup vp = getContentView(CommonUtil.scanForActivity(getContext()));
        if (vp != null) {
            View full = vp.findViewById(getFullId());
            if (full instanceof GSYBaseVideoPlayer) {
                return (GSYBaseVideoPlayer) full;
            }
            View small = vp.findViewById(getSmallId());
            if (small instanceof GSYBaseVideoPlayer) {
                return (GSYBaseVideoPlayer) small;
            }
        }
        return this;
    }

    public int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    public int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    private void moveToWindowPlayer(GSYBaseVideoPlayer window) {
        boolean holding = isCurrentMediaListener();
        cloneParams(this, window);
        getGSYVideoManager().setLastListener(this);
        if (holding) {
            cancelProgressTimer();
            cancelDismissControlViewTimer();
            if (mTextureViewContainer != null) {
                mTextureViewContainer.removeAllViews();
            }
            getGSYVideoManager().setListener(window);
            window.addTextureView();
            window.checkoutState();
        }
    }

    private void backFromWindowPlayer(GSYBaseVideoPlayer window) {
        boolean holding = getGSYVideoManager().listener() == window;
        window.cancelProgressTimer();
        window.cancelDismissControlViewTimer();
        cloneParams(window, this);
        if (holding) {
            if (window.mTextureViewContainer != null) {
                window.mTextureViewContainer.removeAllViews();
            }
            getGSYVideoManager().setListener(this);
            addTextureView();
            checkoutState();
        }
    }

    private GSYBaseVideoPlayer newWindowPlayer(Activity activity, boolean full) {
        try {
            return getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, full);
        } catch (Exception e) {
            Debuger.printfLog("cannot build a window player of " + getClass().getName() + ": " + e);
            return null;
        }
    }

    private static void removeWindowPlayer(ViewGroup vp, int id) {
        View old = vp.findViewById(id);
        if (old != null) {
            vp.removeView(old);
        }
    }

    private static ViewGroup getContentView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
    }
}
