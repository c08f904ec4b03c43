/*
 * Opens the 文旅 feed, loads its second page and works through the government-shortcut row at
 * position 8 and the other-media row at position 9. Each tap is checked through the intent the app
 * starts: the service page and its guide link, the complaint link that needs login and then
 * carries the phone number, the media list and its first entry, and the shortcut that switches the
 * main tab.
 */
package com.garlenia.bjnews.home;

import static com.garlenia.bjnews.home.HomeScreens.*;

import com.garlenia.bjnews.support.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.activity.DcOtherMediaActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.myservice.activity.ZhengwuMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** H7: the 文旅 feed's government-shortcut row (17) and other-media row (18). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class GovernmentRowsTest {

    @Test
    public void shortcutAndOtherMediaRowsOpenTheirPages() throws Exception {
        MainActivity main = openMain();
        waitFeed(main, "推荐", 9);
        tapText(main.findViewById(R.id.mMagicIndicator), "文旅");
        RecyclerView rv = waitFeed(main, "文旅", 8);
        drag((View) rv.getParent(), -800);
        // Waits for row 9 as well as the count, because row(rv, 9) is null until that row is laid
        // out.
        waitFrames(() -> rv.getAdapter().getItemCount() == 10 && row(rv, 9) != null);
        View shortcuts = row(rv, 8);

        // ly_tab2 opens ZhengwuMediaActivity. Its first tab then starts a web page titled 办事指南
        // that cannot be shared.
        shortcuts.findViewById(R.id.ly_tab2).performClick();
        ZhengwuMediaActivity zhengwu = open(shadowOf(main).getNextStartedActivity(), ZhengwuMediaActivity.class);
        zhengwu.findViewById(R.id.ly_zhengwu_tab1).performClick();
        Intent guide = shadowOf(zhengwu).getNextStartedActivity();
        assertEquals(WebShowActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("办事指南", guide.getStringExtra("title"));
        // Default true makes the assert fail unless the extra is explicitly false.
        assertFalse(guide.getBooleanExtra("ShareAble", true));

        // Logged out, ly_tab3 starts login instead of the web page.
        shortcuts.findViewById(R.id.ly_tab3).performClick();
        assertEquals(PwdLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.logIn("13800000001");
        // The same tap after logging in starts the web page with the logged-in phone number in its
        // url.
        shortcuts.findViewById(R.id.ly_tab3).performClick();
        Intent complaint = shadowOf(main).getNextStartedActivity();
        assertEquals(WebShowActivity.class.getName(), complaint.getComponent().getClassName());
        assertTrue(complaint.getStringExtra("url").contains("cellPhone=13800000001"));
        assertTrue(complaint.getBooleanExtra("ShowTopTitle", false));

        row(rv, 9).findViewById(R.id.iv_enter_picture).performClick();
        DcOtherMediaActivity media = open(shadowOf(main).getNextStartedActivity(), DcOtherMediaActivity.class);
        RecyclerView list = media.findViewById(R.id.rv_dongchengrongmei);
        // The other-media screen lists six entries, and the first opens a page titled 官方微博.
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent weibo = shadowOf(media).getNextStartedActivity();
        assertEquals("官方微博", weibo.getStringExtra("title"));

        // ly_tab1 does not start an activity. It switches the main tab host to index 2.
        shortcuts.findViewById(R.id.ly_tab1).performClick();
        settle();
        assertEquals(2, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
    }
}
