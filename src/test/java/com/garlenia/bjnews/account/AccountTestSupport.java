package com.garlenia.bjnews.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.UserInfoBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.mine.fragment.MineFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.utils.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import newsserver.NewsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the account tests: the Mine tab, logging in through the app's login screen, following started screens. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /**
     * The server of this class loader, with the app pointed at it. Each Robolectric sandbox (a test in another
     * graphics mode runs in its own) starts its own server, while the setting that points the app is one for all.
     */
    static NewsServer server() throws java.io.IOException {
        NewsServer server = AppTestSupport.server();
        System.setProperty(HttpManager.SERVER_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** MainActivity switched to its "我的" tab. */
    static MainActivity openMineTab() throws Exception {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's TabHost keeps tab specs away from the tab widget, so the tab is chosen as its click does.
        android.widget.TabHost host = main.findViewById(android.R.id.tabhost);
        host.setCurrentTab(3);
        AppTestSupport.waitUntil(() -> mine(main) != null && mine(main).getView() != null);
        return main;
    }

    static MineFragment mine(FragmentActivity main) {
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
    }

    /** The Mine tab's own view with this id. */
    static View mineView(FragmentActivity main, int id) {
        return mine(main).getView().findViewById(id);
    }

    /** Logs in through PwdLoginActivity (phone, password 123456) and returns once it has finished. */
    static void loginAs(String phone) throws Exception {
        server();
        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_login_pwd, "123456");
        login.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitUntil(login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife lets the next tap through only then). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next screen the activity started, built and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " started, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity opener, Activity finished) {
        org.robolectric.shadows.ShadowActivity shadowFinished = shadowOf(finished);
        shadowOf(opener).receiveResult(finished.getIntent(), shadowFinished.getResultCode(), shadowFinished.getResultIntent());
    }

    /** The stored user of the app. */
    static UserInfoBean storedUser() {
        return SPUtils.getObject(UserInfoBean.class);
    }

    /** A server call made outside the app (a third-party account the app cannot create itself, admin calls). */
    static JsonObject call(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        if (token != null) {
            c.setRequestProperty("auth-token", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return new Gson().fromJson(new String(buf.toByteArray(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
