/*
 * Tests WebShowActivity on the test server's h5 page. The intent carries the URL, a title, the
 * back and share flags and a ShareModel. The page is checked through Robolectric's shadow of the
 * platform WebView inside the app's wrapper view. Back walks the WebView's history before it
 * finishes the screen. The "dongchengapp" JavaScript interface answers the page by loading
 * javascript: URLs, asks for login with request code 533, and hides or shows the share button. The
 * file chooser starts a system chooser with code 10000 and passes the picked Uri to the page's
 * callback.
 */
package com.garlenia.bjnews.comment;

import static com.garlenia.bjnews.comment.CommentScreens.open;
import static com.garlenia.bjnews.comment.CommentScreens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.utils.MyWebApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A13: a web page in WebShowActivity with its "dongchengapp" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebShowTest {
    private String url;

    @Before
    public void server() throws Exception {
        // The URL is rebuilt from the server's base URL each time the server starts, so assertions
        // compare against the exact address the screen loads.
        url = AppTestSupport.server().baseUrl() + "h5/page.html?uuid=st3";
    }

    private WebShowActivity openPage() {
        ShareModel share = new ShareModel();
        share.setTitle("文化旅游节");
        share.setUrl(url);
        share.setUuid("st3");
        // The URL extra and the ShareModel carry the same address. ShareAble set to true is what
        // makes iv_right visible at first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebShowActivity.class)
                .putExtra(WebShowActivity.URL, url).putExtra(WebShowActivity.TITLE, "文旅节")
                .putExtra(WebShowActivity.CanBackAble, true).putExtra(WebShowActivity.ShareAble, true)
                .putExtra(WebShowActivity.ShareModel, share);
        return open(intent);
    }

    /** The platform WebView the page runs in (inside the app's X5 WebView). */
    private static WebView page(Activity screen) {
        // The cast holds only while the wrapper view is backed by the platform WebView, which
        // these tests rely on.
        return (WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.web_view)).getView();
    }

    /** The page at this address loads, as the WebView reports it to the app. */
    private static void pageLoads(WebView page, String address) {
        // The client's callbacks are called in the order a real load reports them, so later bridge
        // calls are judged against this address.
        shadowOf(page).getWebViewClient().onPageStarted(page, address, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, address);
    }

    @Test
    public void showsThePageGoesBackThroughItsHistoryAndShares() {
        WebShowActivity screen = openPage();
        WebView page = page(screen);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertTrue(texts(screen.findViewById(R.id.custom_titlebar)).contains("文旅节"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_right).getVisibility());

        // The permission is granted before the click, so the step that follows is the share popup
        // and not a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // a link followed inside the page: Back returns to the page before it, then leaves
        shadowOf(page).setCanGoBack(true);
        screen.onBackPressed();
        // While the WebView can go back, Back calls goBack exactly once and keeps the screen open.
        // Once it cannot, the same Back finishes the screen.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowOf(page).setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bridgeGivesTheUserAfterLoginAndTogglesSharing() {
        WebShowActivity screen = openPage();
        WebView page = page(screen);
        MyWebApi bridge = (MyWebApi) shadowOf(page).getJavascriptInterface("dongchengapp");
        pageLoads(page, url);

        // Logged out and without asking for login (false), the callback still runs, with an empty
        // string.
        bridge.getUserInfo(false, "onUser");
        assertEquals("javascript:onUser('')", shadowOf(page).getLastLoadedUrl());

        bridge.getUserInfo(true, "onUser");
        // Passing true while logged out starts PwdLoginActivity for result 533. After login,
        // delivering RESULT_OK makes the bridge call the callback with the user as JSON, which
        // includes the account's name.
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PwdLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(533, login.requestCode);
        CommentScreens.login("13800000001");
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null);
        String call = shadowOf(page).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:onUser('{") && call.contains("草原记者"));
        // a page of another site, reached by a link, is not given the user
        pageLoads(page, "http://other.example/page.html");
        // This call passes false again, so the empty answer here comes from the page's address,
        // since a user is now logged in.
        bridge.getUserInfo(false, "onUser");
        assertEquals("javascript:onUser('')", shadowOf(page).getLastLoadedUrl());

        // Passing false hides the share button. Passing true with a JSON title and url shows it
        // again.
        bridge.updateShareState(false, "");
        assertEquals(View.GONE, screen.findViewById(R.id.iv_right).getVisibility());
        bridge.updateShareState(true, "{\"title\":\"节目单\",\"url\":\"" + url + "\"}");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void fileChooserHandsThePickedFileToThePage() {
        WebShowActivity screen = openPage();
        WebView page = page(screen);
        Uri[][] picked = new Uri[1][];
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> picked[0] = value, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[] {"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10000, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri file = Uri.parse("content://media/external/images/1");
        // The data Uri of the returned intent reaches the callback as a one-element array.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, picked[0]);
    }
}
