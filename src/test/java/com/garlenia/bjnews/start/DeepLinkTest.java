/*
 * Checks that an app-scheme link reaches SplashActivity through the manifest's intent filter, that
 * the splash passes it to MainActivity, and that MainActivity starts the screen the link's name
 * parameter selects. Each test builds the VIEW intent and resolves it with the package manager.
 * StartFlow then opens the splash and the MainActivity it starts, in that order, and next waits
 * for each started screen. tearDown closes every opened screen so none keeps receiving events in a
 * later test.
 */
package com.garlenia.bjnews.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.SplashActivity;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.norrovan.library.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S6: a nmgtoutiao://app link opens MainActivity and then the content it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own StartFlow and its own
     * list of opened screens.
     */
    private final StartFlow flow = new StartFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    /** The VIEW intent as the system delivers it: resolved through the manifest's filter. */
    private Intent link(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Fails fast if the manifest stops routing this scheme to the splash; setClassName then
        // pins the intent to the resolved activity, as the system would.
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        return view.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
    }

    /** Splash hands the link to a new MainActivity, which opens the content. */
    private Intent follow(String uri) {
        flow.open(SplashActivity.class, link(uri));
        // The first screen the splash starts must be MainActivity, and the link travels on inside
        // that intent.
        Intent main = flow.next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        flow.open(MainActivity.class, main);
        return flow.next();
    }

    @Test
    public void articleAndUrlLinksOpenTheirContent() throws Exception {
        String base = AppTestSupport.server().baseUrl();
        // Sets the flag that accepting the privacy notice stores, as if the notice had already
        // been accepted.
        SPUtils.save("dcShowedMainGuide", true);

        Intent article = follow("nmgtoutiao://app?name=article&uuid=a1");
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("uuid"));

        String page = base + "h5/page.html?uuid=a2";
        // extdata is a URL-encoded JSON object; its url becomes the "url" extra, and showShareBtn
        // true becomes ShareAble.
        Intent web = follow("nmgtoutiao://app?name=url&uuid=a2&extdata="
                + Uri.encode("{\"url\":\"" + page + "\",\"title\":\"草原\",\"jumpurl\":\"" + page + "\",\"showShareBtn\":true}"));
        assertEquals(WebShowActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("ShareAble", false));

        // extdata that is not JSON: the app still opens, and the page gets no link fields
        Intent bare = follow("nmgtoutiao://app?name=url&uuid=a2&extdata=" + Uri.encode("草原"));
        assertEquals(WebShowActivity.class.getName(), bare.getComponent().getClassName());
        assertNull(bare.getStringExtra("url"));
    }

    @Test
    public void unnamedLinkOpensTheArticleOnlyOnce() throws Exception {
        AppTestSupport.server();
        SPUtils.save("dcShowedMainGuide", true);
        // A link with no name parameter is handled as an article by its uuid.
        Intent article = follow("nmgtoutiao://app?uuid=a3");
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a3", article.getStringExtra("uuid"));

        // Opening MainActivity again with no intent must not start the article a second time; the
        // loop drains every started activity and fails on any that carries a component.
        flow.open(MainActivity.class, null);
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }
}
