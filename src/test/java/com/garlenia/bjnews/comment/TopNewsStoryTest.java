/*
 * Tests TopNewsStoryActivity, which pages through the stories kept in SPUtils under "topstory". It
 * moves to the next page on a 5-second timer, opens a story's target on a tap and the editor sheet
 * on an upward fling. Each test first fetches the stories from the test server, then makes a
 * TestScheduler RxJava's computation scheduler, so the timer moves only when the test advances the
 * clock. The @After method resets the plugins. Targets are started after MainActivity, and the
 * story screen finishes.
 */
package com.garlenia.bjnews.comment;

import static com.garlenia.bjnews.comment.CommentScreens.next;
import static com.garlenia.bjnews.comment.CommentScreens.open;
import static com.garlenia.bjnews.comment.CommentScreens.texts;
import static com.garlenia.bjnews.support.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.TopNewsStoryBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.HotLoadingActivity;
import com.garlenia.bjnews.ui.home.activity.NewsDetailActivity;
import com.garlenia.bjnews.ui.home.activity.SpecialDetailThirdActivity;
import com.garlenia.bjnews.ui.home.activity.TopNewsStoryActivity;
import com.garlenia.bjnews.ui.home.activity.TopNewsStoryEditorInfoActivity;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.utils.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A14: the top-news stories pager, its timer, its targets and the editor sheet. */
@RunWith(RobolectricTestRunner.class)
public class TopNewsStoryTest {
    /**
     * clock is shared with RxJava through the plugin handler. stories is refetched before every
     * test, and tests change it before calling openStories.
     */
    private final TestScheduler clock = new TestScheduler();
    private List<TopNewsStoryBean> stories;

    @Before
    public void storiesAsSplashKeepsThem() throws Exception {
        AppTestSupport.server();
        stories = HttpManager.getInstance().createReq(ApiStore.class).getNewsStory().blockingFirst().getData();
        // From here on, any computation-scheduler work the screen starts, including its page
        // timer, runs on clock. The screen must therefore be opened after this line.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realTime() {
        RxJavaPlugins.reset();
    }

    private TopNewsStoryActivity openStories() {
        // The list is written where the screen reads it, so changes to stories made after this
        // call would not be seen.
        SPUtils.setDataList("topstory", stories);
        TopNewsStoryActivity screen = open(TopNewsStoryActivity.class);
        // This takes the hint screen's intent, so the next started intent a test reads is the one
        // it is checking.
        next(HotLoadingActivity.class); // the first visit shows the hint screen once
        return screen;
    }

    /** Lets the page timer (5 s) run out. */
    private void pageTimeRunsOut(TopNewsStoryActivity screen) {
        ProgressBar bar = screen.findViewById(R.id.progressBarHorizontal);
        // TestScheduler fires only actions that are already scheduled, so advancing the clock
        // before the timer subscribes would have no effect. The clock is nudged 1 ms at a time
        // until the progress bar moves, and only then are the full 5 s run off.
        waitUntil(() -> {
            clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
            return bar.getProgress() > 0;
        });
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
    }

    /** A finger on the screen: down at fromY, up at toY (a tap where they are the same, else a fling). */
    private static void touch(Activity screen, float fromY, float toY) {
        // All three events share downTime t and span 40 ms. For example, touch(420, 120) gives
        // down at 420, move at 270 and up at 120: an upward stroke of 300 px. A tap skips the
        // move.
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        if (fromY != toY) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void storiesAdvanceAndATapOpensTheStorysTarget() {
        TopNewsStoryActivity screen = openStories();
        ViewPager pager = screen.findViewById(R.id.vp_topnews_story);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(texts(pager).contains("那达慕\n开幕了"));

        pageTimeRunsOut(screen);
        waitUntil(() -> pager.getCurrentItem() == 1);

        // After one page runs out, item 1 is current, so the tap at y 400 acts on the second
        // story.
        touch(screen, 400, 400); // a tap on story 2 (a video, its target a module special)
        assertEquals("s3", next(SpecialDetailThirdActivity.class).getStringExtra("uuid"));
        next(MainActivity.class); // started first, under the target
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTapOnAnImageStoryOpensItsArticle() {
        TopNewsStoryActivity screen = openStories();
        touch(screen, 400, 400);
        assertEquals("a1", next(NewsDetailActivity.class).getStringExtra("uuid"));
        next(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStoryOfAnotherTypeGetsNoPageAndMovesNoTap() {
        TopNewsStoryBean other = new TopNewsStoryBean();
        other.setStory_type("3");
        other.setStory_point_type("1");
        other.setStory_point_data(java.util.Collections.singletonList("a2"));
        // A type "3" story is put first, yet it gets no page: the count stays 3, and the tap on
        // page 0 opens "a1", the first image story's target, not this story's "a2".
        stories.add(0, other);
        TopNewsStoryActivity screen = openStories();
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.vp_topnews_story)).getAdapter().getCount());
        touch(screen, 400, 400);
        assertEquals("a1", next(NewsDetailActivity.class).getStringExtra("uuid"));
    }

    @Test
    public void flingUpShowsTheEditorWhoseLinkOpensTheStory() {
        TopNewsStoryActivity screen = openStories();
        touch(screen, 420, 120); // up, on story 1 (an image)
        ShadowActivity.IntentForResult sheet = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TopNewsStoryEditorInfoActivity.class.getName(), sheet.intent.getComponent().getClassName());
        // The sheet is started for result with request code 345. Feeding RESULT_OK back under that
        // request finishes the story screen.
        assertEquals(345, sheet.requestCode);

        TopNewsStoryEditorInfoActivity editor = open(sheet.intent);
        String shown = texts(editor.getWindow().getDecorView());
        assertTrue(shown, shown.contains("萨仁") && shown.contains("今天的头版：第三十届那达慕开幕。"));
        editor.findViewById(R.id.ly_jumpurl).performClick();
        assertEquals("a1", next(NewsDetailActivity.class).getStringExtra("uuid"));
        next(MainActivity.class);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(screen).receiveResult(sheet.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStoryWithoutTargetSaysSoAndTheLastPageEndsAtHome() {
        // With an empty target list, the tap shows a toast and the screen stays open.
        stories.get(0).setStory_point_data(new ArrayList<>());
        TopNewsStoryActivity screen = openStories();
        ViewPager pager = screen.findViewById(R.id.vp_topnews_story);
        touch(screen, 400, 400);
        assertEquals("跳转数据为空，跳转失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The test jumps to the last page, index 2, without animation. When its timer runs out,
        // the screen finishes and starts MainActivity instead of advancing.
        pager.setCurrentItem(2, false);
        pageTimeRunsOut(screen);
        waitUntil(screen::isFinishing);
        next(MainActivity.class);
    }
}
