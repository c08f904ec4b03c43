// Stand-in for GSYVideoPlayer's IjkPlayerManager: the playback device, keeping source, prepared/playing state and a position clock; decodes nothing.
package com.shuyu.gsyvideoplayer.player;

import android.os.SystemClock;

import java.util.Map;

/**
 * One media device. Nothing is opened or decoded: the position runs with the clock while playing,
 * and the duration is unknown (0, as for a live stream).
 */
public class IjkPlayerManager {

    private static int logLevel;

    private String url;
    private Map<String, String> headers;
    private boolean preparing;
    private boolean prepared;
    private boolean playing;
    /** Position at the last start/pause/seek, and the clock time it was taken. */
    private long position;
    private long positionAt;

    /** Sets the native log level (IjkMediaPlayer.IJK_LOG_*); kept, nothing native logs here. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public void prepare(String url, Map<String, String> headers) {
        release();
        this.url = url;
        this.headers = headers;
        preparing = true;
    }

    /** The source is open: the device can start. */
    public void onPrepared() {
        preparing = false;
        prepared = true;
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        positionAt = SystemClock.uptimeMillis();
        playing = true;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
    }

    public void seekTo(long msec) {
        position = Math.max(0, msec);
        positionAt = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        if (playing) {
            return position + SystemClock.uptimeMillis() - positionAt;
        }
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public String getUrl() {
        return url;
    }

    public void release() {
        url = null;
        headers = null;
        preparing = false;
        prepared = false;
        playing = false;
        position = 0;
    }
}
