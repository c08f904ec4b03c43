/*
 * Opens the 民生 hot column from the drawer and checks that AllPopularColumnActivity shows its
 * channel's column tabs with 民生 selected. It then checks the subscribe button: logged out it asks
 * for login, and logged in it toggles between 订阅 and 已订阅 with a toast each time. Switching to the
 * other column tab shows that column's own state.
 */
package com.garlenia.bjnews.home;

import static com.garlenia.bjnews.home.HomeScreens.*;

import com.garlenia.bjnews.support.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.activity.AllPopularColumnActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;

import apphost.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H4: a hot column from the drawer: its channel's column tabs and news; subscribe, then undo. */
@RunWith(RobolectricTestRunner.class)
public class PopularColumnTest {

    @Test
    public void hotColumnListsNewsAndSubscribesThenUnsubscribesAfterLogin() throws Exception {
        MainActivity main = openMain();
        RecyclerView hot = main.findViewById(R.id.rv_hotcolum);
        // The hot-column list fills from a request and shows five columns.
        waitFrames(() -> hot.getAdapter().getItemCount() == 5);
        tapText(hot, "民生");
        AllPopularColumnActivity column = open(shadowOf(main).getNextStartedActivity(), AllPopularColumnActivity.class);
        waitText(column, "牧区新建二十所流动卫生站");
        String shown = AppStart.visibleText(column);
        assertTrue(shown, shown.contains("内蒙古要闻\n民生\n"));
        // The pager opens on index 1, the tapped column's tab, after 内蒙古要闻.
        assertEquals(1, ((ViewPager) column.findViewById(R.id.vp_newsitem)).getCurrentItem());
        TextView commit = column.findViewById(R.id.tv_commit);
        assertEquals("订阅", commit.getText().toString());

        commit.performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(PwdLoginActivity.class.getName(), shadowOf(column).getNextStartedActivity().getComponent().getClassName());

        // Logging in with a different number from the other tests keeps this user's subscriptions
        // apart.
        AppTestSupport.logIn("13800000002");
        settle();
        commit.performClick();
        // The label changes only after the request answers, so the test waits on it before
        // checking the toast.
        waitFrames(() -> "已订阅".contentEquals(commit.getText()));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        settle();
        commit.performClick();
        waitFrames(() -> "订阅".contentEquals(commit.getText()));
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());

        tapText(column.findViewById(R.id.mMagicIndicator), "内蒙古要闻");
        waitText(column, "中欧班列今年开行突破千列");
        // The newly shown column is not subscribed, so the button reads 订阅.
        assertEquals("订阅", commit.getText().toString());
    }
}
