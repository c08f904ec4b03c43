/*
 * Checks 查看全部订阅 in the drawer. Logged out, it shows 请先登录！ and starts login. After
 * AppTestSupport.logIn it opens MySubscriptionsActivity, which lists each channel name followed by
 * its subscribed column names. Tapping a column starts AllPopularColumnActivity with that column's
 * bean.
 */
package com.garlenia.bjnews.home;

import static com.garlenia.bjnews.home.HomeScreens.*;

import com.garlenia.bjnews.support.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.HotcolumBean;
import com.garlenia.bjnews.ui.home.activity.AllPopularColumnActivity;
import com.garlenia.bjnews.ui.home.activity.MySubscriptionsActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;

import apphost.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H5: 查看全部订阅 in the drawer: login gate, then the subscribed columns by channel; a tap opens the column. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionsTest {

    @Test
    public void subscriptionsGridGroupsColumnsByChannelAndOpensOne() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_lookallsub).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(PwdLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Lets the login start and the toast settle before the second tap.
        settle();

        AppTestSupport.logIn("13800000001");
        main.findViewById(R.id.tv_lookallsub).performClick();
        MySubscriptionsActivity mine = open(shadowOf(main).getNextStartedActivity(), MySubscriptionsActivity.class);
        // The list fills from a request, so the test waits for the text before reading the screen.
        waitText(mine, "草原文旅");
        String shown = AppStart.visibleText(mine);
        // Each channel header comes right before its columns: 要闻 before 内蒙古要闻, 文旅 before 草原文旅.
        assertTrue(shown, shown.contains("要闻\n内蒙古要闻\n文旅\n草原文旅\n"));

        tapText(mine.findViewById(R.id.rv_mysubscriptions), "草原文旅");
        Intent column = shadowOf(mine).getNextStartedActivity();
        assertEquals(AllPopularColumnActivity.class.getName(), column.getComponent().getClassName());
        // The column passed on is the one tapped, with id "14".
        assertEquals("14", ((HotcolumBean) column.getSerializableExtra("mHotcolumBean")).getColumn_id());
    }
}
