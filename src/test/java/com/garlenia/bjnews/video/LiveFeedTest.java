/*
 * Tests the two tabs of live l1, picture-and-text and comments, as the server pushes changes over
 * the socket. Admin calls through LiveKit.call add, edit, pin and delete posts and comments, and
 * the test then waits for the tab's adapter list to match. rows reaches into a tab's RecyclerView
 * and returns the adapter's own list, which later waits re-read as the socket updates it. Comments
 * are written as a user would, through SendCommentActivity's dialog after logIn. Several tests put
 * the server's data back at their end, since the server lives for the whole class loader.
 */
package com.garlenia.bjnews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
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
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.norrovan.library.http.HttpManager;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.LiveReplyListActivity;
import com.garlenia.bjnews.ui.video.fragment.CommentAreaLiveFragment;
import com.garlenia.bjnews.ui.video.fragment.PicAndWordLiveFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /**
     * Destroys every screen LiveKit opened, so one test's l1 socket cannot keep feeding the next.
     */
    @After
    public void closeScreens() {
        LiveKit.closeAll();
    }

    /**
     * Opens l1, which has both tabs, and returns only once the server has a socket listener for
     * it, so pushes from later admin calls reach the screen.
     */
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

    /**
     * Post ids in feed order, so a whole order can be compared as one string such as [1, 4, 3, 2].
     */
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
        // l1 starts with four posts, in the order 1, 4, 3, 2.
        AppTestSupport.waitUntil(() -> rows(live, PicAndWordLiveFragment.class).size() == 4);
        List<PicAndWordLiveBean> rows = rows(live, PicAndWordLiveFragment.class);
        assertEquals("[1, 4, 3, 2]", ids(rows).toString());

        // Adds a post through the admin page and reads the new post's id from data.id in the
        // reply; the push must bring it to the top with the text checked below.
        String added = JsonParser.parseString(LiveKit.call("admin/live_text.php?op=add&uuid=l1&desc=%E6%91%94%E8%B7%A4%E5%BC%80%E5%A7%8B"))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        // The kept list grows as the push lands.
        AppTestSupport.waitUntil(() -> rows.size() == 5);
        assertEquals(added, rows.get(0).getId());
        assertEquals("摔跤开始", rows.get(0).getDesc());

        // an edit replaces that post and keeps the rest of the feed
        LiveKit.call("admin/live_text.php?op=update&id=4&desc=%E8%B5%9B%E9%A9%AC%E6%8F%90%E5%89%8D");
        // Index 2 because the new post is now first: [added, 1, 4, 3, 2] puts 4 at index 2.
        AppTestSupport.waitUntil(() -> "赛马提前".equals(rows.get(2).getDesc()));
        assertEquals("[" + added + ", 1, 4, 3, 2]", ids(rows).toString());

        // a pin moves the post up once, it is not copied
        LiveKit.call("admin/live_text.php?op=top&id=4");
        // Either of the two top slots is accepted for post 4; its order against the other pinned
        // post is not checked.
        AppTestSupport.waitUntil(() -> "4".equals(rows.get(0).getId()) || "4".equals(rows.get(1).getId()));
        // Still five rows: the pin moved the post instead of adding a copy.
        assertEquals(5, rows.size());
        assertEquals("1", rows.get(0).getIs_top());
        assertEquals("1", rows.get(1).getIs_top());

        LiveKit.call("admin/live_text.php?op=del&id=" + added);
        AppTestSupport.waitUntil(() -> rows.size() == 4);
        assertTrue(!ids(rows).contains(added));

        // put the live back as it was
        LiveKit.call("admin/live_text.php?op=untop&id=4");
        // Puts post 4's description back to its starting text.
        LiveKit.call("admin/live_text.php?op=update&id=4&desc=%E8%B5%9B%E9%A9%AC%E6%AF%94%E8%B5%9B%E5%8D%81%E7%82%B9%E5%BC%80%E5%A7%8B%E3%80%82");
        // Back in place: 4 at index 1 with is_top "0", as in the first order [1, 4, 3, 2].
        AppTestSupport.waitUntil(() -> "0".equals(rows.get(1).getIs_top()) && "4".equals(rows.get(1).getId()));
    }

    /**
     * Takes the next activity the screen started, checks that it is the comment composer with the
     * expected parentuuid extra (null for a top-level comment), and builds it with that intent.
     */
    private static SendCommentActivity composer(Activity from, String expectedParent) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SendCommentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(expectedParent, intent.getStringExtra("parentuuid"));
        return Robolectric.buildActivity(SendCommentActivity.class, intent).setup().get();
    }

    /** Types into SendCommentActivity's dialog and sends. */
    private static void write(SendCommentActivity send, String text) {
        // The composer shows its dialog through the platform fragment manager after setup, so this
        // waits for the tag before using the dialog.
        AppTestSupport.waitUntil(() -> send.getFragmentManager().findFragmentByTag("CommentDialog") != null);
        Dialog dialog = ((DialogFragment) send.getFragmentManager().findFragmentByTag("CommentDialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_input_content)).setText(text);
        dialog.findViewById(R.id.iv_send).performClick();
    }

    /**
     * Linear search by comm_uuid; returns null when the comment is not in the list.
     */
    private static CommentListBean find(List<CommentListBean> rows, String commUuid) {
        for (CommentListBean row : rows) {
            if (commUuid.equals(row.getComm_uuid())) {
                return row;
            }
        }
        return null;
    }

    /**
     * False when the comment is missing or has no reply list, so a wait can call it before the
     * reply arrives.
     */
    private static boolean hasReply(CommentListBean row, String content) {
        if (row == null || row.getReply_list() == null) {
            return false;
        }
        for (CommentListBean reply : row.getReply_list()) {
            if (content.equals(reply.getContent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void liveCommentsFollowPostsPinsAndDeletes() throws Exception {
        // Posting needs a logged-in user; logIn stores the token and user the app reads.
        AppTestSupport.logIn("13800000002");
        LiveDetailActivity live = openTabs();
        ((ViewPager) live.findViewById(R.id.vp_liveingaction)).setCurrentItem(1);
        AppTestSupport.waitUntil(() -> rows(live, CommentAreaLiveFragment.class).size() == 3);
        List<CommentListBean> rows = rows(live, CommentAreaLiveFragment.class);
        assertEquals("c9", rows.get(0).getComm_uuid());

        // a comment from the live bar: an empty one is refused, a written one arrives through the socket
        live.findViewById(R.id.tv_writecomment_living).performClick();
        // A null parent: a comment from the live bar is top-level.
        SendCommentActivity send = composer(live, null);
        // An empty text is refused by the app with a toast.
        write(send, "");
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        write(send, "我在现场");
        AppTestSupport.waitUntil(() -> rows.size() == 4);
        // c9 stays first and the new comment lands second, just below it.
        assertEquals("c9", rows.get(0).getComm_uuid());
        CommentListBean mine = rows.get(1);
        assertEquals("我在现场", mine.getContent());

        // a reply to c10 by tapping its row
        RecyclerView list = live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentAreaLiveFragment).findFirst().get().getView().findViewById(R.id.rv_live);
        // Index of c10 in the current list; scrolling there and idling lays out its row so its
        // view holder exists for the click.
        int c10 = rows.indexOf(find(rows, "c10"));
        list.scrollToPosition(c10);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(c10).itemView.performClick();
        // Tapping a row opens the composer with that comment's uuid as parent.
        write(composer(live, "c10"), "同感");
        AppTestSupport.waitUntil(() -> hasReply(find(rows, "c10"), "同感"));
        // The reply joins c10's reply list instead of adding a row, so the count stays 4.
        assertEquals(4, rows.size());

        // pinned by the host: moved up, not copied; then deleted ones go
        LiveKit.call("admin/live_comment.php?op=top&comm_uuid=c10");
        // Waits for both the pin flag and c10 reaching one of the first two rows.
        AppTestSupport.waitUntil(() -> "1".equals(find(rows, "c10").getIs_top()) && rows.indexOf(find(rows, "c10")) < 2);
        assertEquals(4, rows.size());
        // Deleting the user's own comment from the host side brings the list back to 3.
        LiveKit.call("admin/live_comment.php?op=del&comm_uuid=" + mine.getComm_uuid());
        AppTestSupport.waitUntil(() -> rows.size() == 3);
        // Unpins c10 so the live's comments are left as the test found them.
        LiveKit.call("admin/live_comment.php?op=untop&comm_uuid=c10");
        AppTestSupport.waitUntil(() -> "0".equals(find(rows, "c10").getIs_top()));
    }

    @Test
    public void replyListShowsAllRepliesAndWritesOne() throws Exception {
        AppTestSupport.logIn("13800000002");
        LiveDetailActivity live = openTabs();
        ((ViewPager) live.findViewById(R.id.vp_liveingaction)).setCurrentItem(1);
        AppTestSupport.waitUntil(() -> find(rows(live, CommentAreaLiveFragment.class), "c11") != null);
        // the extras the row's "共N条回复 >" link sends
        Intent intent = new Intent(live, LiveReplyListActivity.class);
        intent.putExtra("uuid", "l1");
        // The comment extra is c11's row as the tab received it, so the reply screen starts from
        // that row's data.
        intent.putExtra("mCommentListBean", find(rows(live, CommentAreaLiveFragment.class), "c11"));
        intent.putExtra("mShareModel", new ShareModel());
        LiveReplyListActivity replies = Robolectric.buildActivity(LiveReplyListActivity.class, intent).setup().get();
        // Waits for a reply's text to show before reading the screen.
        AppTestSupport.waitUntil(() -> AppStart.visibleText(replies).contains("十点开始。"));
        String text = AppStart.visibleText(replies);
        assertTrue(text, text.contains("赛马几点开始？") && text.contains("回复@") && text.contains("期待！"));

        replies.findViewById(R.id.tv_writecomment_living).performClick();
        SendCommentActivity reply = composer(replies, "c11");
        write(reply, "几点结束？");
        AppTestSupport.waitUntil(reply::isFinishing); // the reply is stored before the list is asked for again
        // A second screen with the same intent loads the list again from the server, where the new
        // reply must now be.
        LiveReplyListActivity again = Robolectric.buildActivity(LiveReplyListActivity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> AppStart.visibleText(again).contains("几点结束？"));
    }

    /**
     * A comment posted before the comment tab is opened must still show when the tab opens.
     */
    @Test
    public void commentPushedBeforeTheCommentTabOpensShowsWhenItOpens() throws Exception {
        AppTestSupport.logIn("13800000002");
        LiveDetailActivity live = openTabs();
        // Posted straight through the API with an empty parent, as a top-level comment on l1.
        HttpManager.getInstance().createReq(ApiStore.class).comment("开幕式真精彩", "l1", "").blockingFirst();
        // Keeps idling the main looper for one second so the socket push reaches the screen before
        // the tab opens.
        long until = System.currentTimeMillis() + 1000;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > until);
        try {
            ((ViewPager) live.findViewById(R.id.vp_liveingaction)).setCurrentItem(1);
            AppTestSupport.waitUntil(() -> rows(live, CommentAreaLiveFragment.class).size() == 4);
            List<CommentListBean> rows = rows(live, CommentAreaLiveFragment.class);
            // The pushed comment sits second, below c9, as the new comment did in the earlier
            // test.
            assertEquals("开幕式真精彩", rows.get(1).getContent());
        } finally {
            // Runs even when an assertion failed: removes every comment with this text from page 1
            // of l1's list, so later tests again find three comments.
            for (CommentListBean row : HttpManager.getInstance().createReq(ApiStore.class)
                    .getCommentList(1, "l1", "1").blockingFirst().getData()) {
                if ("开幕式真精彩".equals(row.getContent())) {
                    LiveKit.call("admin/live_comment.php?op=del&comm_uuid=" + row.getComm_uuid());
                }
            }
        }
    }
}
