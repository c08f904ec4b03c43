/*
 * Opens the home screen, waits for the 推荐 feed, opens the channel drawer from the logo, switches
 * channels on and off and drags one to a new place, then closes the drawer and checks both the
 * saved list and the rebuilt tab strip. Startup, waiting, tapping and frame drawing come from the
 * HomeScreens helpers. longPressDrag sends raw touch events to the channel grid and moves the
 * paused main looper between them, so the long-press timeout passes before the finger moves. names
 * turns a bean list into one string so that whole orders can be compared in a single assert.
 */
package com.garlenia.bjnews.home;

import static com.garlenia.bjnews.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.ui.home.adapter.HomeChannelAdapter;
import com.norrovan.library.utils.SPUtils;

import apphost.AppStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H3: edit the channels in the drawer; closing it rebuilds the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditTest {

    @Test
    public void toggledAndDraggedChannelsRebuildTheTabsOnClose() throws Exception {
        MainActivity main = openMain();
        waitFeed(main, "推荐", 2);
        main.findViewById(R.id.iv_bgnews_wordlogo).performClick();
        // The drawer slides during draw passes, so without drawn frames it would still count as
        // closed at the next assert.
        drawFrames(main);
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        RecyclerView grid = main.findViewById(R.id.ly_leftmenu).findViewById(R.id.rv_channel);
        HomeChannelAdapter channels = (HomeChannelAdapter) grid.getAdapter();
        // The grid holds all five channels the server lists, in the same order as the tabs.
        assertEquals(5, channels.getItemCount());

        // The test expects 推荐 to stay checked after a tap, while 要闻 becomes unchecked after its
        // tap.
        tapText(grid, "推荐");
        assertTrue(channels.getItem(0).isChecked());
        tapText(grid, "要闻");
        assertFalse(channels.getItem(1).isChecked());

        // A finger long-presses 文旅 and drags it onto 要闻 (推荐 keeps its place).
        assertEquals("[推荐, 要闻, 订阅, 全国两会, 文旅]", names(channels.getData()));
        // Position 4 is 文旅 and position 1 is 要闻. Dropping 文旅 there shifts 要闻, 订阅 and 全国两会 one
        // place down.
        longPressDrag(grid, row(grid, 4), row(grid, 1));
        assertEquals("[推荐, 文旅, 要闻, 订阅, 全国两会]", names(channels.getData()));

        main.findViewById(R.id.iv_close_drawerlayout).performClick();
        drawFrames(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The saved list keeps every channel in its new order, including the unchecked 要闻.
        assertEquals("[推荐, 文旅, 要闻, 订阅, 全国两会]", names(SPUtils.getDataList("channle", NewscolumBean.class)));
        String tabs = AppStart.visibleText(main);
        // The tabs follow the saved order but leave out the unchecked 要闻, which the next assert
        // confirms is absent from the indicator.
        assertTrue(tabs, tabs.contains("推荐\n文旅\n订阅\n全国两会\n"));
        assertEquals(null, findText(main.findViewById(R.id.mMagicIndicator), "要闻"));
        waitFeed(main, "推荐", 2);
        // After the rebuild the pager is back on its first page, 推荐.
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_newsitem)).getCurrentItem());
    }

    /** Touch events to the grid: down on one row, held for a long press, moved in steps onto the other, up. */
    private static void longPressDrag(RecyclerView grid, View from, View to) {
        // The finger starts at the centre of the source row, in grid coordinates.
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        // a little past the other row's edges, as a finger goes
        float dx = to.getLeft() - from.getLeft() + Math.signum(to.getLeft() - from.getLeft()) * from.getWidth() / 4f;
        float dy = to.getTop() - from.getTop() + Math.signum(to.getTop() - from.getTop()) * from.getHeight() / 4f;
        // Every event keeps t as its down time. The later event times are read after idleFor has
        // moved the clock, so the gesture ages as a real one would.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 200 ms past the long-press timeout lets the long press fire before any move,
        // so the moves start a drag instead of a scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // Ten moves, each a tenth of the path and 16 ms apart, so the drag helper can swap items
        // while the finger passes over them.
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Lets the drop animation and the adapter update finish before the caller reads the data.
        settle();
    }

    private static String names(List<NewscolumBean> list) {
        List<String> names = new ArrayList<>();
        for (NewscolumBean b : list) {
            names.add(b.getChannel_name());
        }
        // List.toString gives the "[a, b, c]" form the asserts compare against.
        return names.toString();
    }
}
