/*
 * One launch with isFirst cleared caches the server's active ad, and the next launch routes the
 * splash to AdActivity. The test checks the image ad's title and countdown and its own move to
 * MainActivity. It then checks that tapping the image opens MainActivity and then the ad's page.
 * Last, switching the server to a second ad makes a launch show a video instead. tearDown puts the
 * first ad back, so later tests start from it.
 */
package com.garlenia.bjnews.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlenia.bjnews.AdActivity;
import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.SplashActivity;
import com.garlenia.bjnews.model.bean.AdDataBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.norrovan.library.utils.SPUtils;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S2: the ad of the startup config, cached by one launch, shows at the next: image, then video. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void tearDown() throws Exception {
        AppTestSupport.server().setActiveAd("ad-splash-1");
        flow.close();
    }

    @Test
    public void cachedAdShowsWithItsCountdownThenHomeAndATapOpensItsPage() throws Exception {
        NewsServer server = AppTestSupport.server();
        // With isFirst cleared, this first open only has to fetch and cache the ad; the wait below
        // holds until the ad is stored.
        SPUtils.save("isFirst", false);
        flow.open(SplashActivity.class, StartFlow.launcher());
        flow.next();
        AppTestSupport.waitUntil(() -> SPUtils.getObject(AdDataBean.class) != null);

        flow.open(SplashActivity.class, StartFlow.launcher());
        Intent adIntent = flow.next();
        assertEquals(AdActivity.class.getName(), adIntent.getComponent().getClassName());
        AdActivity ad = flow.open(AdActivity.class, adIntent);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_ad).getVisibility());
        assertEquals("草原文化旅游节", ((TextView) ad.findViewById(R.id.tv_adtitle)).getText().toString());
        // The wait ends once the skip label starts with "跳过"; the ad then starts MainActivity by
        // itself and finishes.
        AppTestSupport.waitUntil(() -> ((TextView) ad.findViewById(R.id.tv_skip)).getText().toString().startsWith("跳过"));
        assertEquals(MainActivity.class.getName(), flow.next().getComponent().getClassName());
        assertTrue(ad.isFinishing());

        // A second AdActivity from the same intent covers the tap path: MainActivity first, then
        // the page built from the ad's uuid.
        AdActivity tapped = flow.open(AdActivity.class, adIntent);
        tapped.findViewById(R.id.iv_ad).performClick();
        assertEquals(MainActivity.class.getName(), flow.next().getComponent().getClassName());
        Intent page = flow.next();
        assertEquals(WebShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/page.html?uuid=ad-splash-1", page.getStringExtra("url"));

        server.setActiveAd("ad-splash-2");
        flow.open(SplashActivity.class, StartFlow.launcher());
        // Waiting for the cached type to become "2" makes sure the new ad is stored before the
        // started AdActivity is opened.
        AppTestSupport.waitUntil(() -> "2".equals(SPUtils.getObject(AdDataBean.class).getType()));
        AdActivity video = flow.open(AdActivity.class, flow.next());
        // A type "2" ad shows the video view and hides the image.
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_ad).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.iv_ad).getVisibility());
        assertEquals("冰雪季宣传片", ((TextView) video.findViewById(R.id.tv_adtitle)).getText().toString());
    }
}
