package com.garlenia.bjnews.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.norrovan.library.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Opens this area's screens the way the lists do, and reads them back. */
final class ArticleScreens {

    private ArticleScreens() {
    }

    /** Starts a detail screen with the extra "uuid" as the lists do, after the server is up. */
    static <T extends Activity> T open(Class<T> screen, String uuid) throws Exception {
        AppTestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("uuid", uuid);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the app asked for last (an Intent it passed to startActivity). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent started) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Activity activity) {
        return apphost.AppStart.visibleText(activity);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppTestSupport.waitUntil(() -> true);
    }

    /** The first shown view under root whose text is exactly this. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The system WebView inside the article's X5 WebView. */
    static ShadowWebView web(Activity activity) {
        com.tencent.smtt.sdk.WebView x5 = activity.findViewById(R.id.web_view);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    /** Logs in on the login screen the app opened (PwdLoginActivity), as a user types it. */
    static void logIn(Intent loginScreen, String phone) {
        assertEquals(PwdLoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        Activity login = follow(loginScreen);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        AppTestSupport.waitUntil(() -> login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitUntil(() -> SPUtils.getBoolean("islogined", false) && login.isFinishing());
    }
}
