/*
 * Sends the push registration and notification-opened broadcasts to the app's own package and
 * checks how the manifest's receiver handles them. The registration id lands in SPUtils under
 * Device-Token. An opened notification of type 4 with a url starts MainActivity as a new task, and
 * MainActivity then starts WebShowActivity for that url. A later start from the launcher must
 * still run the splash as usual.
 */
package com.garlenia.bjnews.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.SplashActivity;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.norrovan.library.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S7: the push receiver of the manifest: registration id, and an opened notification's content. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    private static void push(Intent intent) {
        // setPackage limits the broadcast to this app, and idling the main looper lets the
        // receiver run before the caller reads any result.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationIsStoredAndAnOpenedUrlPushOpensItsPage() throws Exception {
        String page = AppTestSupport.server().baseUrl() + "h5/page.html?uuid=ad1";
        // Sets the flag stored on accepting the privacy notice, so the notice is taken as
        // accepted.
        SPUtils.save("dcShowedMainGuide", true);
        push(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-7"));
        assertEquals("reg-7", SPUtils.getString("Device-Token"));

        // EXTRA is a JSON string; type "4" with a url is the case expected to open a web page.
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"4\",\"id\":\"p3\",\"url\":\"" + page + "\"}")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "草原文化旅游节门票开售"));
        Intent main = flow.next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The receiver starts MainActivity from outside an activity, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        flow.open(MainActivity.class, main);
        Intent web = flow.next();
        assertEquals(WebShowActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));

        // Later the user starts the app from the launcher: the splash goes on as usual.
        SplashActivity splash = flow.open(SplashActivity.class, StartFlow.launcher());
        // The splash must not finish on its own after the push; its next started screen only has
        // to be explicit.
        assertFalse(splash.isFinishing());
        assertNotNull(flow.next().getComponent());
    }
}
