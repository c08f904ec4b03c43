/*
 * Covers SpecialDetailActivity, which chooses its behaviour from the special_type extra and fills
 * a single RecyclerView from the test server. Type 1 pages its rows through the refresh layout:
 * pulling up appends the next page and pulling down reloads the first. Type 2 is a timeline whose
 * order is flipped by the asc and desc buttons, and only one of them is visible at a time. Type 3
 * only forwards to SpecialDetailThirdActivity and finishes. An unknown uuid ends on the no-data
 * view.
 */
package com.garlenia.bjnews.comment;

import static com.garlenia.bjnews.comment.CommentScreens.next;
import static com.garlenia.bjnews.comment.CommentScreens.open;
import static com.garlenia.bjnews.comment.CommentScreens.row;
import static com.garlenia.bjnews.comment.CommentScreens.texts;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A10: list and timeline specials in SpecialDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class SpecialDetailTest {

    @Before
    public void server() throws Exception {
        AppTestSupport.server();
    }

    /**
     * Both helpers read the same rv_special_detail_normal list, which the type 1 and type 2 checks
     * share.
     */
    private static RecyclerView list(SpecialDetailActivity screen) {
        return screen.findViewById(R.id.rv_special_detail_normal);
    }

    private static int count(SpecialDetailActivity screen) {
        return list(screen).getAdapter().getItemCount();
    }

    @Test
    public void listSpecialPagesItsRowsAndOpensOne() {
        SpecialDetailActivity screen = open(SpecialDetailActivity.class, "uuid", "s1", "special_type", "1");
        // The first page holds exactly 10 rows. Waiting for that exact count, rather than for a
        // non-empty list, makes the later step to 11 meaningful.
        waitUntil(() -> count(screen) == 10);
        assertEquals("那达慕大会全程报道，赛事、展演、美食一网打尽。", ((TextView) screen.findViewById(R.id.tv_introduction)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_asc).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_desc).getVisibility());
        assertTrue(texts(row(list(screen), 0)).contains("草原那达慕大会开幕"));

        ((NestedScrollView) list(screen).getParent().getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        CommentScreens.pullUp(screen.findViewById(R.id.smart_refresh_layout));
        // The second page holds one row, so the count goes from 10 to 11 and the new row lands at
        // position 10.
        waitUntil(() -> count(screen) == 11);
        assertTrue(texts(row(list(screen), 10)).contains("代表建议：加快牧区数字化建设"));

        NestedScrollView scroll = (NestedScrollView) list(screen).getParent().getParent().getParent();
        scroll.scrollTo(0, 0);
        CommentScreens.pullDown(screen.findViewById(R.id.smart_refresh_layout));
        // Pulling down replaces the list with page one instead of adding to it, which brings the
        // count back to exactly 10.
        waitUntil(() -> count(screen) == 10);
        assertTrue(texts(row(list(screen), 0)).contains("草原那达慕大会开幕"));

        row(list(screen), 0).performClick();
        assertEquals("a1", next(NewsDetailActivity.class).getStringExtra("uuid"));
    }

    @Test
    public void timelineSpecialShowsItsRowsInEitherOrder() {
        // The three timeline rows first arrive in the default order, with the desc button hidden.
        // Pressing asc reverses them, so the first and last rows swap and the visible button
        // changes; pressing desc restores the first order.
        SpecialDetailActivity screen = open(SpecialDetailActivity.class, "uuid", "s2", "special_type", "2");
        waitUntil(() -> count(screen) == 3);
        assertTrue(texts(row(list(screen), 0)).contains("自治区出台草原生态保护补助新政"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_desc).getVisibility());

        screen.findViewById(R.id.tv_asc).performClick();
        waitUntil(() -> count(screen) == 3 && texts(row(list(screen), 0)).contains("代表建议：加快牧区数字化建设"));
        assertTrue(texts(row(list(screen), 2)).contains("自治区出台草原生态保护补助新政"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_asc).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_desc).getVisibility());

        screen.findViewById(R.id.tv_desc).performClick();
        waitUntil(() -> count(screen) == 3 && texts(row(list(screen), 0)).contains("自治区出台草原生态保护补助新政"));
    }

    @Test
    public void moduleSpecialGoesToItsOwnScreenAndAMissingOneShowsNoData() {
        // Type 3 loads nothing here: it starts SpecialDetailThirdActivity with the same uuid and
        // finishes itself.
        SpecialDetailActivity forward = open(SpecialDetailActivity.class, "uuid", "s3", "special_type", "3");
        assertEquals("s3", next(SpecialDetailThirdActivity.class).getStringExtra("uuid"));
        assertTrue(forward.isFinishing());

        SpecialDetailActivity missing = open(SpecialDetailActivity.class, "uuid", "s404", "special_type", "1");
        waitUntil(() -> missing.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
