/*
 * Drives VideoDetailActivity under Robolectric on a fixed 360x640dp xhdpi screen, setting the
 * reported network through LiveKit and checking how the screen and its BjnewGSYVideoPlayer
 * respond. The first test takes one detail from the offline error panel to loaded content and to
 * playback on mobile data after consent. It then opens an unknown id to reach the data-error
 * panel. The second test starts playback on Wi-Fi, twice fakes a switch to mobile data, and hands
 * the prompt screen's result back by hand, because Robolectric records startActivityForResult
 * instead of running it.
 */
package com.garlenia.bjnews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.video.activity.NetworkConnectChangedActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.garlenia.bjnews.utils.BjnewGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import apphost.AppStart;

/** V5 the video detail; V12 the mobile-network prompt while a detail plays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoDetailTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the next test does not
     * start with screens this one left open.
     */
    @After
    public void closeScreens() {
        LiveKit.closeAll();
    }

    @Test
    public void videoDetailShowsTheVideo() throws Exception {
        // offline: the network-error panel; a tap on it loads once back online
        LiveKit.network(null);
        // The screen is opened with id "v1" while LiveKit reports no network, so the activity
        // itself has to detect this; the toast and the visible ly_data_neterr panel show that it
        // did.
        VideoDetailActivity detail = LiveKit.open(VideoDetailActivity.class, "v1", "2", "");
        // ShadowToast only gives the most recent toast, so this check has to come before anything
        // else can raise one.
        assertEquals("当前网络不可用，请检查网络情况", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_data_neterr).getVisibility());
        LiveKit.network(ConnectivityManager.TYPE_MOBILE);
        // The retry tap comes only after the switch to mobile data, so the reload can succeed and
        // the player later meets the mobile-data notice.
        detail.findViewById(R.id.ly_data_neterr).performClick();
        // The description text appearing marks the detail request as done, and every check below
        // reads from that same loaded data.
        AppTestSupport.waitUntil(() -> AppStart.visibleText(detail).contains("无人机镜头下的阿尔山林海与天池。"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_nodata).getVisibility());

        String text = AppStart.visibleText(detail);
        assertEquals("航拍：阿尔山的春天", ((TextView) detail.findViewById(R.id.tv_video_detail_title)).getText().toString());
        // startsWith, because tv_person_info holds more text after the source name.
        assertTrue(((TextView) detail.findViewById(R.id.tv_person_info)).getText().toString().startsWith("视听中心"));
        assertEquals("88", ((TextView) detail.findViewById(R.id.tv_zan)).getText().toString());
        assertEquals("视听", ((TextView) detail.findViewById(R.id.tv_popular_column_name)).getText().toString());
        assertTrue(text, text.contains("阿尔山真美。") && text.contains("航拍画面很震撼。"));
        // the player waits for consent on mobile data
        BjnewGSYVideoPlayer player = detail.findViewById(R.id.video_view);
        // On mobile data the player shows ly_wifi_notice instead of starting, and only the
        // tv_continue_play tap lets it reach CURRENT_STATE_PLAYING.
        assertEquals(View.VISIBLE, player.findViewById(R.id.ly_wifi_notice).getVisibility());
        player.findViewById(R.id.tv_continue_play).performClick();
        AppTestSupport.waitUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        // an unknown video: the data-error panel
        VideoDetailActivity missing = LiveKit.open(VideoDetailActivity.class, "v404", "2", "");
        // "v404" must end on ly_data_err, the data-error panel, which is a different view from the
        // network-error panel ly_data_neterr checked above.
        AppTestSupport.waitUntil(() -> missing.findViewById(R.id.ly_data_err).getVisibility() == View.VISIBLE);
    }

    @Test
    public void networkChangeWhilePlayingAsksToContinue() throws Exception {
        // Starting on Wi-Fi lets playback begin without the consent notice, so the pause below can
        // only come from the network change.
        LiveKit.network(ConnectivityManager.TYPE_WIFI);
        VideoDetailActivity detail = LiveKit.open(VideoDetailActivity.class, "v2", "2", "草原美食手把肉的家常做法。");
        BjnewGSYVideoPlayer player = detail.findViewById(R.id.video_view);
        AppTestSupport.waitUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        // Wi-Fi gone, mobile data on: paused and asked
        for (int choice : new int[] {R.id.tv_normalupdate, R.id.tv_next_talk}) {
            // Each pass repeats the switch to mobile data: the first answers with tv_normalupdate
            // and the second with tv_next_talk. The second pass can wait for a new pause only
            // because the first pass resumed playback.
            LiveKit.network(ConnectivityManager.TYPE_MOBILE);
            // Changing the reported network alone goes unnoticed; the CONNECTIVITY_ACTION
            // broadcast is what makes the detail pause and ask.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AppTestSupport.waitUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE);
            // Robolectric only records the launch, so the recorded intent, with request code 345,
            // is used to build the prompt screen by hand below.
            ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
            assertEquals(345, asked.requestCode);
            NetworkConnectChangedActivity prompt = Robolectric.buildActivity(NetworkConnectChangedActivity.class, asked.intent).setup().get();
            assertEquals("当前为网络为非Wifi情况", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
            prompt.findViewById(choice).performClick();
            // Either choice must close the prompt.
            assertTrue(prompt.isFinishing());
            // The prompt's own result code is delivered to the detail for the recorded intent,
            // with no data.
            shadowOf(detail).receiveResult(asked.intent, shadowOf(prompt).getResultCode(), null);
            if (choice == R.id.tv_normalupdate) {
                // tv_normalupdate answers RESULT_OK, and the detail then resumes playback.
                assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
                assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
            } else {
                // tv_next_talk answers 345, the same number as the request code, and the player
                // stays paused.
                assertEquals(345, shadowOf(prompt).getResultCode());
                assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
            }
        }
    }
}
