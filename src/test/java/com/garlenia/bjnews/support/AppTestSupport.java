package com.garlenia.bjnews.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.utils.EncryptUtils;
import com.norrovan.library.utils.SPUtils;
import newsserver.NewsServer;

/**
 * Starts the news server of stubs/server once per class loader (Robolectric gives each configuration its own) and
 * points the app at it; waits for the app.
 */
public final class AppTestSupport {
    private static NewsServer server;

    private AppTestSupport() {
    }

    /**
     * This class loader's server (started on a free port on first use). The app's base-URL setting, a System
     * property that every class loader shares, is pointed at it on each call.
     */
    public static synchronized NewsServer server() throws java.io.IOException {
        if (server == null) {
            server = new NewsServer();
            server.start(0);
        }
        System.setProperty("news.server.url", server.baseUrl());
        enableButterKnifeClicks();
        return server;
    }

    /** Logs a server user in (password 123456) and stores what PwdLoginActivity stores after its login. */
    public static void logIn(String phone) {
        try {
            server();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        UserInfoBean user = HttpManager.getInstance().createReq(ApiStore.class)
                .login(phone, EncryptUtils.SHA512("123456")).blockingFirst().getData();
        SPUtils.save("auth-token", user.getToken());
        SPUtils.save("islogined", true);
        SPUtils.putObject(user);
    }

    /**
     * ButterKnife turns its click listeners off after a click until a task it posts to the main looper has run;
     * Robolectric drops that task when a test ends, and the switch (a static) would stay off for the next tests.
     */
    private static void enableButterKnifeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and lets the app's io threads answer) until the condition holds, at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
