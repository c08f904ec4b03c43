/*
 * Checks LiveDetailActivity against the live rooms the news server serves under uuids l1 to l5. It
 * verifies which layout parts each live's data turns on, and that reserving an upcoming live
 * disables the button and is stored on the server. It also checks that tapping camera-lens entries
 * swaps the player's stream or shows a picture. Every screen is opened through LiveKit.open, which
 * waits for a given text to show and records the controller, and closeScreens destroys all of them
 * after each test so sockets and ButterKnife's click state do not carry over. The fixed qualifiers
 * give every run one screen size and density.
 */
package com.garlenia.bjnews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import org.robolectric.shadows.ShadowToast;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apphost.AppStart;

/** V6-V8: LiveDetailActivity in the layout each live sends, a reservation, the lens strip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveDetailTest {

    /**
     * Runs after each test, failing or not; a live screen's socket stays up until its screen is
     * destroyed here.
     */
    @After
    public void closeScreens() {
        LiveKit.closeAll();
    }

    /**
     * True only for VISIBLE, so GONE and INVISIBLE both count as not shown; the id must exist in
     * the layout or findViewById returns null and this throws.
     */
    private static boolean shown(LiveDetailActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Opens one live per layout and checks the views that layout turns on and off; the server's
     * data for each uuid decides which layout appears.
     */
    @Test
    public void eachLiveShowsItsLayout() throws Exception {
        // graph text and comments: tabs, both feeds over the socket
        LiveDetailActivity both = LiveKit.open(LiveDetailActivity.class, "l1", "6", "开幕式即将开始，请锁定直播。");
        // visibleText gathers the screen's shown text, so tab titles are found whatever view holds
        // them; the same text becomes the failure message.
        String text = AppStart.visibleText(both);
        assertTrue(text, text.contains("图文直播") && text.contains("直播留言"));
        assertTrue(shown(both, R.id.ly_all_show_liveingaction));
        assertFalse(shown(both, R.id.rv_open_graph_text));
        // l1's feeds come over the socket, so this waits until the server counts a listener for l1
        // before going on.
        newsserver.NewsServer server = AppTestSupport.server();
        AppTestSupport.waitUntil(() -> server.listenerCount("l1") > 0);

        // graph text only: inline feed
        LiveDetailActivity graph = LiveKit.open(LiveDetailActivity.class, "l2", "6", "冰雕展同步开放。");
        assertTrue(shown(graph, R.id.rv_open_graph_text));
        assertFalse(shown(graph, R.id.ly_all_show_liveingaction));

        // comments only: inline comments with the live bottom bar
        LiveDetailActivity comments = LiveKit.open(LiveDetailActivity.class, "l3", "6", "马头琴那段听哭了。");
        assertTrue(shown(comments, R.id.rv_open_comment_area));
        assertTrue(shown(comments, R.id.ly_bottom_living));
        assertFalse(shown(comments, R.id.rv_open_graph_text));

        // neither: the classic comment block
        LiveDetailActivity neither = LiveKit.open(LiveDetailActivity.class, "l5", "6", "回放：马术表演");
        assertTrue(shown(neither, R.id.ly_comment));
        assertFalse(shown(neither, R.id.rv_open_graph_text) || shown(neither, R.id.rv_open_comment_area)
                || shown(neither, R.id.ly_all_show_liveingaction));

        // upcoming: no player, the start time and the reserve button
        LiveDetailActivity upcoming = LiveKit.open(LiveDetailActivity.class, "l4", "6", "预告：乌兰牧骑专场演出");
        // An upcoming live has no player shown.
        assertFalse(shown(upcoming, R.id.video_view));
        assertTrue(AppStart.visibleText(upcoming), AppStart.visibleText(upcoming).contains("20:00开始"));
        // Not reserved yet, so the reserve button still takes clicks.
        assertTrue(upcoming.findViewById(R.id.iv_order).isEnabled());
    }

    /**
     * Reserving l4 disables the button, shows a toast and records the reservation on the server; a
     * new screen for the same live then opens already disabled.
     */
    @Test
    public void reserveAnUpcomingLive() throws Exception {
        LiveDetailActivity upcoming = LiveKit.open(LiveDetailActivity.class, "l4", "6", "20:00开始");
        ImageView order = upcoming.findViewById(R.id.iv_order);
        order.performClick();
        // The reservation answers asynchronously; the button turns disabled once it went through.
        AppTestSupport.waitUntil(() -> !order.isEnabled());
        // Only checks that some toast text appeared, not which.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // The server's state page must list l4 with value 1; the body is the failure message.
        assertTrue(LiveKit.call("admin/state.php"), LiveKit.call("admin/state.php").contains("\"l4\":1"));
        // opened again, the live is shown as reserved already
        LiveDetailActivity again = LiveKit.open(LiveDetailActivity.class, "l4", "6", "20:00开始");
        assertFalse(again.findViewById(R.id.iv_order).isEnabled());
    }

    @Test
    public void switchCameraLenses() throws Exception {
        // A connected Wi-Fi network is made active before the screen opens, and the player is then
        // expected to reach PLAYING.
        LiveKit.network(ConnectivityManager.TYPE_WIFI);
        LiveDetailActivity live = LiveKit.open(LiveDetailActivity.class, "l1", "6", "开幕式即将开始，请锁定直播。");
        BjnewGSYVideoPlayer player = live.findViewById(R.id.video_view);
        AppTestSupport.waitUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        RecyclerView lenses = live.findViewById(R.id.rv_liveing_cameralens);
        // The strip holds four entries.
        assertEquals(4, lenses.getAdapter().getItemCount());
        // a lens: it plays in place of the main stream, which joins the strip
        lenses.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for playback again, now of the chosen lens.
        AppTestSupport.waitUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals("赛马场", ((TextView) player.findViewById(R.id.title)).getText().toString());
        // Still four entries: the main stream took the lens's place in the strip, so nothing was
        // added or lost.
        assertEquals(4, lenses.getAdapter().getItemCount());
        // the picture entry: no player, the picture instead
        lenses.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        lenses.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Lets the click's posted work run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(live, R.id.video_view));
        assertTrue(shown(live, R.id.iv_headiamge));
    }
}
