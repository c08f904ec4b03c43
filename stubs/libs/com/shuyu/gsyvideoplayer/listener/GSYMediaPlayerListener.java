// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what the shared device reports to the player view that holds it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    /** The device was taken from this listener (another source prepares, or all is released). */
    void onCompletion();

    void onError(int what, int extra);

    /** The fullscreen copy is closed; the player that opened it takes the device back. */
    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
