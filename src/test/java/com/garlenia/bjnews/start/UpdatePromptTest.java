/*
 * Drives the startup update prompt under Robolectric against the local news server. The server is
 * told which version to report, SplashActivity is launched through StartFlow, and the test waits
 * for the splash to start the prompt for a result. That prompt intent is then opened as
 * VersionUpdateActivity and its buttons are clicked, with results handed back to the splash by
 * hand and each later started intent taken from the flow in turn. The server lives for the whole
 * class loader, so tearDown puts its reported version back to 1.0.0, not forced, after every test.
 */
package com.garlenia.bjnews.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.SplashActivity;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.service.DownloadService;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.TopNewsStoryActivity;
import com.garlenia.bjnews.ui.mine.activity.VersionUpdateActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.utils.SPUtils;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** S3: a newer version in the startup config opens the update prompt before the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    /**
     * JUnit makes a new instance for each test method, so the two tests never share a flow.
     */
    private final StartFlow flow = new StartFlow();

    /**
     * Runs after each test even when it fails, resetting the server version and closing the flow's
     * screens so the next test starts without a pending update.
     */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.server().setVersion("1.0.0", false);
        flow.close();
    }

    /**
     * Tries one prompt three ways: "later" returns RESULT_OK and the splash goes on to the top
     * story, "update now" with storage denied toasts and stays, and with storage granted starts
     * DownloadService, whose run writes the APK and ends in an install intent.
     */
    @Test
    public void laterGoesOnAndUpdateNowDownloadsAndHandsTheFileToTheInstaller() throws Exception {
        // A newer, non-forced version makes the prompt show the normal buttons; the forced flag is
        // what hides them in the second test.
        AppTestSupport.server().setVersion("1.0.1", false);
        // The stories as an earlier launch's splash stored them. This launch's own story request does not decide the
        // route: the startup reply that opens the prompt clears the splash's open requests, the story request too
        // when it has not answered yet.
        SPUtils.setDataList("topstory", HttpManager.getInstance().createReq(ApiStore.class).getNewsStory().blockingFirst().getData());
        SplashActivity splash = flow.open(SplashActivity.class, StartFlow.launcher());
        // A one-element array lets the lambda below store what it found, since a lambda may only
        // capture effectively final locals.
        ShadowActivity.IntentForResult[] prompt = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult takes the intent off Robolectric's queue, so the loop
        // idles until the splash has started the prompt; the record is kept to open the prompt
        // again twice below.
        AppTestSupport.waitUntil(() -> (prompt[0] = shadowOf(splash).getNextStartedActivityForResult()) != null);
        // receiveResult below passes the same intent, which Robolectric uses to find this request
        // code for the splash.
        assertEquals(555, prompt[0].requestCode);
        // Takes one started intent from the flow before the prompt is driven; its value is not
        // checked here.
        flow.next();

        // Each branch opens a fresh screen from the same prompt intent.
        VersionUpdateActivity later = flow.open(VersionUpdateActivity.class, prompt[0].intent);
        assertEquals("V1.0.1", ((TextView) later.findViewById(R.id.tv_versionname)).getText().toString());
        // Not forced, so the forced-update button stays hidden.
        assertEquals(View.GONE, later.findViewById(R.id.tv_focusupdate).getVisibility());
        later.findViewById(R.id.tv_next_talk).performClick();
        assertTrue(later.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(later).getResultCode());
        // Robolectric keeps the finished prompt's result on its shadow; receiveResult delivers it
        // to the splash by hand.
        shadowOf(splash).receiveResult(prompt[0].intent, Activity.RESULT_OK, null);
        // With stories stored by the earlier launch, the splash goes on to TopNewsStoryActivity
        // after the prompt.
        assertEquals(TopNewsStoryActivity.class.getName(), flow.next().getComponent().getClassName());

        VersionUpdateActivity now = flow.open(VersionUpdateActivity.class, prompt[0].intent);
        // Storage is not granted yet, so this click asks for the permission instead of
        // downloading.
        now.findViewById(R.id.tv_normalupdate).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(now).getLastRequestedPermission();
        // Answers that request as denied, the way the system would call back.
        now.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请先打开应用的存储权限~", ShadowToast.getTextOfLatestToast());
        // Denied: the prompt stays open so the user can try again.
        assertFalse(now.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs posted main-looper work, ButterKnife's click reset among it, so the second click on
        // the same button is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        now.findViewById(R.id.tv_normalupdate).performClick();
        assertTrue(now.isFinishing());
        // The download URL extra must point at files/bjnews.apk on the test server.
        Intent download = StartFlow.service(DownloadService.class);
        assertEquals(AppTestSupport.server().baseUrl() + "files/bjnews.apk", download.getStringExtra(DownloadService.EXTRA_APK_DOWNLOAD_URL));
        // Robolectric does not run started services on its own; building the service and calling
        // handleIntent runs the download with that intent.
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        // Waits past the progress toast; the toast after it is the outcome.
        AppTestSupport.waitUntil(() -> !"正在下载...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());

        File apk = new File(SPUtils.PICDIR, "bjnews.apk");
        // The stored file must be complete: 16 * 1024 = 16384 bytes.
        assertEquals(16 * 1024, apk.length());
        Intent install = flow.next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer as a content URI under the provider authority, not as
        // a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.news.nmgtoutiao.provider", install.getData().getAuthority());
    }

    /**
     * A forced update shows only its own button and ignores back; its click starts the download
     * and sends the user home while the prompt stays open.
     */
    @Test
    public void forcedUpdateOffersOnlyItsButtonAndTheScreenStays() throws Exception {
        AppTestSupport.server().setVersion("1.0.2", true);
        // Granted up front so the forced button goes straight to the download without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = flow.open(SplashActivity.class, StartFlow.launcher());
        ShadowActivity.IntentForResult[] prompt = new ShadowActivity.IntentForResult[1];
        AppTestSupport.waitUntil(() -> (prompt[0] = shadowOf(splash).getNextStartedActivityForResult()) != null);
        // Takes the splash's started intent from the flow; its value is not checked.
        flow.next();

        VersionUpdateActivity forced = flow.open(VersionUpdateActivity.class, prompt[0].intent);
        assertEquals(View.VISIBLE, forced.findViewById(R.id.tv_focusupdate).getVisibility());
        assertEquals(View.GONE, forced.findViewById(R.id.ly_normalupdate).getVisibility());
        // Back is pressed before the click; the last isFinishing check shows it did not close the
        // prompt.
        forced.onBackPressed();
        forced.findViewById(R.id.tv_focusupdate).performClick();

        assertNotNull(StartFlow.service(DownloadService.class));
        // An intent with CATEGORY_HOME is started, while the forced prompt itself is not finished.
        assertTrue(flow.next().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(forced.isFinishing());
    }
}
