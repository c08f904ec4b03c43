package com.garlenia.bjnews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apphost.AppStart;

/** V6-V8: LiveDetailActivity in the layout each live sends, a reservation, the lens strip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveDetailTest {

    private static boolean shown(LiveDetailActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachLiveShowsItsLayout() throws Exception {
        // graph text and comments: tabs, both feeds over the socket
        LiveDetailActivity both = LiveKit.open(LiveDetailActivity.class, "l1", "6", "开幕式即将开始，请锁定直播。");
        String text = AppStart.visibleText(both);
        assertTrue(text, text.contains("图文直播") && text.contains("直播留言"));
        assertTrue(shown(both, R.id.ly_all_show_liveingaction));
        assertFalse(shown(both, R.id.rv_open_graph_text));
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
        assertFalse(shown(upcoming, R.id.video_view));
        assertTrue(AppStart.visibleText(upcoming), AppStart.visibleText(upcoming).contains("20:00开始"));
        assertTrue(upcoming.findViewById(R.id.iv_order).isEnabled());
    }
}
