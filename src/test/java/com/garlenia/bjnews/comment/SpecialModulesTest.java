/*
 * Tests SpecialDetailThirdActivity, which shows a module special as rows of one outer
 * RecyclerView, each row holding its own inner list. It also tests SpecialDetailNewActivity, which
 * shows the same modules with a TabLayout. Row 0 is a header with the intro, a video and a grid of
 * module names; rows 1 to 5 hold articles, persons, videos, events and a place. Grid cells and
 * indicator tabs scroll the page so that the chosen module sits just below the header bar, and the
 * same scroll sets the bar's title and the highlighted tab. CommentScreens.online switches
 * connectivity to reach the network-error panel and its retry.
 */
package com.garlenia.bjnews.comment;

import static com.garlenia.bjnews.comment.CommentScreens.next;
import static com.garlenia.bjnews.comment.CommentScreens.open;
import static com.garlenia.bjnews.comment.CommentScreens.row;
import static com.garlenia.bjnews.comment.CommentScreens.texts;
import static com.garlenia.bjnews.comment.CommentScreens.withText;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.MapActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailNewActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A11: a module special in SpecialDetailThirdActivity. */
@RunWith(RobolectricTestRunner.class)
public class SpecialModulesTest {

    @Before
    public void server() throws Exception {
        AppTestSupport.server();
    }

    /**
     * Each test starts from a fully loaded page of six adapter items, the header plus five
     * modules, so lookups by position are valid.
     */
    private static SpecialDetailThirdActivity openS3() {
        SpecialDetailThirdActivity screen = open(SpecialDetailThirdActivity.class, "uuid", "s3");
        RecyclerView modules = screen.findViewById(R.id.rv_special_new);
        waitUntil(() -> modules.getAdapter().getItemCount() == 6);
        return screen;
    }

    /** The list inside the module row of the given adapter position. */
    private static RecyclerView inner(SpecialDetailThirdActivity screen, int module, int listId) {
        // The inner list is found inside the outer row's view, so the module at that position must
        // currently be bound.
        return row(screen.findViewById(R.id.rv_special_new), module).findViewById(listId);
    }

    @Test
    public void showsEachModuleAndOpensItsItems() {
        SpecialDetailThirdActivity screen = openS3();
        View header = row(screen.findViewById(R.id.rv_special_new), 0);
        assertTrue(texts(header).contains("代表委员履职故事、议案建议、会场直击。"));
        assertEquals(View.VISIBLE, header.findViewById(R.id.video_view).getVisibility());
        // The grid has one cell per module after the header, in module order, so cell i leads to
        // row i + 1. For example, cell 1 leads to row 2.
        assertEquals("要闻\n代表风采\n视频\n大事记\n会场位置\n", texts(header.findViewById(R.id.rv_special_model)));

        // articles: six shown, the seventh behind "查看更多"
        RecyclerView articles = inner(screen, 1, R.id.rv_special_article);
        // Only six of the seven articles are bound at first. The row's load-more view grows the
        // same inner adapter to seven.
        assertEquals(6, articles.getAdapter().getItemCount());
        row(screen.findViewById(R.id.rv_special_new), 1).findViewById(R.id.ly_loadmore).performClick();
        assertEquals(7, articles.getAdapter().getItemCount());
        row(articles, 0).performClick();
        assertEquals("a1", next(NewsDetailActivity.class).getStringExtra("uuid"));

        RecyclerView persons = inner(screen, 2, R.id.rv_special_persons);
        assertTrue(texts(persons).contains("代表 包满达\n牧区医疗"));
        row(persons, 1).performClick();
        // A person row opens WebShowActivity on an h5 page addressed by that person's uuid.
        assertTrue(next(WebShowActivity.class).getStringExtra("url").endsWith("h5/page.html?uuid=person2"));

        RecyclerView videos = inner(screen, 3, R.id.rv_special_video);
        assertEquals(3, videos.getAdapter().getItemCount());
        row(videos, 0).performClick();
        assertEquals("v1", next(VideoDetailActivity.class).getStringExtra("uuid"));

        RecyclerView events = inner(screen, 4, R.id.rv_special_evevtcontext);
        assertTrue(texts(events).contains("2024-03-05 09:00:00\n大会开幕"));

        // The place module hands latitude, longitude and name to MapActivity as string extras,
        // under the same three keys MapTest opens it with.
        row(screen.findViewById(R.id.rv_special_new), 5).findViewById(R.id.map_view).performClick();
        Intent map = next(MapActivity.class);
        assertEquals("39.9042", map.getStringExtra("latitude"));
        assertEquals("116.3976", map.getStringExtra("longitude"));
        assertEquals("人民大会堂", map.getStringExtra("location"));
    }

