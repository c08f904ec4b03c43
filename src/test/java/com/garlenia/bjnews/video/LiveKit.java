package com.garlenia.bjnews.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.garlenia.bjnews.support.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import apphost.AppStart;

/** What the video/live tests share: the network kind, the server's admin calls, a login, opening a detail. */
final class LiveKit {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private LiveKit() {
    }

    /**
     * Closes the screens opened by {@link #open} (a live detail's socket stays up until then), after running
     * what is still posted: ButterKnife's click listeners take clicks again only once their posted reset ran.
     */
    static void closeAll() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Makes the active network Wi-Fi (connected), or mobile data, or none (null type). */
    static void network(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** GET on the server (admin calls); returns the body. */
    static String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(
                System.getProperty("news.server.url") + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens a detail screen as the lists do (extras uuid, type) and waits until its text shows. */
    static <T extends Activity> T open(Class<T> screen, String uuid, String type, String shownText) throws Exception {
        AppTestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("uuid", uuid);
        intent.putExtra("type", type);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(controller);
        T activity = controller.get();
        AppTestSupport.waitUntil(() -> AppStart.visibleText(activity).contains(shownText));
        return activity;
    }
}
