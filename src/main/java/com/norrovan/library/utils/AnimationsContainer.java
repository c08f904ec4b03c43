package com.norrovan.library.utils;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Frame animations read from an array resource of drawables, shown one after another on an
 * ImageView and repeated until stopped.
 */
public class AnimationsContainer {

    private static final AnimationsContainer INSTANCE = new AnimationsContainer();

    private AnimationsContainer() {
    }

    public static AnimationsContainer getInstance() {
        return INSTANCE;
    }

    /**
     * An animation of the drawables in {@code arrayRes} at {@code fps} frames a second on the
     * view. It shows the first frame at once and plays after start().
     */
    public FramesSequenceAnimation createAnim(ImageView imageView, int arrayRes, int fps) {
        return new FramesSequenceAnimation(imageView, readFrames(imageView, arrayRes), fps);
    }

    private static int[] readFrames(ImageView imageView, int arrayRes) {
        TypedArray array = imageView.getResources().obtainTypedArray(arrayRes);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return frames;
    }

    public static class FramesSequenceAnimation {
        private final int[] mFrames;
        private final long mDelayMillis;
        private final WeakReference<ImageView> mImageView;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private int mIndex;
        private boolean mRunning;

        private final Runnable mNextFrame = new Runnable() {
            @Override
            public void run() {
                ImageView view = mImageView.get();
                if (!mRunning || view == null) {
                    mRunning = false;
                    return;
                }
                mIndex = (mIndex + 1) % mFrames.length;
                view.setImageResource(mFrames[mIndex]);
                mHandler.postDelayed(this, mDelayMillis);
            }
        };

        FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            mImageView = new WeakReference<>(imageView);
            mFrames = frames;
            mDelayMillis = 1000L / Math.max(1, fps);
            if (frames.length > 0) {
                imageView.setImageResource(frames[0]);
            }
        }

        /** Plays the frames in a loop; nothing happens when already playing or without frames. */
        public synchronized void start() {
            if (mRunning || mFrames.length == 0) {
                return;
            }
            mRunning = true;
            mHandler.postDelayed(mNextFrame, mDelayMillis);
        }

        /** Stops on the frame shown. */
        public synchronized void stop() {
            mRunning = false;
            mHandler.removeCallbacks(mNextFrame);
        }
    }
}
