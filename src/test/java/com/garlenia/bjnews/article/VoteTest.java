/*
 * Robolectric tests of the ballots inside an article detail. A new-style ballot in rv_newvote
 * collects picks and sends them with one submit button, an old-style one in rv_vote sends on tap
 * or when a multi-choice question's limit is met, and an ended one takes no picks. tap and bar
 * both climb from the matched option text to the item view whose parent is the RecyclerView: tap
 * clicks that row, and bar reads its tv_progressbar. After voting, a newly opened screen checks
 * again that the counts come from the server.
 */
package com.garlenia.bjnews.article;

import static com.garlenia.bjnews.article.ArticleScreens.click;
import static com.garlenia.bjnews.article.ArticleScreens.findText;
import static com.garlenia.bjnews.article.ArticleScreens.open;
import static com.garlenia.bjnews.article.ArticleScreens.text;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    private static NewsDetailActivity article(String uuid) throws Exception {
        NewsDetailActivity a = open(NewsDetailActivity.class, uuid);
        waitUntil(() -> text(a, R.id.tv_news_detail_title).length() > 0);
        return a;
    }

    /** Taps the option row (the list item) that shows this text. */
    private static void tap(View list, String option) {
        View row = findText(list, option);
        // The loop stops at the view whose parent is the RecyclerView, which is the list item, and
        // that row is what gets clicked; a missing option makes findText's result null and the
        // loop throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppTestSupport.waitUntil(() -> true);
    }

    /** The result text of an option's bar, e.g. "55%\n21票". */
    private static String bar(View list, String option) {
        View row = findText(list, option);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(R.id.tv_progressbar)).getText().toString();
    }

    /** A6, new style: one pick per question (multi capped), then one submit; the counts come back from the server. */
    @Test
    public void newStyleBallotPicksPerQuestionThenSubmits() throws Exception {
        NewsDetailActivity a = article("a1");
        View list = a.findViewById(R.id.rv_newvote);
        assertEquals("提交选票", text(a, R.id.tv_voteall));
        // Submitting before every question has a pick is refused with a toast.
        click(a, R.id.tv_voteall);
        assertEquals("您还有问题没有选择投票哦~", ShadowToast.getTextOfLatestToast());

        tap(list, "搏克");
        tap(list, "赛马");
        tap(list, "马头琴");
        tap(list, "长调");
        tap(list, "安代舞");
        // The tap on 安代舞 meets its question's pick cap, so the latest toast is the ballot-full
        // warning.
        assertEquals("当前可投票项已满！", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_voteall);
        // The wait is on the button text turning to 已投票, which happens once the submit answer is
        // bound.
        waitUntil(() -> "已投票".equals(text(a, R.id.tv_voteall)));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // Each bar shows a percent and a vote count on two lines, with both values taken from the
        // server's answer.
        assertEquals("55%\n21票", bar(list, "赛马"));
        assertEquals("32%\n12票", bar(list, "搏克"));
        assertEquals("90%\n9票", bar(list, "马头琴"));

        NewsDetailActivity again = article("a1");
        View list2 = again.findViewById(R.id.rv_newvote);
        // The reopened screen must already show the voted state and the same bar text.
        assertEquals("已投票", text(again, R.id.tv_voteall));
        assertEquals("55%\n21票", bar(list2, "赛马"));
        assertEquals("70%\n7票", bar(list2, "长调"));
        assertEquals("30%\n3票", bar(list2, "安代舞"));
    }

    /** A6, old style: a single-choice question votes on tap, a multi-choice one when its picks reach the limit. */
    @Test
    public void oldStyleBallotVotesOnTap() throws Exception {
        NewsDetailActivity a = article("a2");
        View list = a.findViewById(R.id.rv_vote);
        // The old style prints the choice type after the question and the multi-choice limit as a
        // note.
        assertTrue(text(a).contains("今年夏天你打算去哪里？（单选）"));
        assertTrue(text(a).contains("备注：多选最多选2项"));

        // A single-choice question sends its vote on the first tap; the bar then shows the new
        // percent.
        tap(list, "阿尔山");
        waitUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "39%".equals(bar(list, "阿尔山")));
        tap(list, "呼伦贝尔");
        // A second tap in an answered question is refused with this toast and sends nothing.
        assertEquals("已经投过了\n不能再投了", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        tap(list, "自驾");
        // The first pick of the two-pick question sends nothing, so there is no toast; the second
        // pick reaches the limit of 2 and sends both picks.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(list, "火车");
        waitUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()) && findText(list, "10票") != null);
        assertTrue(findText(list, "8票") != null && findText(list, "2票") != null);

        // up to 3 picks asked of only 2 options: picking both sends the ballot
        ShadowToast.reset();
        tap(list, "篝火晚会");
        // One pick of two sends nothing yet.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(list, "观星");
        waitUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));

        NewsDetailActivity again = article("a2");
        View list2 = again.findViewById(R.id.rv_vote);
        assertEquals("39%", bar(list2, "阿尔山"));
        assertTrue(findText(list2, "10票") != null && findText(list2, "8票") != null);
        // The reopened list marks answered questions with 已投.
        assertTrue(findText(list2, "已投") != null);
    }

    /** An ended ballot shows "已结束" and its options take no picks. */
    @Test
    public void endedBallotTakesNoPicks() throws Exception {
        NewsDetailActivity a = article("a4");
        View list = a.findViewById(R.id.rv_newvote);
        assertEquals("已结束", text(a, R.id.tv_voteall));
        // Ended: the submit button reads 已结束 and is disabled.
        assertFalse(a.findViewById(R.id.tv_voteall).isEnabled());
        assertEquals("80%\n40票", bar(list, "了解"));
        ShadowToast.reset();
        tap(list, "不了解");
        // A tap on an ended ballot shows no toast and leaves the bar as it was.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("20%\n10票", bar(list, "不了解"));
    }
}
