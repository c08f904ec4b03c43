// Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared playback device, its current listener (player view), play tag and position.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garlenia.bjnews.R;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.Map;

/**
 * Drives one {@link IjkPlayerManager}. A prepare is answered with onPrepared on the main thread,
 * as a device that has opened its source; the listener is the player view showing it, the last
 * listener the view that opened a fullscreen or small-window copy.
 */
public class GSYVideoManager {

    /** View id of the fullscreen copy in the activity's content view. */
    public static final int FULLSCREEN_ID = R.id.full_id;
    /** View id of the small-window copy in the activity's content view. */
    public static final int SMALL_ID = R.id.small_id;

    private static GSYVideoManager videoManager;

    private final IjkPlayerManager playerManager = new IjkPlayerManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private String playTag = "";
    private int playPosition = -1;
    /** Counts prepares, so a prepared report for an older source is dropped. */
    private int prepareCount;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Opens the source; the current listener gets onPrepared once the main thread runs again.
     */
    public void prepare(String url, Map<String, String> mapHeadData, boolean cache) {
        Debuger.printfLog("prepare " + url + (cache ? " (cache)" : ""));
        playerManager.prepare(url, mapHeadData);
        final int count = ++prepareCount;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (count != prepareCount || !playerManager.isPreparing()) {
                    return;
                }
                playerManager.onPrepared();
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
    }

    public void start() {
        playerManager.start();
    }

    public void pause() {
        playerManager.pause();
    }

    public void seekTo(long msec) {
        playerManager.seekTo(msec);
    }

    public boolean isPlaying() {
        return playerManager.isPlaying();
    }

    public boolean isPrepared() {
        return playerManager.isPrepared();
    }

    public boolean isPreparing() {
        return playerManager.isPreparing();
    }

    public long getCurrentPosition() {
        return playerManager.getCurrentPosition();
    }

    public long getDuration() {
        return playerManager.getDuration();
    }

    /**
     * Stops the device and forgets which list row it played for.
     */
    public void releaseMediaPlayer() {
        prepareCount++;
        playerManager.release();
        playTag = "";
        playPosition = -1;
    }

    /**
     * Completes the player holding the device and releases the device.
     */
    public static void releaseAllVideos() {
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    /**
     * Closes a fullscreen copy shown in this context's activity.
     *
     * @return true when there was one (the back press is then used up)
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup vp = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View fullView = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        if (fullView == null) {
            return false;
        }
        if (instance().lastListener() != null) {
            instance().lastListener().onBackFullscreen();
        } else {
            vp.removeView(fullView);
        }
        return true;
    }

    public static boolean isFullState(Activity activity) {
        if (activity == null) {
            return false;
        }
        ViewGroup vp = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        return vp != null && vp.findViewById(FULLSCREEN_ID) != null;
    }
}
