/*
 * Exercises writing a comment through the CommentDialog that SendCommentActivity shows, against
 * the local test server that is started before each test. The dialog is a DialogFragment looked up
 * by its "CommentDialog" tag, and the helpers type into its input and click its send button. The
 * test checks the outcome on the screen first (toast, finishing, result code) and then on the
 * server, either through ApiStore or by reopening CommentListActivity. Each test sets the login
 * state with CommentScreens.login, and when no one is logged in, sending behaves differently.
 */
package com.garlenia.bjnews.comment;

import static com.garlenia.bjnews.comment.CommentScreens.next;
import static com.garlenia.bjnews.comment.CommentScreens.open;
import static com.garlenia.bjnews.comment.CommentScreens.texts;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.CommentListActivity;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.norrovan.library.http.HttpManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A9: write a comment or a reply in SendCommentActivity's CommentDialog. */
@RunWith(RobolectricTestRunner.class)
public class SendCommentTest {

    @Before
    public void server() throws Exception {
        AppTestSupport.server();
    }

    /**
     * The fragment may not exist yet when the screen opens, so the lookup is retried until the tag
     * resolves. getDialog is read only after that, because before then the cast would be applied
     * to null.
     */
    private static Dialog dialog(SendCommentActivity screen) {
        waitUntil(() -> screen.getFragmentManager().findFragmentByTag("CommentDialog") != null);
        return ((DialogFragment) screen.getFragmentManager().findFragmentByTag("CommentDialog")).getDialog();
    }

    private static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_input_content)).setText(text);
    }

    private static void send(Dialog dialog) {
        dialog.findViewById(R.id.iv_send).performClick();
    }

    @Test
    public void postsACommentThatTheListThenShows() {
        CommentScreens.login("13800000001");
        CommentListActivity comments = open(CommentListActivity.class, "uuid", "a8");
        comments.findViewById(R.id.tv_comment).performClick();
        SendCommentActivity screen = open(next(SendCommentActivity.class));
        Dialog dialog = dialog(screen);

        // Input made only of spaces counts as empty: the toast appears, nothing is posted, and the
        // screen stays open.
        type(dialog, "   ");
        send(dialog);
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(dialog, "中欧班列跑得真快");
        // The counter shows typed length over a 200 limit; the eight characters just typed give
        // "8/200".
        assertEquals("8/200", ((TextView) dialog.findViewById(R.id.tv_length_info)).getText().toString());
        send(dialog);
        waitUntil(screen::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        CommentListActivity again = open(CommentListActivity.class, "uuid", "a8");
        RecyclerView list = again.findViewById(R.id.rv_commentlist_new);
        // The reopened list loads asynchronously, so the wait covers both a non-empty adapter and
        // the posted text. The author shown is the name the server holds for the number logged in
        // above.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && texts(list).contains("中欧班列跑得真快"));
        assertTrue(texts(list).contains("草原记者"));
    }

    @Test
    public void repliesToACommentUnderItsAuthorsName() {
        CommentScreens.login("13800000002");
        // The parent comment is posted through the API as the second account, without the UI. It
        // is then read back from page 1 of the top-level list for "a8", where it is expected
        // first.
        ApiStore api = HttpManager.getInstance().createReq(ApiStore.class);
        api.comment("有人坐过吗？", "a8", null).blockingFirst();
        List<CommentListBean> top = api.getCommentList(1, "a8", "0").blockingFirst().getData();
        CommentListBean parent = top.get(0);
        assertEquals("有人坐过吗？", parent.getContent());

        // The extras are strings, so comm_uuid is joined with "" to convert it. The reply screen
        // gets the parent's id and its author name.
        SendCommentActivity screen = open(SendCommentActivity.class,
                "uuid", "a8", "parentuuid", parent.getComm_uuid() + "", "username", parent.getUser_name());
        Dialog dialog = dialog(screen);
        // The hint is built from the username extra: a fixed prefix followed by the parent
        // author's name.
        assertEquals("回复牧民小王", ((EditText) dialog.findViewById(R.id.et_input_content)).getHint().toString());
        type(dialog, "坐过，很舒服");
        send(dialog);
        waitUntil(screen::isFinishing);

        // The reply is stored under its parent, so the reply list for the parent's id holds
        // exactly this one entry.
        List<CommentListBean> replies = api.getReplyList(parent.getComm_uuid() + "").blockingFirst().getData();
        assertEquals(1, replies.size());
        assertEquals("坐过，很舒服", replies.get(0).getContent());
    }

    @Test
    public void sendingWhileLoggedOutAsksForLoginAndKeepsTheText() {
        // With no login, send stops at a toast and starts PwdLoginActivity, while both the screen
        // and the typed text remain.
        SendCommentActivity screen = open(SendCommentActivity.class, "uuid", "a8");
        Dialog dialog = dialog(screen);
        type(dialog, "路过");
        send(dialog);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        next(PwdLoginActivity.class);
        assertFalse(screen.isFinishing());
        assertEquals("路过", ((EditText) dialog.findViewById(R.id.et_input_content)).getText().toString());
    }
}
