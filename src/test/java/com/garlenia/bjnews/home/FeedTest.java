/*
 * Covers the home tab's feeds on a 4000dp-tall screen, so that a whole page of rows is laid out at
 * once. The tests cover: the 推荐 feed with its search hint, loading more pages and refreshing; the
 * rows of the other channels, including the empty 订阅 view that leads to login; an offline start
 * that shows the error view and retries once online; and channels loaded first by the drawer after
 * an offline start. Each test starts from openMain and moves the paused clock with waitFeed,
 * waitFrames and settle while the app's requests answer.
 */
package com.garlenia.bjnews.home;

import static com.garlenia.bjnews.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.widget.statelayout.WkhStateLayout;

import apphost.AppStart;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** H1: browse a channel feed on the home tab. A tall screen lays out every row of a page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FeedTest {

    @Test
    public void recommendFeedShowsBannerAndEveryRowTypeRefreshesAndLoadsMore() throws Exception {
        MainActivity main = openMain();
        // The first page of 推荐 has 9 rows, the banner included.
        RecyclerView rv = waitFeed(main, "推荐", 9);
        assertTrue(AppStart.visibleText(main).contains("推荐\n要闻\n订阅\n全国两会\n文旅\n"));
        TextView search = main.findViewById(R.id.tv_search);
        // The hint starts as 搜索 and changes only once the hot-word answer arrives, so the test
        // waits for that change.
        waitFrames(() -> !"搜索".contentEquals(search.getHint())); // the hot-word request answers on its own
        assertEquals("大家都在搜：那达慕", search.getHint().toString());
        assertEquals("", search.getText().toString()); // no text, so the hint shows
        // Position 0 holds view type 0, the banner at the top of the page.
        assertEquals(0, rv.getAdapter().getItemViewType(0));
        assertEquals(9, rv.getAdapter().getItemCount());

        // The list's parent is the pull layout that takes the drag gestures.
        View refresh = (View) rv.getParent();
        // A negative dy drags upward, which loads more: the second page brings the count from 9 to
        // 16.
        drag(refresh, -800);
        waitFrames(() -> rv.getAdapter().getItemCount() == 16);
        settle();
        // With every row laid out, the bound types cover 0 to 14 except 9. Type 9 is checked in
        // the 文旅 feed below.
        assertEquals(new TreeSet<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14)), boundTypes(rv));
        assertTrue(AppStart.visibleText(main).contains("冰雪节邀您来"));

        // A second load-more finds no further page: the footer shows 全部加载完成 and the count stays at
        // 16.
        drag(refresh, -800);
        waitFrames(() -> findText(refresh, "全部加载完成") != null);
        assertEquals(16, rv.getAdapter().getItemCount());

        // Pulling down refreshes, which replaces the list with the first page again (9 rows).
        drag(refresh, 800);
        waitFrames(() -> rv.getAdapter().getItemCount() == 9);
        assertEquals(0, rv.getAdapter().getItemViewType(0));
    }

    @Test
    public void otherChannelsShowTheirRowsHeaderAndEmptyView() throws Exception {
        MainActivity main = openMain();
        waitFeed(main, "推荐", 9);
        View tabs = main.findViewById(R.id.mMagicIndicator);

        tapText(tabs, "文旅");
        RecyclerView culture = waitFeed(main, "文旅", 8);
        drag((View) culture.getParent(), -800);
        // 文旅 grows from 8 to 10 rows after loading more.
        waitFrames(() -> culture.getAdapter().getItemCount() == 10);
        settle();
        assertTrue(boundTypes(culture).containsAll(Arrays.asList(9, 15, 17, 18)));

        tapText(tabs, "全国两会");
        RecyclerView npc = waitFeed(main, "全国两会", 6);
        // The 全国两会 page starts with view type 16, and the test expects the ly_bg view three
        // parents above its list to be visible.
        assertEquals(16, npc.getAdapter().getItemViewType(0));
        assertEquals(View.VISIBLE, ((View) npc.getParent().getParent().getParent()).findViewById(R.id.ly_bg).getVisibility());

        tapText(tabs, "订阅");
        RecyclerView subscribed = waitFeed(main, "订阅", 1);
        tapText(subscribed, "去订阅");
        // 订阅 starts login for a result, so the intent is read with
        // getNextStartedActivityForResult.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PwdLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void offlineShowsErrorViewAndTapRetriesOnceOnline() throws Exception {
        // Saves the active network info before clearing it, so that the same object can be
        // restored later.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = openMain();
        // With no network, the app shows a toast and puts the state layout into its error state
        // instead of the feed.
        settle();
        assertEquals("当前网络不可用，请检查网络情况", ShadowToast.getTextOfLatestToast());
        WkhStateLayout state = main.findViewById(R.id.mWkhStateLayout);
        assertTrue(state.isErrorState());
        assertTrue(AppStart.visibleText(main).contains("网络不给力，点击屏幕重试"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Tapping the error view retries. Because the network was restored first, the retry loads
        // the feed and the layout returns to its success state.
        state.getNetErrView().performClick();
        waitFeed(main, "推荐", 9);
        assertTrue(state.isSucceedState());
        assertTrue(AppStart.visibleText(main).contains("草原那达慕大会开幕"));
    }

    @Test
    public void channelsFirstLoadedByTheDrawerAfterAnOfflineStartBecomeTabs() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = openMain();
        settle();
        shadowOf(cm).setActiveNetworkInfo(online);
        ((android.support.v4.widget.DrawerLayout) main.findViewById(R.id.dl_main)).openDrawer(android.view.Gravity.START);
        drawFrames(main);
        RecyclerView grid = main.findViewById(R.id.ly_leftmenu).findViewById(R.id.rv_channel);
        waitFrames(() -> grid.getAdapter().getItemCount() == 5);
        main.findViewById(R.id.iv_close_drawerlayout).performClick();
        drawFrames(main);
        waitFeed(main, "推荐", 9);
        assertTrue(AppStart.visibleText(main).contains("推荐\n要闻\n订阅\n全国两会\n文旅\n"));
    }
}
