package com.garlenia.bjnews.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/** Starts the news server of stubs/server once per class loader and points the app at it; waits for the app. */
public final class AppTestSupport {
    private static NewsServer server;

    private AppTestSupport() {
    }

    /** The running server (started on a free port on first use); the app's base-URL setting points at it. */
    public static synchronized NewsServer server() throws java.io.IOException {
        if (server == null) {
            server = new NewsServer();
            int port = server.start(0);
            System.setProperty("news.server.url", "http://127.0.0.1:" + port + "/");
        }
        return server;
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