    @Test
    public void gridAndTabsScrollToTheirModule() {
        SpecialDetailThirdActivity screen = openS3();
        RecyclerView modules = screen.findViewById(R.id.rv_special_new);
        // The outer list scrolls inside this view, so a module's position on screen is its top
        // minus this view's scrollY.
        View scroll = screen.findViewById(R.id.mBjnewsNestedScrollView);
        View bars = screen.findViewById(R.id.ly_header);
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.GONE, bars.findViewById(R.id.tv_title).getVisibility());

        // grid cell 代表风采 brings that module up under the title bar, which now shows the title
        RecyclerView grid = row(modules, 0).findViewById(R.id.rv_special_model);
        assertEquals("代表风采\n", texts(row(grid, 1)));
        row(grid, 1).performClick();
        // Idling the main looper runs the pending scroll work before positions are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View persons = modules.getChildAt(2);
        assertTrue(texts(persons).startsWith("代表风采"));
        int shownAt = persons.getTop() - scroll.getScrollY();
        // Cell 1 must bring row 2 to a point strictly below the screen top and no lower than the
        // bar's bottom: 0 < top - scrollY <= bar height. The 要闻 check below also allows 0.
        assertTrue("module at " + shownAt + ", bars " + bars.getHeight(), shownAt > 0 && shownAt <= bars.getHeight());
        assertEquals(View.VISIBLE, bars.findViewById(R.id.tv_title).getVisibility());
        assertEquals("全国两会特别报道", ((TextView) bars.findViewById(R.id.tv_title)).getText().toString());
        // The indicator tab is found by its label. The selected tab is drawn in color_themecolor.
        TextView tab = withText(screen.findViewById(R.id.mMagicIndicator), "代表风采");
        assertEquals(ContextCompat.getColor(screen, R.color.color_themecolor), tab.getCurrentTextColor());

        // tab 要闻 brings the articles up
        withText(screen.findViewById(R.id.mMagicIndicator), "要闻").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View articles = modules.getChildAt(1);
        assertTrue(texts(articles).startsWith("要闻"));
        shownAt = articles.getTop() - scroll.getScrollY();
        assertTrue("module at " + shownAt, shownAt >= 0 && shownAt <= bars.getHeight());
        // Selecting 要闻 moves the highlight, so the 代表风采 tab leaves the theme color.
        assertFalse(tab.getCurrentTextColor() == ContextCompat.getColor(screen, R.color.color_themecolor));
    }

    @Test
    public void offlineOffersARetryAndAMissingSpecialSaysSo() {
        // Offline, the screen shows a toast and the no-data view with its network-error panel.
        // Clicking that panel once back online reloads all six modules and hides no-data.
        CommentScreens.online(false);
        SpecialDetailThirdActivity screen = open(SpecialDetailThirdActivity.class, "uuid", "s3");
        assertEquals("当前网络不可用，请检查网络情况", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_data_neterr).getVisibility());
        CommentScreens.online(true);
        screen.findViewById(R.id.ly_data_neterr).performClick();
        RecyclerView modules = screen.findViewById(R.id.rv_special_new);
        waitUntil(() -> modules.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_nodata).getVisibility());

        SpecialDetailThirdActivity missing = open(SpecialDetailThirdActivity.class, "uuid", "s404");
        waitUntil(() -> missing.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // A missing special shows the data-error panel instead, so the two panels separate a
        // network failure from absent data.
        assertEquals(View.VISIBLE, missing.findViewById(R.id.ly_data_err).getVisibility());
        assertEquals(View.GONE, missing.findViewById(R.id.ly_data_neterr).getVisibility());
    }

    @Test
    public void theTabbedTwinListsTheModulesAndJumpsToThem() {
        SpecialDetailNewActivity screen = open(SpecialDetailNewActivity.class, "uuid", "s3");
        RecyclerView modules = screen.findViewById(R.id.rv_special_new);
        TabLayout tabs = screen.findViewById(R.id.tl_model);
        // There is one tab per adapter item, six in all, so tab i matches row i; tab 4 is 大事记, the
        // events row.
        waitUntil(() -> modules.getAdapter().getItemCount() == 6 && tabs.getTabCount() == 6);
        assertEquals("大事记", tabs.getTabAt(4).getText().toString());
        assertTrue(texts(row(modules, 2)).contains("委员 乌兰"));
        // the placeholder tab before the first module takes no room
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        // The tab strip is the TabLayout's first child and holds one view per tab. Only the view
        // at index 0 has width 0.
        assertEquals(0, strip.getChildAt(0).getLayoutParams().width);
        assertTrue(strip.getChildAt(1).getLayoutParams().width > 0);

        tabs.getTabAt(4).select();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Selecting tab 4 scrolls the outer list until row 4 is the first visible item.
        assertEquals(4, ((LinearLayoutManager) modules.getLayoutManager()).findFirstVisibleItemPosition());

        RecyclerView grid = row(modules, 0).findViewById(R.id.rv_special_model);
        row(grid, 1).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Grid cell 1 leads to row 2 here as well, this time by making it the first visible item.
        assertEquals(2, ((LinearLayoutManager) modules.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
