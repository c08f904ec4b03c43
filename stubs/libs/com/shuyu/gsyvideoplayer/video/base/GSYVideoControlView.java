// Stand-in for GSYVideoPlayer's GSYVideoControlView: binds the standard controls of the player layout and runs start/pause, progress and the UI states.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.util.Map;

/**
 * Finds the standard ids in the layout: start, thumb, surface_container, title, back, fullscreen,
 * progress, current, total, layout_top, layout_bottom, loading, small_close (any may be missing
 * except those a subclass dereferences). The changeUiTo* methods decide what shows per state.
 */
public abstract class GSYVideoControlView extends GSYVideoView {

    /** Controls hide after this long without a touch while playing. */
    protected static final int DISMISS_CONTROL_TIME = 2500;
    private static final int PROGRESS_INTERVAL = 300;

    protected View mStartButton;
    protected View mSmallClose;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mLoadingProgressBar;

    // No initialisers on the flags below: init() runs inside the constructor of GSYVideoView and
    // sets them (a subclass's init may change them), an initialiser here would run after it.
    /** A tap on the cover starts playing. */
    protected boolean mThumbPlay;
    /** Touch gestures (seek / volume / light) on the picture. */
    protected boolean mIsTouchWiget;
    protected boolean mNeedShowWifiTip;
    protected boolean mTouchingProgressBar;

    private final Runnable dismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                    && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                hideAllWidget();
            }
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress();
            }
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mThumbPlay = true;
        // The flag is only stored in this stub: no touch handler is installed, so drags on the
        // picture never seek or change volume or brightness. The library's control view handles
        // those gestures when the flag is set.
        mIsTouchWiget = true;
        mNeedShowWifiTip = true;
        mStartButton = findViewById(R.id.start);
        mSmallClose = findViewById(R.id.small_close);
        mBackButton = (ImageView) findViewById(R.id.back);
        mFullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        mTitleTextView = (TextView) findViewById(R.id.title);
        mCurrentTimeTextView = (TextView) findViewById(R.id.current);
        mTotalTimeTextView = (TextView) findViewById(R.id.total);
        mProgressBar = (SeekBar) findViewById(R.id.progress);
        mTopContainer = (ViewGroup) findViewById(R.id.layout_top);
        mBottomContainer = (ViewGroup) findViewById(R.id.layout_bottom);
        mThumbImageViewLayout = (RelativeLayout) findViewById(R.id.thumb);
        mLoadingProgressBar = findViewById(R.id.loading);
        mTextureViewContainer = (ViewGroup) findViewById(R.id.surface_container);

        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickThumb();
                }
            });
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                        if (mIfCurrentIsFullscreen) {
                            mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, GSYVideoControlView.this);
                        } else {
                            mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, GSYVideoControlView.this);
                        }
                    }
                    onClickUiToggle();
                    startDismissControlViewTimer();
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                    cancelDismissControlViewTimer();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = false;
                    seekFromProgress(seekBar.getProgress());
                    startDismissControlViewTimer();
                }
            });
        }
        resetProgressAndTime();
    }

    /**
     * The start button: plays from normal/error/completed, pauses while playing, resumes while
     * paused. Off Wi-Fi, playing from the start goes through {@link #showWifiDialog()}.
     */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfLog("clickStartIcon: no url");
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            if (isCurrentMediaListener() && getGSYVideoManager().isPrepared()) {
                getGSYVideoManager().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
            } else {
                startPlayLogic();
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null) {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
        }
        startPlayLogic();
    }

    protected void clickThumb() {
        if (!mThumbPlay) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfLog("clickThumb: no url");
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            onClickUiToggle();
        }
    }

    /**
     * A network source off Wi-Fi asks first.
     */
    protected boolean isShowNetConfirm() {
        return mNeedShowWifiTip && !isLocalSource() && !CommonUtil.isWifiConnected(getContext());
    }

    private void seekFromProgress(int progress) {
        long duration = getGSYVideoManager().getDuration();
        if (isCurrentMediaListener() && duration > 0) {
            getGSYVideoManager().seekTo(progress * duration / 100);
        }
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
    }

    /**
     * Shows the UI of the state; PLAYING and PAUSE keep the time and progress up to date.
     */
    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                if (isCurrentMediaListener()) {
                    cancelProgressTimer();
                    cancelDismissControlViewTimer();
                    getGSYVideoManager().releaseMediaPlayer();
                }
                resetProgressAndTime();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                if (isCurrentMediaListener()) {
                    startProgressTimer();
                }
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                startProgressTimer();
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                if (mProgressBar != null) {
                    mProgressBar.setProgress(100);
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().releaseMediaPlayer();
                }
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    /**
     * A tap on the picture shows the controls when hidden and hides them when shown.
     */
    protected void onClickUiToggle() {
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
                break;
            default:
                break;
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(dismissControlTask, DISMISS_CONTROL_TIME);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        post(progressTask);
    }

    protected void cancelProgressTimer() {
        removeCallbacks(progressTask);
    }

    protected void setTextAndProgress() {
        long position = getGSYVideoManager().getCurrentPosition();
        long duration = getGSYVideoManager().getDuration();
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        // The buffered part is always passed as 0 here, so the progress ticker never sets the
        // secondary bar. The library's control view passes the buffered percentage it gets from
        // the player instead.
        setProgressAndTime(progress, 0, (int) position, (int) duration);
    }

    /**
     * @param progress    0-100
     * @param secProgress buffered part, 0-100
     * @param currentTime ms
     * @param totalTime   ms (0 when unknown, e.g. a live stream)
     */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
            if (secProgress > 0) {
                mProgressBar.setSecondaryProgress(secProgress);
            }
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    protected void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected abstract void hideAllWidget();

    protected abstract void updateStartImage();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPrepareingClear();

    protected abstract void changeUiToPlayingClear();

    protected abstract void changeUiToPauseClear();

    protected abstract void changeUiToPlayingBufferingClear();

    protected abstract void changeUiToCompleteClear();

    protected abstract void changeUiToClear();

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    @Override
    protected void keepSource(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        super.keepSource(url, cacheWithPlay, cachePath, mapHeadData, title);
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
    }
}
