/*
 * Opens MainActivity with the notice accepted and walks its four bottom tabs, which it finds by
 * their fragment tags, checking each tab's fragment type and visibility. Re-tapping the shown tab
 * must start a pull-to-refresh. retap catches it by running the main looper one task at a time
 * before the server answers. refreshing searches the tab's view tree for a SmartRefreshLayout that
 * holds a populated list. frames draws the window for about a second so the drawer's slide
 * completes, and two back presses then leave the app.
 */
package com.garlenia.bjnews.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.fragment.HomeFragment;
import com.garlenia.bjnews.ui.mine.fragment.MineFragment;
import com.garlenia.bjnews.ui.myservice.fragment.NmgServiceFragment;
import com.garlenia.bjnews.ui.video.fragment.VideoFragment;
import com.norrovan.library.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** S5: the four bottom tabs, re-tap refresh, the drawer, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void tabsSwitchRetapRefreshesDrawerOpensAndBackTwiceLeaves() throws Exception {
        AppTestSupport.server();
        SPUtils.save("dcShowedMainGuide", true);
        MainActivity main = flow.open(MainActivity.class, null);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Waits until the home list has rows and has stopped refreshing, so later re-taps start
        // from a settled list.
        AppTestSupport.waitUntil(() -> refreshing(tab(main, "首页").getView()) == Boolean.FALSE);

        tap(tabs, 1);
        assertTrue(tab(main, "视频") instanceof VideoFragment);
        // Switching tabs hides the previous fragment, and its tag still resolves later when home
        // is tapped again.
        assertFalse(tab(main, "首页").isVisible());
        AppTestSupport.waitUntil(() -> refreshing(tab(main, "视频").getView()) == Boolean.FALSE);
        retap(tabs, 1, main, "视频");
        // the list that showed rows shows them again once page 1 is back
        AppTestSupport.waitUntil(() -> refreshing(tab(main, "视频").getView()) == Boolean.FALSE);
        // Drawing frames lays the list out again, so its child count reflects the refreshed rows.
        frames(main);
        RecyclerView videos = tab(main, "视频").getView().findViewById(R.id.rv_video);
        assertEquals(3, videos.getAdapter().getItemCount());
        assertTrue(videos.getChildCount() > 0);
        tap(tabs, 2);
        assertTrue(tab(main, "服务") instanceof NmgServiceFragment);
        tap(tabs, 3);
        assertTrue(tab(main, "我的") instanceof MineFragment);
        assertTrue(tab(main, "我的").isVisible());

        tap(tabs, 0);
        assertTrue(tab(main, "首页") instanceof HomeFragment);
        // Re-tapping home must start its refresh too.
        retap(tabs, 0, main, "首页");

        // The word logo opens the drawer, and frames lets the slide finish before isDrawerOpen is
        // read.
        main.findViewById(R.id.iv_bgnews_wordlogo).performClick();
        frames(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.dl_main)).isDrawerOpen(Gravity.START));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit toast and leaves the activity running; the
        // second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("亲，再按一次您就退出应用了哦*^_^*", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** A second of screen frames: the drawer slides as the screen is drawn. */
    private static void frames(MainActivity main) {
        View screen = main.getWindow().getDecorView();
        // The bitmap matches the decor view's size; each of the 60 passes advances the looper 16
        // ms and draws, about one second in all.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    /** Taps the shown tab again: its list refreshes (caught before the new page answers). */
    private static void retap(TabWidget tabs, int index, MainActivity main, String label) {
        tabs.getChildAt(index).performClick();
        // The loop stops after 20 tasks, once refreshing turns TRUE, or when the looper is idle;
        // running single tasks instead of idle keeps the server's answer from ending the refresh
        // before it is seen.
        for (int i = 0; i < 20 && refreshing(tab(main, label).getView()) != Boolean.TRUE
                && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(Boolean.TRUE, refreshing(tab(main, label).getView()));
    }

    private static void tap(TabWidget tabs, int index) {
        tabs.getChildAt(index).performClick();
        // idle runs the tab switch's queued work, so the new fragment exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment tab(MainActivity main, String label) {
        // MainActivity tags each tab fragment with its label, so the label finds the fragment.
        return main.getSupportFragmentManager().findFragmentByTag(label);
    }

    /** Whether the shown page's pull-to-refresh is refreshing (null: no list shown yet). */
    private static Boolean refreshing(View view) {
        // null means no answer yet: the view is missing or hidden.
        if (view == null || !view.isShown()) {
            return null;
        }
        // A refresh layout answers only when a direct RecyclerView child has rows or when it is
        // already refreshing; an empty list gives null so callers keep waiting, e.g. TRUE during a
        // re-tap and FALSE once page 1 is back.
        if (view instanceof SmartRefreshLayout && ((SmartRefreshLayout) view).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof RecyclerView && ((RecyclerView) child).getChildCount() > 0 || ((SmartRefreshLayout) view).isRefreshing()) {
                    return ((SmartRefreshLayout) view).isRefreshing();
                }
            }
            return null;
        }
        // Any other group is searched depth-first, and the first non-null answer from a child
        // wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Boolean found = refreshing(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
