/*
 * Follows a first launch and a later launch from the launcher intent through SplashActivity
 * against the test server, then reads what the splash cached through SPUtils. The first test also
 * checks the start-up service and picture folder that exist before any screen opens. The second
 * seeds an edited channel list with the server's update time and checks that the splash keeps it.
 */
package com.garlenia.bjnews.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.garlenia.bjnews.SplashActivity;
import com.garlenia.bjnews.model.bean.AdDataBean;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.service.AdvanceLoadX5Service;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.TopNewsStoryActivity;
import com.norrovan.library.utils.SPUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S1: App.onCreate's set-ups, then the splash caches stories, channels and the startup config and routes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void firstLaunchCachesStartupDataThenOpensTheStories() throws Exception {
        // The splash's requests go to this server, so it is fetched before the splash opens.
        AppTestSupport.server();
        assertNotNull(StartFlow.service(AdvanceLoadX5Service.class));
        assertNotNull(SPUtils.PICDIR);

        flow.open(SplashActivity.class, StartFlow.launcher());

        // On a first launch the splash routes to the top stories screen and clears isFirst.
        assertEquals(TopNewsStoryActivity.class.getName(), flow.next().getComponent().getClassName());
        assertFalse(SPUtils.getBoolean("isFirst", true));
        assertEquals(3, SPUtils.getDataList("topstory", TopNewsStoryBean.class).size());
        List<NewscolumBean> channels = SPUtils.getDataList("channle", NewscolumBean.class);
        assertEquals("推荐", channels.get(0).getChannel_name());
        assertEquals(5, channels.size());
        // The second test seeds this same update time to stand for an unchanged server list.
        assertEquals("2024-05-20 08:00:00", SPUtils.getString("channle_updatetime"));
        assertFalse(SPUtils.getString("shareurl").isEmpty());
        // The ad's cover is downloaded on the side and cached for the next launch.
        AppTestSupport.waitUntil(() -> SPUtils.getObject(AdDataBean.class) != null);
        assertEquals("ad-splash-1", SPUtils.getObject(AdDataBean.class).getUuid());
    }

    @Test
    public void relaunchKeepsTheEditedChannelsWhileTheServerListIsUnchanged() throws Exception {
        AppTestSupport.server();
        SPUtils.save("isFirst", false);
        NewscolumBean recommended = new NewscolumBean();
        recommended.setChannel_id("1");
        recommended.setChannel_name("推荐");
        NewscolumBean travel = new NewscolumBean();
        travel.setChannel_id("5");
        travel.setChannel_name("文旅");
        SPUtils.setDataList("channle", Arrays.asList(recommended, travel));
        // Because the stored time equals the server's, the two edited channels are expected to
        // stay rather than be replaced by the server's five.
        SPUtils.save("channle_updatetime", "2024-05-20 08:00:00");

        flow.open(SplashActivity.class, StartFlow.launcher());
        // Waiting for the splash's next screen gives its start-up requests time to finish before
        // the channels are read.
        flow.next();

        List<NewscolumBean> channels = SPUtils.getDataList("channle", NewscolumBean.class);
        assertEquals(2, channels.size());
        assertEquals("文旅", channels.get(1).getChannel_name());
    }
}
