/*
 * Checks the Mine tab and the screens its menu opens, under Robolectric and against the test
 * server. The tab is opened logged out or after loginAs, and each tap is checked through the
 * screen that follow starts or through the next started Intent. Several tests first call
 * saveStartupConfig, which stores the startup reply's share and activity-centre addresses in the
 * shared preferences. Later assertions compare against those stored values. The helpers
 * nextStarted and clickItem idle the main looper, and clickItem gives a list a fixed size so its
 * rows exist before a row is tapped.
 */
package com.garlenia.bjnews.account;

import static com.garlenia.bjnews.account.AccountTestSupport.click;
import static com.garlenia.bjnews.account.AccountTestSupport.follow;
import static com.garlenia.bjnews.account.AccountTestSupport.mineView;
import static com.garlenia.bjnews.account.AccountTestSupport.type;
import static com.garlenia.bjnews.account.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import apphost.AppStart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlenia.bjnews.CaptureActivity;
import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.PushMessageBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.MySubscriptionsActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.mine.activity.AppVersionActivity;
import com.garlenia.bjnews.ui.mine.activity.FeedBackActivity;
import com.garlenia.bjnews.ui.mine.activity.FinishClearAcheActivity;
import com.garlenia.bjnews.ui.mine.activity.MyLikeActivity;
import com.garlenia.bjnews.ui.mine.activity.PremissIntrdouceActivity;
import com.garlenia.bjnews.ui.mine.activity.PushMessageActivity;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.garlenia.bjnews.ui.mine.activity.RecommendShareActivity;
import com.garlenia.bjnews.ui.video.activity.LiveDetailActivity;
import com.garlenia.bjnews.ui.video.activity.VideoDetailActivity;
import com.google.gson.JsonObject;
import com.norrovan.library.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** M8 forced logout, M9 the Mine tab, and the screens of its menu (M10-M16). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void expiredTokenLogsOutAndOpensLogin() throws Exception {
        AccountTestSupport.loginAs("13800000002");
        // These preferences are seeded before logout, so the test can show that the share address
        // and the hot-word flag survive it.
        saveStartupConfig();
        SPUtils.save("isFirstHotword", false);
        SPUtils.save("searchword", "草原");
        MainActivity main = AccountTestSupport.openMineTab();
        // The admin call expires the server's tokens, so the stored token becomes stale without
        // the app knowing.
        AccountTestSupport.call("admin/expire.php?what=tokens", null, null);

        // Opening My Likes sends a request with the stale token, and the reply to that request
        // triggers the forced logout.
        mineView(main, R.id.tv_mylike).performClick();
        follow(main, MyLikeActivity.class);
        AppTestSupport.waitUntil(() -> !SPUtils.getBoolean("islogined", false));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(AccountTestSupport.storedUser());
        // After logout either a missing or an empty token counts as cleared.
        assertTrue(SPUtils.getString("auth-token") == null || SPUtils.getString("auth-token").isEmpty());
        assertTrue(SPUtils.getString("shareurl").endsWith("h5/share.html"));
        assertFalse(SPUtils.getBoolean("isFirstHotword", true));
        // The login screen is looked up through the application shadow because that is where this
        // start is recorded, not through MainActivity.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PwdLoginActivity.class.getName(), login.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag must be set on this Intent.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void headerByLoginStateAndMenuPages() throws Exception {
        saveStartupConfig();
        MainActivity main = AccountTestSupport.openMineTab();
        assertEquals(View.VISIBLE, mineView(main, R.id.tv_afterlogin_tip).getVisibility());
        // The cache size label is filled in even when no one is logged in.
        assertFalse(text(mineView(main, R.id.mTvCacheSize)).isEmpty());
        mineView(main, R.id.tv_feedback).performClick();
        // Feedback needs a logged-in user, so a logged-out tap leads to the login screen instead.
        follow(main, PwdLoginActivity.class);

        mineView(main, R.id.tv_about).performClick();
        WebShowActivity about = follow(main, WebShowActivity.class);
        assertEquals("关于内蒙古头条", about.getIntent().getStringExtra("title"));
        mineView(main, R.id.tv_activity_center).performClick();
        WebShowActivity centre = follow(main, WebShowActivity.class);
        assertEquals(SPUtils.getString("drawlisturl"), centre.getIntent().getStringExtra("url"));
        assertTrue(centre.getIntent().getStringExtra("url").endsWith("h5/activity.html"));

        // The first MainActivity is finished and a new one opened after loginAs, so the header is
        // built from the logged-in state.
        main.finish();
        AccountTestSupport.loginAs("13800000002");
        MainActivity again = AccountTestSupport.openMineTab();
        assertEquals(View.GONE, mineView(again, R.id.tv_afterlogin_tip).getVisibility());
        assertEquals("牧民小王", text(mineView(again, R.id.tv_nickname)));
        assertEquals("普通用户", text(mineView(again, R.id.tv_usertype)));
        mineView(again, R.id.tv_mysubscription).performClick();
        // Only the class of the started screen is checked here; nextStarted does not build the
        // screen.
        assertEquals(MySubscriptionsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The three permissions are granted before the tap, and the test then expects
        // CaptureActivity as the next started screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.VIBRATE);
        mineView(again, R.id.tv_read_code).performClick();
        assertEquals(CaptureActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myLikesListAndOpen() throws Exception {
        String phone = "13900000101";
        RegisterResetTest.registerOnServer(phone);
        AccountTestSupport.loginAs(phone);
        // The like for uuid a9 is made straight on the server with this user's token, not through
        // the app.
        AccountTestSupport.call("user/news_praise.php", "type=1&uuid=a9", SPUtils.getString("auth-token"));
        MainActivity main = AccountTestSupport.openMineTab();
        mineView(main, R.id.tv_mylike).performClick();
        MyLikeActivity likes = follow(main, MyLikeActivity.class);
        RecyclerView list = likes.findViewById(R.id.rv_likelist);
        // The list fills asynchronously, so the test waits until it holds exactly one item.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(AppStart.visibleText(likes).contains("草原美食地图"));
        clickItem(list, 0);
        NewsDetailActivity detail = follow(likes, NewsDetailActivity.class);
        // The detail screen is opened with the liked item's uuid.
        assertEquals("a9", detail.getIntent().getStringExtra("uuid"));
    }

    @Test
    public void pushMessagesListAndOpenByType() throws Exception {
        MainActivity main = AccountTestSupport.openMineTab();
        mineView(main, R.id.tv_pushmessage).performClick();
        PushMessageActivity push = follow(main, PushMessageActivity.class);
        RecyclerView list = push.findViewById(R.id.rv_likelist);
        // The server's push list is expected to hold six messages.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(AppStart.visibleText(push).contains("牧区新建二十所流动卫生站"));

        // Maps each push type to the screen its message opens; type "1" is left out because its
        // tap opens nothing.
        Map<String, Class<?>> opens = new HashMap<>();
        opens.put("5", NewsDetailActivity.class);
        opens.put("2", VideoDetailActivity.class);
        opens.put("4", WebShowActivity.class);
        opens.put("6", SpecialDetailThirdActivity.class);
        opens.put("8", LiveDetailActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            PushMessageBean bean = (PushMessageBean) adapter.getData().get(i);
            clickItem(list, i);
            // The Intent is read right after the tap, so it belongs to this row, or is null if
            // nothing started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if ("1".equals(bean.getPush_type())) {
                assertNull(started);
                continue;
            }
            // The push type is the failure message, so a mismatch names the type that opened the
            // wrong screen.
            assertEquals(bean.getPush_type(), opens.get(bean.getPush_type()).getName(), started.getComponent().getClassName());
            if ("4".equals(bean.getPush_type())) {
                // Type "4" passes its jump URL as "url"; the other types pass the related uuid as
                // "uuid".
                assertEquals(bean.getPush_jump_url(), started.getStringExtra("url"));
            } else {
                assertEquals(bean.getPush_relate_uuid(), started.getStringExtra("uuid"));
            }
        }
    }

    @Test
    public void feedbackIsSent() throws Exception {
        String phone = "13900000121";
        RegisterResetTest.registerOnServer(phone);
        AccountTestSupport.loginAs(phone);
        MainActivity main = AccountTestSupport.openMineTab();
        mineView(main, R.id.tv_feedback).performClick();
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        type(feedback, R.id.et_feedback_content, "视频播放时偶尔卡顿");
        // Without a feedback type the commit is refused with a toast before anything is sent.
        click(feedback, R.id.tv_commit);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) feedback.findViewById(R.id.rb_feedback_type1)).setChecked(true);
        click(feedback, R.id.tv_commit);
        AppTestSupport.waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The admin state call reads back what the server stored, which proves the feedback text
        // reached it.
        JsonObject state = AccountTestSupport.call("admin/state.php", null, null);
        assertTrue(state.getAsJsonObject("data").getAsJsonArray("feedback").toString().contains("视频播放时偶尔卡顿"));
    }

    @Test
    public void clearCacheShowsTheAmount() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 300 × 1024 = 307200 bytes of junk in the cache directory give the size label a
            // non-empty amount to show.
            out.write(new byte[300 * 1024]);
        }
        MainActivity main = AccountTestSupport.openMineTab();
        String before = text(mineView(main, R.id.mTvCacheSize));
        mineView(main, R.id.ly_clearache).performClick();
        FinishClearAcheActivity done = follow(main, FinishClearAcheActivity.class);
        // The message repeats the size label's text from before clearing.
        assertEquals("已清理" + before + "缓存!", text(done, R.id.tv_message));
        assertFalse(junk.exists());
        // After clearing, the label no longer shows the old amount.
        assertFalse(before.equals(text(mineView(main, R.id.mTvCacheSize))));
        click(done, R.id.tv_sure);
        assertTrue(done.isFinishing());
    }

    @Test
    public void appVersionPage() throws Exception {
        MainActivity main = AccountTestSupport.openMineTab();
        mineView(main, R.id.tv_appversion).performClick();
        AppVersionActivity version = follow(main, AppVersionActivity.class);
        // Name and version are shown on two lines, split by the newline.
        assertEquals("内蒙古头条\nV1.0.0", text(version, R.id.tv_appversion));
    }

    @Test
    public void recommendShareAndCopyLink() throws Exception {
        saveStartupConfig();
        MainActivity main = AccountTestSupport.openMineTab();
        mineView(main, R.id.tv_recommndshare).performClick();
        RecommendShareActivity share = follow(main, RecommendShareActivity.class);
        click(share, R.id.iv_share_wechat);
        // The test device has no WeChat installed, so this share is refused with a toast at once.
        assertEquals("尚未安装微信,安装后可分享", ShadowToast.getTextOfLatestToast());
        click(share, R.id.iv_share_message);
        // The failure toast for the message share arrives later on the main looper, so the looper
        // is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        click(share, R.id.iv_share_link);
        assertEquals("分享链接已复制到剪切板~", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SPUtils.getString("shareurl"), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void permissionIntroductionPage() throws Exception {
        MainActivity main = AccountTestSupport.openMineTab();
        mineView(main, R.id.tv_permission).performClick();
        PremissIntrdouceActivity permission = follow(main, PremissIntrdouceActivity.class);
        assertTrue(AppStart.visibleText(permission).contains("权限说明"));
        click(permission, R.id.iv_left);
        assertTrue(permission.isFinishing());
    }

    /** What SplashActivity stores from the server's startup reply (share and activity-centre addresses). */
    private static void saveStartupConfig() throws Exception {
        // Fetches the startup reply with platform=2 and keeps its data.config object.
        JsonObject config = AccountTestSupport.call("app/startup.php", "platform=2", null)
                .getAsJsonObject("data").getAsJsonObject("config");
        SPUtils.save("shareurl", config.get("share_url").getAsString());
        SPUtils.save("drawlisturl", config.get("draw_list_url").getAsString());
    }

    private static Intent nextStarted() {
        // Idling first lets starts that were posted to the main looper be recorded before the next
        // one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling lets the scroll be applied before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric the list has no real size, so it is measured and laid out at 720 ×
        // 1280 to create row views; without this the view holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling after the click runs any work the tap posted, such as starting a screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
