/*
 * Two checks of what the app starts outside the news tabs. The first switches the tab host to
 * index 2 and searches the 服务 fragment's views depth-first for a WebView to read the url it last
 * loaded. The second does not open MainActivity: it takes the service started during app start,
 * builds it, and checks its foreground notification and the notification channel registered under
 * nmg001.
 */
package com.garlenia.bjnews.home;

import static com.garlenia.bjnews.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.service.AdvanceLoadX5Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H8: the 服务 tab shows the region's service web page; the app preloads the web core in a foreground service. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    @Test
    public void serviceTabLoadsTheServicePage() throws Exception {
        MainActivity main = openMain();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(2);
        settle();
        assertEquals(2, tabs.getCurrentTab());
        // The 服务 fragment exists only after its tab has been shown, hence the switch and settle
        // above.
        android.webkit.WebView web = findWebView(main.getSupportFragmentManager().findFragmentByTag("服务").getView());
        assertNotNull(web);
        assertEquals("http://www.nmg.gov.cn/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void appStartRunsTheWebCorePreloadInTheForeground() {
        // Application startup already started the service, so it is the next started service
        // without any screen being opened.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AdvanceLoadX5Service.class.getName(), started.getComponent().getClassName());
        // create() runs the service's onCreate, where the foreground notification is recorded.
        AdvanceLoadX5Service service = Robolectric.buildService(AdvanceLoadX5Service.class, started).create().get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(AdvanceLoadX5Service.CHANNEL_ID_STRING, shown.getChannelId());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("新闻速览", nm.getNotificationChannel("nmg001").getName().toString());
    }

    /**
     * Depth-first search: returns the first WebView in child order, or null when the tree has
     * none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
