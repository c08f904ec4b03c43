package com.garlenia.bjnews.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garlenia.bjnews.support.AppTestSupport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts screens as the app starts them and closes them after a test (EventBus outlives the test's app). */
final class StartFlow {
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Deque<Intent> pending = new ArrayDeque<>();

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

    /** The next screen the app starts (in start order), waiting for its timers and requests. */
    Intent next() {
        AppTestSupport.waitUntil(() -> {
            List<Intent> latestFirst = new ArrayList<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                latestFirst.add(i);
            }
            for (int i = latestFirst.size() - 1; i >= 0; i--) {
                // The system's own permission screen (asked by RxPermissions) is not one of the app's.
                if (!PERMISSIONS.equals(latestFirst.get(i).getAction())) {
                    pending.add(latestFirst.get(i));
                }
            }
            return !pending.isEmpty();
        });
        return pending.poll();
    }

    /** The started service of that class (the app's own start-up service comes first). */
    static Intent service(Class<?> service) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (next != null && !service.getName().equals(next.getComponent().getClassName()));
        return next;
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
