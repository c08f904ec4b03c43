package com.garlenia.bjnews.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garlenia.bjnews.support.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts screens as the app starts them and closes them after a test (EventBus outlives the test's app). */
final class StartFlow {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The launcher's intent for the app (the manifest's MAIN/LAUNCHER screen). */
    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The next screen the app starts, waiting for its timers and requests. */
    static Intent next() {
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Destroys what the test opened, so no screen of it stays registered for later tests' events. */
    void close() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already stopped by the app itself
                }
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
    }
}
