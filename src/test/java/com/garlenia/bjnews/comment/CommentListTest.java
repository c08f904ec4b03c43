/*
 * Robolectric tests of CommentListActivity for one item: the rows it lists, liking a comment while
 * logged in and logged out, paging by scrolling, and the empty state. Each test starts the shared
 * test server, logs in through CommentScreens.login where it needs to, opens the screen with a
 * uuid extra and waits on the adapter's item count before it reads rows through row, which scrolls
 * a position into view first. Started screens are checked with next.
 */
package com.garlenia.bjnews.comment;

import static com.garlenia.bjnews.comment.CommentScreens.next;
import static com.garlenia.bjnews.comment.CommentScreens.open;
import static com.garlenia.bjnews.comment.CommentScreens.row;
import static com.garlenia.bjnews.comment.CommentScreens.texts;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.CommentListActivity;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.norrovan.library.http.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A8: the comment list of an item, paged, and liking a comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

    /**
     * The server is started before every test so that the screen's requests have something to
     * answer them.
     */
    @Before
    public void server() throws Exception {
        AppTestSupport.server();
    }

    private static RecyclerView list(CommentListActivity screen) {
        return screen.findViewById(R.id.rv_commentlist_new);
    }

    @Test
    public void listsCommentsAndLikesOneOnceLoggedIn() {
        CommentScreens.login("13800000002");
        CommentListActivity screen = open(CommentListActivity.class, "uuid", "a1");
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 3);

        String first = texts(row(list(screen), 0));
        assertTrue(first, first.contains("牧民小王") && first.contains("赛马那段视频还有吗？"));
        // Row 2 holds the comment with 5 likes; the like count view is also the like button.
        TextView likes = row(list(screen), 2).findViewById(R.id.tv_zan_nums);
        assertTrue(texts(row(list(screen), 2)).contains("搏克比赛太精彩了！"));
        assertEquals("5", likes.getText().toString());

        likes.performClick();
        // The count changes only after the server answers, so the test waits for the text rather
        // than checking right after the click.
        waitUntil(() -> "6".equals(likes.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        likes.performClick(); // a second tap takes the like back
        waitUntil(() -> "5".equals(likes.getText().toString()));
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likingOrWritingWhileLoggedOutAsksForLogin() {
        // No login is done here, so the like and write actions must both send the user to
        // PwdLoginActivity.
        CommentListActivity screen = open(CommentListActivity.class, "uuid", "a1");
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 3);
        TextView likes = row(list(screen), 2).findViewById(R.id.tv_zan_nums);

        likes.performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        next(PwdLoginActivity.class);
        // A refused like leaves the count at 5.
        assertEquals("5", likes.getText().toString());

        // tv_comment, the write button, also asks for login first.
        screen.findViewById(R.id.tv_comment).performClick();
        next(PwdLoginActivity.class);
    }

    @Test
    public void loadsTheNextPageAndStopsAtAnEmptyOne() {
        CommentScreens.login("13800000001");
        // Comments are posted straight through the API as the logged-in user; each call must
        // return ret 200.
        ApiStore api = HttpManager.getInstance().createReq(ApiStore.class);
        for (int i = 1; i <= 11; i++) {
            assertEquals(200, api.comment("第" + i + "条", "a10", null).blockingFirst().getRet());
        }
        CommentListActivity screen = open(CommentListActivity.class, "uuid", "a10");
        // Eleven comments with a page size of 10: page 1 holds 10 rows with the newest on top,
        // page 2 holds the remaining one, and page 3 is empty.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 10);
        assertTrue(texts(row(list(screen), 0)).contains("第11条"));

        View refresh = screen.findViewById(R.id.srl_refresh);
        // Scrolling to the end loads page 2, so 第1条, the oldest comment, lands at position 10.
        CommentScreens.scrollToEnd(list(screen));
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 11);
        assertTrue(texts(row(list(screen), 10)).contains("第1条"));

        // page 3 is empty: the rows stay and loading more ends
        CommentScreens.scrollToEnd(list(screen));
        // The wait ends when loading stops, after which the count must still be 11.
        waitUntil(() -> !((SmartRefreshLayout) refresh).isLoading());
        assertEquals(11, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void anItemWithoutCommentsOffersToWriteTheFirst() {
        CommentListActivity screen = open(CommentListActivity.class, "uuid", "a6");
        // With no comments, the list shows the 暂无评论 placeholder, and tapping it opens the editor
        // for a6.
        waitUntil(() -> texts(list(screen)).contains("暂无评论"));
        screen.findViewById(R.id.ll_empty_layout).performClick();
        assertEquals("a6", next(SendCommentActivity.class).getStringExtra("uuid"));
    }
}
