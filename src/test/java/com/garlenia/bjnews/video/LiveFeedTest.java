package com.garlenia.bjnews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.PicAndWordLiveBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.fragment.CommentAreaLiveFragment;
import com.garlenia.bjnews.ui.video.fragment.PicAndWordLiveFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apphost.AppStart;
import newsserver.NewsServer;

/** V9, V10: the live's picture-and-text and comment tabs follow the socket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveFeedTest {

    private static LiveDetailActivity openTabs() throws Exception {
        NewsServer server = AppTestSupport.server();
        LiveDetailActivity live = LiveKit.open(LiveDetailActivity.class, "l1", "6", "开幕式即将开始，请锁定直播。");
        AppTestSupport.waitUntil(() -> server.listenerCount("l1") > 0);
        return live;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(LiveDetailActivity live, Class<? extends Fragment> tab) {
        for (Fragment f : live.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_live);
                if (rv.getAdapter() != null) {
                    return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
                }
            }
        }
        return new ArrayList<>();
    }

    private static List<String> ids(List<PicAndWordLiveBean> rows) {
        List<String> ids = new ArrayList<>();
        for (PicAndWordLiveBean row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void graphTextFollowsPushes() throws Exception {
        LiveDetailActivity live = openTabs();
        AppTestSupport.waitUntil(() -> rows(live, PicAndWordLiveFragment.class).size() == 4);
        List<PicAndWordLiveBean> rows = rows(live, PicAndWordLiveFragment.class);
        assertEquals("[1, 2, 3, 4]", ids(rows).toString());

        String added = JsonParser.parseString(LiveKit.call("admin/live_text.php?op=add&uuid=l1&desc=%E6%91%94%E8%B7%A4%E5%BC%80%E5%A7%8B"))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        AppTestSupport.waitUntil(() -> rows.size() == 5);
        assertEquals(added, rows.get(0).getId());
        assertTrue(AppStart.visibleText(live).contains("摔跤开始"));

        // an edit replaces that post and keeps the rest of the feed
        LiveKit.call("admin/live_text.php?op=update&id=4&desc=%E8%B5%9B%E9%A9%AC%E6%8F%90%E5%89%8D");
        AppTestSupport.waitUntil(() -> "赛马提前".equals(rows.get(4).getDesc()));
        assertEquals("[" + added + ", 1, 2, 3, 4]", ids(rows).toString());

        // a pin moves the post up once, it is not copied
        LiveKit.call("admin/live_text.php?op=top&id=4");
        AppTestSupport.waitUntil(() -> "4".equals(rows.get(0).getId()) || "4".equals(rows.get(1).getId()));
        assertEquals(5, rows.size());
        assertEquals("1", rows.get(0).getIs_top());
        assertEquals("1", rows.get(1).getIs_top());

        LiveKit.call("admin/live_text.php?op=del&id=" + added);
        AppTestSupport.waitUntil(() -> rows.size() == 4);
        assertTrue(!ids(rows).contains(added));

        // put the live back as it was
        LiveKit.call("admin/live_text.php?op=untop&id=4");
        LiveKit.call("admin/live_text.php?op=update&id=4&desc=%E8%B5%9B%E9%A9%AC%E6%AF%94%E8%B5%9B%E5%8D%81%E7%82%B9%E5%BC%80%E5%A7%8B%E3%80%82");
        AppTestSupport.waitUntil(() -> "0".equals(rows.get(3).getIs_top()) && "4".equals(rows.get(3).getId()));
    }
}
