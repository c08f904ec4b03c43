/*
 * A button that, after start(), disables itself and shows the remaining seconds once a second for
 * 60 s, then restores its earlier text and enables itself again. isFinished tells whether a
 * countdown is active. Finishing, cancel and detaching all end in reset, which restores the text
 * and the enabled state.
 */
package com.garlenia.bjnews.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：start() 后不可点，按秒显示 "60s后重发"，倒数结束恢复原来的文字并可再点
 */
public class CountDownButton extends AppCompatButton {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private CountDownTimer mTimer;
    private CharSequence mNormalText;
    /**
     * True while no countdown is running, so cancel and detach reset only once.
     */
    private boolean isFinished = true;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Restarting mid-countdown resets first, so the text saved next is the original label, not
        // the countdown text.
        cancel();
        // Empty text falls back to the default label, so the restore always has text to show.
        mNormalText = TextUtils.isEmpty(getText()) ? "获取验证码" : getText();
        isFinished = false;
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 四舍五入到秒，首个 tick 显示 60 而不是 59
                setText((millisUntilFinished + 500) / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (!isFinished) {
            reset();
        }
    }

    public boolean isFinished() {
        return isFinished;
    }

    private void reset() {
        isFinished = true;
        mTimer = null;
        setEnabled(true);
        if (mNormalText != null) {
            setText(mNormalText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Restores the button if it leaves the window during a countdown.
        if (!isFinished) {
            reset();
        }
    }
}
