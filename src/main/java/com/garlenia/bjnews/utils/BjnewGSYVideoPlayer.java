/*
 * Customizes GSYVideoPlayer's standard player with its own layout, a centre play/pause control,
 * and overlays for no network, mobile data, playback errors and replay. The network check lives in
 * showWifiDialog: it shows the matching overlay when there is no network or no Wi-Fi, and
 * otherwise calls startPlayLogic. startPlayLogic plays only when the URL is non-empty and
 * isCanPlay is set. Each changeUiTo* hook calls the base class first, then sets the centre control
 * and the cover image, and updateStartImage animates that control. Progress is written to
 * BjnewsVideoManager under mOriginUrl in release, read back in startPrepare when
 * isNeedContinuePlay is set, and removed in onAutoCompletion.
 */
package com.garlenia.bjnews.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrovan.library.image.GlideImageLoader;
import com.norrovan.library.utils.MyLogger;
import com.norrovan.library.utils.ToastUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.BjnewsVideoBean;
import com.garlenia.bjnews.widget.BjnewsPlayView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class BjnewGSYVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Last value passed to setThumbUrl or setLocalThumbUrl.
     */
    private String mThumbUrl;
    //************是否可以播放
    private boolean isCanPlay = true;

    //是否需要恢复上次的播放进度
    private boolean isNeedContinuePlay = false;
    /**
     * iv_video shows the thumbnail; iv_video_bg is a cover image, shown in the normal, preparing,
     * complete and error states and hidden once playing shows.
     */
    ImageView iv_video, iv_video_bg;
    /**
     * Music-stream volume read at the end of init; beVolume restores it after beSilent.
     */
    int currentVolume;
    private TextView tv_needmuchflow;
    /**
     * Shown in place of the time display when a stream reports no total time or live time is
     * turned off.
     */
    TextView tv_liveword;
    //************ 各种提示
    private LinearLayout ly_nonet_notice;
    /**
     * initMyUi hides all of these overlays together; each one has its own retry or continue
     * button, wired in init.
     */
    private LinearLayout ly_wifi_notice;
    private LinearLayout ly_center_time;
    private LinearLayout ly_playerror_notice, ly_complete_replay;
    /**
     * Centre control whose play/pause animation follows mCurrentState in updateStartImage.
     */
    private BjnewsPlayView start_center;
    /**
     * Only stored and returned; no view in this class reads it.
     */
    private boolean isNeedShowLiveLogo = false;
    private boolean isNeedShowLiveTime = true;

    /**
     * Set to false to always show the live word instead of the time, even for videos with a known
     * length.
     */
    public void setNeedShowLiveTime(boolean needShowLiveTime) {
        isNeedShowLiveTime = needShowLiveTime;
    }

    public BjnewGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BjnewGSYVideoPlayer(Context context) {
        super(context);
    }

    public BjnewGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // init looks up every custom view ID in this layout, so a layout without one of them
        // leaves that field null.
        return R.layout.video_layout_bjnews;
    }

    @Override
    public void onAutoCompletion() {
        // A video that played to its natural end loses its saved position, so the next start
        // begins at zero.
        super.onAutoCompletion();
        MyLogger.i("--- onAutoCompletion ---");
        BjnewsVideoManager.clearPlayData(mOriginUrl);
    }

    @Override
    protected void init(Context context) {
        // The view lookups come after super.init, which builds the views from getLayoutId;
        // mBackButton and mTitleTextView belong to the base class.
        super.init(context);
        start_center = (BjnewsPlayView) findViewById(R.id.start_center);
        iv_video_bg = (ImageView) findViewById(R.id.iv_video_bg);
        ly_playerror_notice = (LinearLayout) findViewById(R.id.ly_playerror_notice);
        ly_complete_replay = (LinearLayout) findViewById(R.id.ly_complete_replay);
        ly_nonet_notice = (LinearLayout) findViewById(R.id.ly_nonet_notice);
        ly_wifi_notice = (LinearLayout) findViewById(R.id.ly_wifi_notice);
        tv_needmuchflow = (TextView) findViewById(R.id.tv_needmuchflow);
        iv_video = (ImageView) findViewById(R.id.iv_video);
        tv_liveword = (TextView) findViewById(R.id.tv_liveword);
        mBackButton.setVisibility(GONE);
        mTitleTextView.setVisibility(GONE);
        //直播
        ly_center_time = (LinearLayout) findViewById(R.id.ly_center_time);

        //点击封面开启
        setThumbPlay(true);
        //播放后自旋转
        setAutoFullWithSize(true);
        //音频焦点的监听
        setReleaseWhenLossAudio(false);
        //全屏动画
        setShowFullAnimation(false);
        //小窗口移动
        setIsTouchWiget(false);

        //各种提示
        findViewById(R.id.tv_refreshnet).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the no-network overlay repeats the network check, so it may show
                // the same overlay or the mobile-data overlay again instead of playing.
                ly_nonet_notice.setVisibility(GONE);
                showWifiDialog();
            }
        });
        findViewById(R.id.tv_continue_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continuing on mobile data calls startPlayLogic directly, skipping the network
                // check that raised this overlay.
                MyLogger.e("---iv_video_bg--");
                ly_wifi_notice.setVisibility(GONE);
                startPlayLogic();
            }
        });
        findViewById(R.id.tv_complete_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay repeats the network check before starting.
                ly_complete_replay.setVisibility(GONE);
                showWifiDialog();
            }
        });

        findViewById(R.id.tv_refreshnet_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error retry starts directly, without the network check.
                ly_playerror_notice.setVisibility(GONE);
                startPlayLogic();
            }
        });
        start_center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The centre control behaves exactly like the base start button.
                clickStartIcon();
            }
        });
        // Captured once per instance, so volume changes made later are not picked up; beVolume
        // restores this value.
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    }

    public boolean isNeedShowLiveLogo() {
        return isNeedShowLiveLogo;
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
    }

    /**
     * Public entry point to the protected base clickStartIcon.
     */
    public void clickStartIconBjnews() {
        clickStartIcon();
    }

    @Override
    protected void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
    }

    /**
     * 隐藏所有的表示包括自定义的
     */
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // start_center is a custom view, so it has to be hidden here along with the base widgets.
        setViewShowState(start_center, GONE);
    }

    /**
     * 是否显示新闻直播的 logo
     *
     * @param needShowLiveLogo
     */
    public void setNeedShowLiveLogo(boolean needShowLiveLogo) {
        isNeedShowLiveLogo = needShowLiveLogo;
    }

    /**
     * 是否需要恢复上次的播放进度
     */
    public boolean isNeedContinuePlay() {
        return isNeedContinuePlay;
    }

    /**
     * 设置是否恢复上次的播放进度
     *
     * @param needContinuePlay
     */
    public void setNeedContinuePlay(boolean needContinuePlay) {
        isNeedContinuePlay = needContinuePlay;
    }

    /**
     * 设为静音
     */
    public void beSilent() {
        // Changes the device-wide music stream, not just this player; flags 0 means no volume UI
        // appears.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    public void beVolume() {
        // A captured volume of 0 would leave the sound off, so half the stream maximum is used
        // instead; a maximum of 15 gives 7 by integer division.
        if (currentVolume == 0) {
            currentVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
    }

    /**
     * 设置播放过程中的时间更新
     *
     * @param progress    进度
     * @param secProgress 第二进度
     * @param currentTime 当前播放的时间
     * @param totalTime   总的时间
     */
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        // A totalTime of 0 is taken as a live stream, so the time block is hidden and the live
        // word shown; any positive total shows the time unless isNeedShowLiveTime is false.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        //总时长为0视为直播
        if (totalTime == 0 || !isNeedShowLiveTime) {
            //直播的需求
            ly_center_time.setVisibility(GONE);
            tv_liveword.setVisibility(VISIBLE);
        } else {
            ly_center_time.setVisibility(VISIBLE);
            tv_liveword.setVisibility(GONE);
        }
    }

    /**
     * 初始化界面状态
     */
    @Override
    public void initUIState() {
        super.initUIState();
        // Runs after the base reset so the custom overlays also start hidden.
        initMyUi();
    }

    /**
     * 播放结束的回调
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        MyLogger.e("----onCompletion");
        initMyUi();
    }

    @Override
    protected void releaseVideos() {
        super.releaseVideos();
    }

    /**
     * 初始化本类的
     */
    public void initMyUi() {
        // Only the four overlays are reset; the cover image and the centre control are left to the
        // changeUiTo* hooks.
        ly_nonet_notice.setVisibility(GONE);
        ly_wifi_notice.setVisibility(GONE);
        ly_complete_replay.setVisibility(GONE);
        ly_playerror_notice.setVisibility(GONE);
    }

    /**
     * When false, startPlayLogic ignores every call, including those from the overlay buttons and
     * from the network check's automatic start.
     */
    public boolean isCanPlay() {
        return isCanPlay;
    }

    public void setCanPlay(boolean canPlay) {
        isCanPlay = canPlay;
    }

    public void setMuchflow(String dl) {
        // Null or empty input gives the generic text; a value Double.parseDouble rejects, such as
        // "abc", is caught and gives the same text.
        if (TextUtils.isEmpty(dl)) {
            tv_needmuchflow.setText("观看需要相关多的流量");
        } else {
            try {
                String formatSize = CacheManager.getFormatSize(Double.parseDouble(dl));
                tv_needmuchflow.setText("观看需要花费" + formatSize + "流量");
            } catch (Exception e) {
                tv_needmuchflow.setText("观看需要相关多的流量");
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void showWifiDialog() {
        // With no network, the player currently registered with the shared manager is told
        // onCompletion and this player takes over as listener. The no-network overlay and a toast
        // are then shown, and nothing starts.
        if (!NetworkUtils.isAvailable(mContext)) {
            if (getGSYVideoManager().listener() != null) {
                getGSYVideoManager().listener().onCompletion();
            }
            getGSYVideoManager().setListener(this);
            ly_nonet_notice.setVisibility(View.VISIBLE);
            ToastUtils.showToast("当前网络不可用");
            return;
        }
        // Any connection other than Wi-Fi, such as mobile data, gets the same listener handover
        // and shows the data-usage overlay; playback waits for its continue button.
        if (NetworkUtils.getNetWorkType(mContext) != ConnectivityManager.TYPE_WIFI) {
            //这个会暂停视频
            if (getGSYVideoManager().listener() != null) {
                getGSYVideoManager().listener().onCompletion();
            }
            getGSYVideoManager().setListener(this);
            ly_wifi_notice.setVisibility(View.VISIBLE);
            return;
        }
        // Only on Wi-Fi are both overlays cleared and playback started.
        ly_nonet_notice.setVisibility(View.GONE);
        ly_wifi_notice.setVisibility(View.GONE);
        startPlayLogic();
    }

    @Override
    public void startPlayLogic() {
        MyLogger.e("--startPlayLogic-");
        // An empty URL or isCanPlay set to false makes this call do nothing.
        if (!TextUtils.isEmpty(mOriginUrl) && isCanPlay) {
            super.startPlayLogic();
        }
    }

    public void nowShowWifiDialog() {
        // Public entry point to the protected network check.
        showWifiDialog();
    }

    /**
     * 错误会弹出这里
     */
    @Override
    protected void deleteCacheFileWhenError() {
        super.deleteCacheFileWhenError();
        // Shows the cover and the error overlay, whose retry button calls startPlayLogic.
        iv_video_bg.setVisibility(VISIBLE);
        ly_playerror_notice.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToPrepareingClear() {
        // Each changeUiTo* hook lets the base class update first, then sets start_center. It is
        // visible in the show variants and both pause hooks, and gone in the other clear variants
        // and in the normal and error states.
        super.changeUiToPrepareingClear();
        setViewShowState(start_center, GONE);
    }

    /**
     * 播放完成，无下一个情况
     */
    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        iv_video_bg.setVisibility(VISIBLE);
        // Completion shows the cover and the replay overlay.
        ly_complete_replay.setVisibility(VISIBLE);
        setViewShowState(start_center, VISIBLE);
    }

    /**
     * 播放显示，但是需要缓冲
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(start_center, VISIBLE);

    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(start_center, GONE);
    }

    /**
     * 准备中
     */
    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        iv_video_bg.setVisibility(VISIBLE);
        setViewShowState(start_center, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(start_center, GONE);
    }

    /**
     * 显示播放中
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Playing hides the cover and every overlay.
        iv_video_bg.setVisibility(GONE);
        setViewShowState(start_center, VISIBLE);
        initMyUi();
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(start_center, VISIBLE);
    }

    /**
     * 显示暂停
     */
    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(start_center, VISIBLE);

    }

    /**
     * 正常初始显示状态
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // The normal state brings the cover back.
        iv_video_bg.setVisibility(VISIBLE);
        setViewShowState(start_center, GONE);
    }


    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(start_center, GONE);
    }

    /**
     * 异常状态
     */
    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(start_center, GONE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        setViewShowState(start_center, GONE);
    }

    @Override
    protected void showPauseCover() {
        super.showPauseCover();
    }

    public void setmThumbUrl(String mThumbUrl) {
        this.mThumbUrl = mThumbUrl;
    }

    @Override
    protected void updateStartImage() {
        // The start button shows the stop icon only while playing, and the play icon in every
        // other state, error included.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.video_icon_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.video_icon_play);
            } else {
                imageView.setImageResource(R.mipmap.video_icon_play);
            }
        }
        // instanceof is also false for null, so this block is skipped when the layout has no
        // start_center; otherwise play() runs while playing and pause() in every other state.
        if (start_center instanceof BjnewsPlayView) {
            start_center.setDuration(300);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                start_center.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                start_center.pause();
            } else {
                start_center.pause();
            }
        }
    }

    public void setThumbUrl(String resource) {
        setmThumbUrl(resource);
        // The thumbnail and the cover both load the same remote image, passed through
        // OssImageUtils.imageHandle210375.
        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375(resource), iv_video, true);
        GlideImageLoader.loadImage(mContext, OssImageUtils.imageHandle210375(resource), iv_video_bg, true);
    }

    public void setLocalThumbUrl(String path) {
        setmThumbUrl(path);
        // A local path is loaded as given, without that processing.
        GlideImageLoader.loadImage(mContext, path, iv_video, true);
        GlideImageLoader.loadImage(mContext, path, iv_video_bg, true);
    }
    /**
     * 保存播放进度和流
     *
     * @return
     */
    public BjnewGSYVideoPlayer saveState() {
        // Returns a new, detached player that cloneParams fills from this one; cloneState copies
        // in the other direction, into this player.
        BjnewGSYVideoPlayer videoPlayer = new BjnewGSYVideoPlayer(getContext());
        cloneParams(this, videoPlayer);
        return videoPlayer;
    }

    /**
     * 从另一个播放器克隆状态
     *
     * @param originPlayer
     */
    public void cloneState(BjnewGSYVideoPlayer originPlayer) {
        cloneParams(originPlayer, this);
    }

    /**
     * 开始播放
     */
    public void setSurfaceToPlay() {
        // Attaches a texture view and makes this player the shared manager's listener, so playback
        // callbacks reach it, before checkoutState runs.
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    /**
     * 根据窗口高度修正小窗播放器的上边距
     *
     * @param point
     * @param actionBar
     * @param statusBar
     */
    public void setChange(Point point, boolean actionBar, boolean statusBar) {
        // The height below point.y, minus any action bar and status bar, is halved for the small
        // window's top margin. For example, screen 1920, point.y 1080, action bar 168 and status
        // bar 72 give a gap of 600 and a margin of 300.
        int gap = CommonUtil.getScreenHeight(mContext) - point.y;
        if (actionBar) {
            // mContext must be an Activity when actionBar is true, because of this cast.
            gap -= CommonUtil.getActionBarHeight((Activity) mContext);
        }
        if (statusBar) {
            gap -= CommonUtil.getStatusBarHeight(mContext);
        }
        ViewGroup vp = (ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
        // Expects the small-window player to be in the activity's content view already; the margin
        // is set on its existing layout params.
        GSYVideoPlayer full = vp.findViewById(getSmallId());
        //矫正小窗播放的位置
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) full.getLayoutParams();
        layoutParams.topMargin = gap / 2;
    }

    public void showSmallCloseBtn() {
        mSmallClose.setVisibility(VISIBLE);
    }

    public void hideSmallCloseBtn() {
        mSmallClose.setVisibility(GONE);
    }


    @Override
    protected void setSmallVideoTextureView() {
        // The base class sets up the small window; its close button is then hidden, so only
        // showSmallCloseBtn and hideSmallCloseBtn control it.
        super.setSmallVideoTextureView();
        //关闭按钮单独有我门自己来处理
        mSmallClose.setVisibility(GONE);
    }

    @Override
    protected void startPrepare() {
        // Restoring happens once: the flag is cleared as soon as saved data is found, so a later
        // prepare starts from zero unless the flag is set again.
        super.startPrepare();
        MyLogger.e("---- isNeedContinuePlay" + isNeedContinuePlay);
        MyLogger.e("---- mOriginUrl" + mOriginUrl);
        if (isNeedContinuePlay && BjnewsVideoManager.includePlayData(mOriginUrl)) {
            isNeedContinuePlay = false;
            // Not null here, because includePlayData was checked first.
            BjnewsVideoBean data = BjnewsVideoManager.getPlayData(mOriginUrl);
            MyLogger.e("---- mBjnewsVideoBean" + data.toString());
            //总时长为00:00时不恢复进度
            if (!"00:00".equals(data.getmTotalTimeTextViewStr())) {
                setSeekOnStart(data.getmCurrentPosition());
            }
        } else {
            MyLogger.e("---- mBjnewsVideoBean" + false);
        }
    }

    @Override
    public void release() {
        // Playback counts as finished when the two time labels match. For example, total "03:15"
        // and current "03:15" skip the save, while "03:15" and "01:02" store an entry.
        BjnewsVideoBean videoBean = new BjnewsVideoBean();
        //已经播放完毕的，不适合再记录
        if (mTotalTimeTextView.getText().toString().equals(mCurrentTimeTextView.getText().toString())) {
            MyLogger.e("---release--", "no");
        } else {
            // An entry for the same URL replaces the previous one.
            videoBean.setKeyUrl(mOriginUrl);
            videoBean.setProgress(mProgressBar.getProgress());
            videoBean.setSecondaryProgress(mProgressBar.getSecondaryProgress());
            videoBean.setmTotalTimeTextViewStr((mTotalTimeTextView.getText().toString()));
            videoBean.setmCurrentTimeTextViewStr(mCurrentTimeTextView.getText().toString());
            // The position is read from the shared manager before super.release runs at the end.
            videoBean.setmCurrentPosition(getGSYVideoManager().getCurrentPosition());
            BjnewsVideoManager.addPlayData(mOriginUrl, videoBean);
            MyLogger.e("---release--", "add");
        }
        MyLogger.e("--release--", "release");
        super.release();
    }

}
