/*
 * Gives scan feedback. playBeepSoundAndVibrate plays a tone only in normal ringer mode, creating
 * the ToneGenerator on first use, then vibrates in any ringer mode when the hardware exists. close
 * releases the tone generator, and both methods are synchronized so they cannot overlap.
 */
package com.garlenia.bjnews.widget.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫码成功的提示：短促的提示音加 200 毫秒振动。静音或振动模式下不响。
 */
public class BeepManager {

    private static final long VIBRATE_DURATION = 200L;
    private static final int BEEP_DURATION = 150;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // The volume keys on this activity adjust the music stream the tone plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                if (toneGenerator == null) {
                    // Half of the maximum tone volume, relative to the music stream level.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION);
            } catch (RuntimeException e) {
                // 没有可用的音频输出时只振动
                toneGenerator = null;
            }
        }
        // Runs even when the tone was skipped or failed.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            // Set to null so a later beep creates a fresh generator.
            toneGenerator = null;
        }
    }
}
