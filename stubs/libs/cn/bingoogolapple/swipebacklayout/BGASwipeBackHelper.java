// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper).
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrovan.library.R;

import java.util.List;

/**
 * Opens and closes an Activity's screens with sliding animations: forward(...) starts a screen
 * that slides in from the right, backward() closes this one and it slides out to the right.
 * There is no sliding back with the finger here, so the swipe settings change nothing and the
 * Delegate is never told of a slide.
 */
public class BGASwipeBackHelper {

    private final Activity mActivity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    /** Called once by the Application; nothing has to be set up without sliding. */
    public static void init(@NonNull Application application, @Nullable List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(@DrawableRes int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    /** Never: there is no sliding. */
    public boolean isSliding() {
        return false;
    }

    public void forward(Intent intent) {
        closeKeyboard();
        mActivity.startActivity(intent);
        executeForwardAnim();
    }

    public void forward(Intent intent, int requestCode) {
        closeKeyboard();
        mActivity.startActivityForResult(intent, requestCode);
        executeForwardAnim();
    }

    /** Closes this screen, sliding out to the right. */
    public void backward() {
        closeKeyboard();
        mActivity.finish();
        executeBackwardAnim();
    }

    /** Closes this screen after a slide back (it is already out of sight: no animation). */
    public void swipeBackward() {
        closeKeyboard();
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    public void executeForwardAnim() {
        mActivity.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    public void executeBackwardAnim() {
        mActivity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    private void closeKeyboard() {
        View focus = mActivity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** What the helper asks of, and tells, the Activity it serves. */
    public interface Delegate {
        /** Whether this Activity may be closed by sliding back. */
        boolean isSupportSwipeBack();

        /** slideOffset: 0..1 while sliding back. */
        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
