/*
 * Opens MainActivity with no acceptance stored and finds the privacy notice among the dialogs
 * Robolectric recorded as shown, picking the one that has a quit button. The first test clicks
 * both links, accepts, and reopens MainActivity to count the notices shown. The second test quits
 * instead.
 */
package com.garlenia.bjnews.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.norrovan.library.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** S4: the privacy notice over the first MainActivity: its links, accept, quit. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyNoticeTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void noticeLinksOpenTheirPagesAndAcceptIsRemembered() throws Exception {
        AppTestSupport.server();
        flow.open(MainActivity.class, null);
        Dialog notice = notice();
        assertTrue(notice.isShowing());
        TextView links = notice.findViewById(R.id.tv_user_protocol);
        // The notice text holds clickable spans in order: the first opens the privacy page, the
        // second the agreement.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        assertTrue(flow.next().getStringExtra("url").endsWith("/privacy.html"));
        spans[1].onClick(links);
        assertTrue(flow.next().getStringExtra("url").endsWith("/agreement.html"));

        // Accepting hides the notice and stores dcShowedMainGuide as true.
        notice.findViewById(R.id.tv_normalupdate).performClick();
        assertFalse(notice.isShowing());
        assertTrue(SPUtils.getBoolean("dcShowedMainGuide", false));
        // getShownDialogs keeps every dialog shown during the test, so a count of one after
        // reopening means the second MainActivity showed no new notice.
        flow.open(MainActivity.class, null);
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.tv_normalupdate) != null).count());
    }

    private static Dialog notice() {
        // get() throws when no shown dialog has a quit button, which fails the test if the notice
        // never appeared.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_quit) != null).findFirst().get();
    }

    @Test
    public void quitClosesTheApp() throws Exception {
        AppTestSupport.server();
        MainActivity main = flow.open(MainActivity.class, null);
        // Quitting finishes MainActivity and leaves the acceptance flag unset.
        notice().findViewById(R.id.tv_quit).performClick();
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getBoolean("dcShowedMainGuide", false));
    }
}
