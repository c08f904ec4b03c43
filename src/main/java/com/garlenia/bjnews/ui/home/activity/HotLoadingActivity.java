/*
 * Shows a centred, slightly dimmed, full-width window that plays a frame animation and closes
 * itself after a short countdown. The window set-up, the animation start and the timer
 * subscription all happen in init. Pressing back is ignored and outside taps do not finish it, so
 * the timer, or a timer error, is the only path to finish.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.utils.AnimationsContainer;
import com.garlenia.bjnews.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class HotLoadingActivity extends BaseActivity{

    ImageView iv_loading;

    private AnimationsContainer.FramesSequenceAnimation mAnimation;

    @Override
    protected int getContentViewId() {
        // Window features must be requested before the content view is set, so the request is made
        // here while the layout id is being supplied.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_hot_loading;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setFinishOnTouchOutside exists only from Honeycomb, and false keeps the window open
            // when the user taps outside it.
            setFinishOnTouchOutside(false);
        }
        getWindow().setDimAmount(0.2f);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAnimation = AnimationsContainer.getInstance().createAnim(iv_loading, R.array.loading_view_hotword, 6);
        mAnimation.start();
        // interval(0, 1s) emits 0, 1, 2 at about 0 s, 1 s and 2 s, and take(3) then completes, so
        // onComplete runs about two seconds after subscribing. The map turns the ticks into 2, 1,
        // 0, but onNext ignores them.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(3).map(aLong -> 2L - aLong).compose(RxSchedulersHelper.io_main()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handing the disposable to the base activity lets it cancel the timer with the
                // activity.
                addDisposable(d);
            }
            @Override
            public void onNext(Long value) {}
            @Override
            public void onError(Throwable e) { finish(); }
            @Override
            public void onComplete() {
                // The animation is stopped before finishing so its frames stop advancing once the
                // window closes.
                if (mAnimation != null) mAnimation.stop();
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called on every finish path, including onError. The 0 means no enter animation for the
        // screen underneath, and R.anim.a3 is played as this window's exit.
        overridePendingTransition(0, R.anim.a3);
    }

    @Override
    public void onBackPressed() {}

    /**
     * The switch has no cases, so clicks routed here from ly_root have no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
