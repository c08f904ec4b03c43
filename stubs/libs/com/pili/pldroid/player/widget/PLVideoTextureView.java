// Stand-in for PLDroidPlayer's PLVideoTextureView: a video view that keeps path, options, volume and play state; decodes nothing and shows black.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;

/**
 * start() opens the path: the buffering indicator shows until the main thread runs again, then the
 * view is playing. A missing path is reported to the error listener instead.
 */
public class PLVideoTextureView extends FrameLayout {

    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    /** Error code given to the listener when there is no source to open. */
    private static final int ERROR_NO_SOURCE = -1;

    private String videoPath;
    private String cacheUrl;
    private AVOptions avOptions;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int displayAspectRatio = ASPECT_RATIO_ORIGIN;
    private boolean playing;
    private View bufferingIndicator;
    private PLOnErrorListener onErrorListener;

    private final Runnable openTask = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(videoPath)) {
                playing = false;
                showBuffering(false);
                if (onErrorListener != null) {
                    onErrorListener.onError(ERROR_NO_SOURCE);
                }
                return;
            }
            showBuffering(false);
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        playing = false;
    }

    public void start() {
        if (playing) {
            return;
        }
        playing = !TextUtils.isEmpty(videoPath);
        showBuffering(true);
        removeCallbacks(openTask);
        post(openTask);
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        removeCallbacks(openTask);
        showBuffering(false);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
        showBuffering(false);
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Plays this url through a local cache (see the "cache-dir" option). */
    public void addCache(String url) {
        cacheUrl = url;
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
