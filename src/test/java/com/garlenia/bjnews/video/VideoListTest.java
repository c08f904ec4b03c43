/*
 * Drives MainActivity's video tab under Robolectric: the list on the 视频 page, the list of lives on
 * the 直播 page, playback inside list rows, and handing a playing row over to VideoDetailActivity or
 * LiveDetailActivity and back. Each test reaches the tab through videoTab, which calls
 * AppTestSupport.server(), switches the TabHost to tab 1 and waits for the expected number of
 * rows. Rows are fetched with row, which scrolls the list and idles the main looper so that the
 * holder is laid out. pullToRefresh drags the SmartRefreshLayout and checks that page 1 replaced
 * the rows it showed. Results between activities are fed back by hand, because Robolectric records
 * startActivityForResult instead of running it.
 */
package com.garlenia.bjnews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.home.HomeScreens;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.ui.video.fragment.VideoFragment;
import com.garlenia.bjnews.ui.video.fragment.VideoFragmentFirst;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import apphost.AppStart;

/** V1-V4: the 视频 and 直播 pages of the video tab, playing in the list, and the hand-over to a detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoListTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void closeScreens() {
        LiveKit.closeAll();
    }

    /** MainActivity on its 视频 tab (the tab bar's own tab switch), once the video list has loaded. */
    private static MainActivity videoTab(int rows) throws Exception {
        // This is called before MainActivity is built, so it is already in place for the page's
        // first load.
        AppTestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // With rows 0, the wait ends only once an adapter exists and is empty, because count gives
        // -1 while there is no list or no adapter yet.
        AppTestSupport.waitUntil(() -> count(main.findViewById(R.id.rv_video)) == rows);
        return main;
    }

    /** A view of the 视频 page, a child of the video tab (the home tab has views with the same ids). */
    private static <T extends View> T onVideoPage(MainActivity main, int id) {
        // Looks through the top-level fragments for the VideoFragment, then through its child
        // fragments for a VideoFragmentFirst that has a view. A plain main.findViewById could hit
        // the home tab's view with the same id. Gives null before that page exists.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof VideoFragment)) {
                continue;
            }
            for (android.support.v4.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof VideoFragmentFirst && f.getView() != null) {
                    return f.getView().findViewById(id);
                }
            }
        }
        return null;
    }

    private static int count(View list) {
        RecyclerView rv = (RecyclerView) list;
        // -1 means "no list or no adapter yet", so a wait for 0 rows cannot pass too early.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int position) {
        // scrollToPosition only asks for a layout. Idling the looper for 50 ms lets the layout
        // run, so the holder is bound; without it findViewHolderForAdapterPosition gives null and
        // .itemView throws NullPointerException.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulls the list down at its top; page 1 is loaded again in place of the rows it showed. */
    private static void pullToRefresh(SmartRefreshLayout refresh, RecyclerView rv, String firstTitle) {
        int rows = count(rv);
        // The wait below compares this item object by identity, so a reload that builds new item
        // objects counts as refreshed even if the first title is unchanged.
        Object shown = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0);
        // The list is brought to its top first, because the pull only refreshes there.
        row(rv, 0);
        HomeScreens.drag(refresh, 800);
        AppTestSupport.waitUntil(() -> !refresh.isRefreshing() && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0) != shown);
        // A further 500 ms lets the end of the refresh and the rebinding of rows settle before the
        // rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The count is the same as before: page 1 replaces the rows and does not add to them.
        assertEquals(rows, count(rv));
        assertEquals(firstTitle, ((TextView) row(rv, 0).findViewById(R.id.tv_video_title)).getText().toString());
    }

    @Test
    public void videoTabListsVideos() throws Exception {
        // offline at first: the page shows the error view; a tap on it retries once back online
        LiveKit.network(null);
        // Offline, videoTab(0) waits for an adapter that exists but has no items.
        MainActivity main = videoTab(0);
        WkhStateLayout state = onVideoPage(main, R.id.mWkhStateLayout);
        AppTestSupport.waitUntil(state::isErrorState);
        assertEquals("当前网络不可用，请检查网络情况", ShadowToast.getTextOfLatestToast());
        LiveKit.network(ConnectivityManager.TYPE_MOBILE);
        // The retry tap through the error view comes only after the switch to mobile data, so the
        // reload can succeed.
        state.getNetErrView().performClick();
        // Three rows make up page 1 from the test server.
        AppTestSupport.waitUntil(() -> count(main.findViewById(R.id.rv_video)) == 3);
        String text = AppStart.visibleText(main);
        assertTrue(text, text.contains("航拍：阿尔山的春天") && text.contains("视听"));

        // load more at the end of the list: page 2 is empty, the list stays as it is
        SmartRefreshLayout refresh = onVideoPage(main, R.id.smart_refresh_layout);
        // Lets pending main-looper work run before the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) main.findViewById(R.id.rv_video)).scrollBy(0, 5000);
        // Scrolling 5000 px goes past the third row to the end of the list, which has to start a
        // load at once.
        assertTrue(refresh.isLoading());
        AppTestSupport.waitUntil(() -> !refresh.isLoading());
        // Page 2 is empty, so the three rows stay.
        assertEquals(3, count(main.findViewById(R.id.rv_video)));

        // a pull on the list that shows rows loads page 1 again in its place
        pullToRefresh(refresh, main.findViewById(R.id.rv_video), "航拍：阿尔山的春天");

        // a second tap on the tab refreshes the page
        VideoFragment tab = (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("视频");
        // a server with no videos: "暂无视频哦~"
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A second HttpServer on port 0, so the system picks a free port. It answers every path
        // with ret 200, an empty data array and count 0.
        empty.createContext("/", exchange -> {
            byte[] body = "{\"ret\":200,\"msg\":\"\",\"data\":[],\"count\":0}".getBytes(StandardCharsets.UTF_8);
            // The length sent is the body's UTF-8 byte count. It equals the string length here
            // only because the body is ASCII.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // Requests are pointed at the empty server through the news.server.url property. The old
        // value is kept so that the finally block can restore it for later tests.
        String serverUrl = System.getProperty("news.server.url");
        System.setProperty("news.server.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            // A direct call to refreshData stands in for the second tap on the tab.
            tab.refreshData();
            AppTestSupport.waitUntil(() -> AppStart.visibleText(main).contains("暂无视频哦~"));
        } finally {
            System.setProperty("news.server.url", serverUrl);
            // stop(0) shuts the server down at once, without waiting for open exchanges.
            empty.stop(0);
        }
    }

    @Test
    public void rowPlaysOnTapAndOnScrollAndGoesFullscreen() throws Exception {
        MainActivity main = videoTab(3);
        RecyclerView rv = main.findViewById(R.id.rv_video);
        BjnewGSYVideoPlayer first = row(rv, 0).findViewById(R.id.video_view);
        // mobile data: a tap asks first, with the size of the video
        first.findViewById(R.id.start).performClick();
        // Until consent is given, the notice stays up, the state stays CURRENT_STATE_NORMAL, and
        // tv_needmuchflow shows the video's size in MB with two decimals.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ly_wifi_notice).getVisibility());
        assertEquals("观看需要花费10.00MB流量", ((TextView) first.findViewById(R.id.tv_needmuchflow)).getText().toString());
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, first.getCurrentState());
        first.findViewById(R.id.tv_continue_play).performClick();
        AppTestSupport.waitUntil(() -> first.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        // Once the row is playing, its tv_video_type label is hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_video_type).getVisibility());

        // fullscreen and back
        first.getFullscreenButton().performClick();
        // backFromWindowFull gives true when it leaves a fullscreen. The looper idle lets that
        // finish before isFullState is checked again.
        assertTrue(GSYVideoManager.isFullState(main));
        assertTrue(GSYVideoManager.backFromWindowFull(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(GSYVideoManager.isFullState(main));

        // on Wi-Fi, a row that comes to rest in the middle of the screen starts by itself
        GSYVideoManager.releaseAllVideos();
        LiveKit.network(ConnectivityManager.TYPE_WIFI);
        // The list is scrolled by a third of its height, and the 2 s idle lets the smooth scroll
        // end and the list come to rest.
        rv.smoothScrollBy(0, rv.getHeight() / 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A play position of 0 or more means a row holds the manager; its listener is the playing
        // view whose state is checked.
        AppTestSupport.waitUntil(() -> GSYVideoManager.instance().getPlayPosition() >= 0
                && ((GSYVideoView) GSYVideoManager.instance().listener()).getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        // The play tag "VideoAdapter" shows that the list's adapter started this playback.
        assertEquals("VideoAdapter", GSYVideoManager.instance().getPlayTag());
    }

    @Test
    public void playbackCarriesToTheDetailAndBack() throws Exception {
        // On Wi-Fi the tap below plays at once, without the consent notice.
        LiveKit.network(ConnectivityManager.TYPE_WIFI);
        MainActivity main = videoTab(3);
        RecyclerView rv = main.findViewById(R.id.rv_video);
        BjnewGSYVideoPlayer first = row(rv, 0).findViewById(R.id.video_view);
        first.findViewById(R.id.start).performClick();
        AppTestSupport.waitUntil(() -> first.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        row(rv, 0).findViewById(R.id.tv_video_title).performClick();
        // Robolectric only records the launch. The detail is then built from this same intent, so
        // the isSurfaceToPaly extra set by the list reaches it.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isSurfaceToPaly", false));
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        BjnewGSYVideoPlayer big = detail.findViewById(R.id.video_view);
        AppTestSupport.waitUntil(() -> AppStart.visibleText(detail).contains("无人机镜头下的阿尔山林海与天池。")
                && big.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        // back: the detail hands the playback back to the row, which goes on playing on Wi-Fi
        detail.onBackPressed();
        // Back must set RESULT_OK. That result, delivered to main for the same intent, is what
        // lets the row take the playback back.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> first.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        // The manager's listener is the row's player again, not the detail's.
        assertEquals(first, GSYVideoManager.instance().listener());
    }

    @Test
    public void liveTabListsLivesByStatus() throws Exception {
        MainActivity main = videoTab(3);
        ((ViewPager) main.findViewById(R.id.vp_video)).setCurrentItem(1);
        // The 直播 page holds five rows.
        AppTestSupport.waitUntil(() -> count(main.findViewById(R.id.rv_living)) == 5);
        RecyclerView rv = main.findViewById(R.id.rv_living);
        StringBuilder rows = new StringBuilder();
        // All five rows are read before the pull, because the pull replaces the adapter's items.
        for (int i = 0; i < 5; i++) {
            View row = row(rv, i);
            rows.append(((TextView) row.findViewById(R.id.tv_video_title)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_video_type)).getText()).append('|');
        }
        String text = rows.toString();
        // The cast works only while the list's direct parent is the SmartRefreshLayout.
        pullToRefresh((SmartRefreshLayout) rv.getParent(), rv, "直播：那达慕开幕式");
        assertTrue(text, text.contains("直播：那达慕开幕式 直播|"));
        assertTrue(text, text.contains("回放：草原音乐会 回放|"));
        assertTrue(text, text.matches(".*预告：乌兰牧骑专场演出 预告\u2000(06-01 )?20:00\\|.*"));
        // the upcoming row does not play
        for (int i = 0; i < 5; i++) {
            // Rows are checked again after the pull, which rebound them.
            View row = row(rv, i);
            if (((TextView) row.findViewById(R.id.tv_video_type)).getText().toString().startsWith("预告")) {
                // An upcoming row's player refuses to play, and rl_order_bg is shown over it.
                assertFalse(((BjnewGSYVideoPlayer) row.findViewById(R.id.video_view)).isCanPlay());
                assertEquals(View.VISIBLE, row.findViewById(R.id.rl_order_bg).getVisibility());
            }
        }
    }

    @Test
    public void livePlaybackCarriesToTheLiveAndBack() throws Exception {
        LiveKit.network(ConnectivityManager.TYPE_WIFI);
        MainActivity main = videoTab(3);
        ((ViewPager) main.findViewById(R.id.vp_video)).setCurrentItem(1);
        AppTestSupport.waitUntil(() -> count(main.findViewById(R.id.rv_living)) == 5);
        RecyclerView rv = main.findViewById(R.id.rv_living);
        View row = row(rv, 0);
        // Row 0 is the live broadcast that gets played and handed over.
        assertEquals("直播：那达慕开幕式", ((TextView) row.findViewById(R.id.tv_video_title)).getText().toString());
        BjnewGSYVideoPlayer player = row.findViewById(R.id.video_view);
        player.findViewById(R.id.start).performClick();
        AppTestSupport.waitUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        row.findViewById(R.id.tv_video_title).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LiveDetailActivity.class.getName(), open.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<LiveDetailActivity> controller =
                Robolectric.buildActivity(LiveDetailActivity.class, open).setup();
        // The controller is kept so that the live screen can be paused, stopped and destroyed
        // before its result is delivered.
        LiveDetailActivity live = controller.get();
        BjnewGSYVideoPlayer big = live.findViewById(R.id.video_view);
        AppTestSupport.waitUntil(() -> AppStart.visibleText(live).contains("开幕式即将开始，请锁定直播。")
                && big.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        live.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(live).getResultCode());
        // The live screen is taken down before main receives the result, the order in which a real
        // back would happen.
        controller.pause().stop().destroy();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
    }
}
