/*
 * Exercises the hot-words tab, its article reader and its intro animation against the test server.
 * Swipes are built from touch-event sequences sent to the RecyclerView. The swiped words and the
 * count of rounds read are stored through SPUtils: the first test reads them back after the app
 * writes them, and the second test writes them itself to reach the all-swiped and daily-limit
 * states. The reader is opened from the recorded intent, and its pages are reached through the
 * ViewPager's current item. The intro test routes RxJava's computation scheduler to a
 * TestScheduler, so the countdown moves only when the test advances the clock.
 */
package com.garlenia.bjnews.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.HotwordLocalBean;
import com.garlenia.bjnews.model.bean.HotwordLookinfo;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.activity.HotLoadingActivity;
import com.garlenia.bjnews.ui.hotwords.activity.HotWordsDetailActivity;
import com.garlenia.bjnews.ui.hotwords.fragment.HotwordsFragment;
import com.garlenia.bjnews.ui.mine.activity.PwdLoginActivity;
import com.norrovan.library.utils.SPUtils;
import com.norrovan.library.utils.TimeUtil;

import apphost.AppStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** H13 swipe today's hot words and read their five-minute articles; H14 the intro animation. */
@RunWith(RobolectricTestRunner.class)
public class HotwordsTest {

    @Before
    public void server() throws Exception {
        // Runs before each test, so every screen's requests in this class reach the server.
        AppTestSupport.server();
    }

    @Test
    public void swipeWordsUpToTheLimitThenReadTheArticlesAndSubscribe() {
        TabHostActivity host = Screens.open(TabHostActivity.class,
                TabHostActivity.intent(RuntimeEnvironment.getApplication(), HotwordsFragment.class));
        // The first visit shows the intro once.
        Screens.next(HotLoadingActivity.class);
        RecyclerView words = host.findViewById(R.id.rv_hotwords);
        // Six words load and at most five can be swiped, so one row is left in the list at the
        // end.
        AppTestSupport.waitUntil(() -> words.getAdapter().getItemCount() == 6);

        // select 3, max 5: after three the panel to read them shows; five is the most.
        for (int i = 0; i < 5; i++) {
            // Each swipe takes row 0; before swipe i the list holds 6 - i rows and after it 5 - i,
            // so i = 4 leaves 1.
            swipe(words, 0);
            assertEquals(5 - i, words.getAdapter().getItemCount());
            // The third swipe (i == 2) is the first point at which the reading panel must be
            // visible.
            if (i == 2) {
                assertEquals(View.VISIBLE, host.findViewById(R.id.rl_hotwords_fill).getVisibility());
            }
        }
        // A sixth swipe is refused: the limit toast shows, the row count stays at 1, and the row's
        // translation springs back to 0 within half a pixel.
        swipe(words, 0);
        assertEquals("最多滑动5个哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, words.getAdapter().getItemCount());
        Screens.layout(words);
        View refused = words.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(0f, refused.getTranslationX(), 0.5f);

        // Tapping the panel opens the reader and also records the round, so storage then holds
        // five words and a look count of 1.
        Screens.tap(host.findViewById(R.id.iv_hotwords_fill));
        Intent read = Screens.next(HotWordsDetailActivity.class);
        ArrayList<HotwordLocalBean> swiped = new ArrayList<>(SPUtils.getDataList("hotword", HotwordLocalBean.class));
        assertEquals(5, swiped.size());
        assertEquals(1, SPUtils.getObject(HotwordLookinfo.class).getLooknum());
        // A phone copies the extras when the screen starts, before the tab clears its list for the next
        // round; Robolectric hands the same list over, so the copy is made here from what was stored.
        read.putExtra("keyWords", swiped);

        HotWordsDetailActivity detail = Screens.open(HotWordsDetailActivity.class, read);
        ViewPager pages = detail.findViewById(R.id.vertical_viewpager);
        // Waits for an adapter holding more than one page, so the footer count and the move to the
        // last page have pages to work with.
        AppTestSupport.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        int count = pages.getAdapter().getCount();
        TextView bottom = detail.findViewById(R.id.tv_bottom);
        // The footer shows the current position, starting at 1, over the page count.
        assertEquals("上拉进入下一篇 1/" + count, bottom.getText().toString());
        // Either label means the page's subscribe state has loaded; which one shows is checked
        // next.
        AppTestSupport.waitUntil(() -> AppStart.visibleText(detail).contains("已订阅") || AppStart.visibleText(detail).contains("+订阅"));
        View page = currentPage(pages);
        TextView subscribe = page.findViewById(R.id.tv_issub);

        // Subscribing needs a login; then a tap subscribes and the next one cancels.
        if ("已订阅".contentEquals(subscribe.getText())) {
            // With no login nothing can be subscribed, so a starting label of subscribed means
            // state was left over from elsewhere.
            throw new AssertionError("logged out, no column is subscribed");
        }
        // While logged out, the click only shows the login-needed toast and requests the
        // password-login screen.
        subscribe.performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        Screens.next(PwdLoginActivity.class);
        // AppTestSupport.logIn signs in directly, so the same button can then subscribe without
        // going through the login screen.
        AppTestSupport.logIn("13800000002");
        subscribe.performClick();
        // The subscribe answer arrives later, so the label change is awaited before the toast is
        // checked; the next click reverses it.
        AppTestSupport.waitUntil(() -> "已订阅".contentEquals(subscribe.getText()));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        subscribe.performClick();
        AppTestSupport.waitUntil(() -> "+订阅".contentEquals(subscribe.getText()));
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());

        // The last page read to its end: the finished panel offers five more minutes.
        pages.setCurrentItem(count - 1, false);
        // One second of looper time lets the page switch finish and the last page's fragment be
        // created before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View last = currentPage(pages);
        // The last page's title loading shows the page is filled, so the footer is read only after
        // it has updated.
        AppTestSupport.waitUntil(() -> ((TextView) last.findViewById(R.id.tv_news_detail_title)).length() > 0);
        // With count 5, for example, the footer then reads "5/5".
        assertEquals("上拉进入下一篇 " + count + "/" + count, bottom.getText().toString());
        Screens.tap(detail.findViewById(R.id.iv_cancel));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void wordsAlreadySwipedTodayAndTheDailyLimitAreShown() {
        // Marks the intro as already seen, so the tab opens without starting it.
        SPUtils.save("isFirstHotword", false);
        ArrayList<HotwordLocalBean> all = new ArrayList<>();
        // Six words stamped now count as all of today's words being swiped, so the tab shows the
        // all-swiped text and an empty list.
        for (String word : new String[]{"那达慕", "草原", "两会", "美食", "民生", "呼伦贝尔"}) {
            all.add(new HotwordLocalBean(word, System.currentTimeMillis()));
        }
        SPUtils.setDataList("hotword", all);
        TabHostActivity host = Screens.open(TabHostActivity.class,
                TabHostActivity.intent(RuntimeEnvironment.getApplication(), HotwordsFragment.class));
        AppTestSupport.waitUntil(() -> AppStart.visibleText(host).contains("今日热词已经滑动完了"));
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.rv_hotwords)).getAdapter().getItemCount());

        // Two rounds read today: nothing more until tomorrow.
        HotwordLookinfo info = new HotwordLookinfo();
        // Two rounds dated today reach the daily limit, so a fresh tab shows the finished text and
        // makes the come-back-tomorrow view visible.
        info.setLooknum(2);
        info.setDate(TimeUtil.millis2StringYMD(System.currentTimeMillis()));
        SPUtils.putObject(info);
        TabHostActivity again = Screens.open(TabHostActivity.class,
                TabHostActivity.intent(RuntimeEnvironment.getApplication(), HotwordsFragment.class));
        assertTrue(AppStart.visibleText(again).contains("恭喜你完成今天的热词新闻"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_please_tommorw_read).getVisibility());
    }

    @Test
    public void introPlaysItsFramesAndClosesItself() {
        // The two-second countdown runs on Rx's timer: a test clock drives it here.
        TestScheduler clock = new TestScheduler();
        // Until reset, every computation-scheduler task, the intro's timer included, runs on this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            playIntro(clock);
        } finally {
            // Reset in finally, so a failed assertion does not leave the test clock in place for
            // later tests.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    private static void playIntro(TestScheduler clock) {
        HotLoadingActivity loading = Screens.open(HotLoadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotLoadingActivity.class));
        ImageView frames = loading.findViewById(R.id.iv_loading);
        // The frame is captured before any time passes, so a later drawable shows the animation
        // has moved on.
        Drawable first = frames.getDrawable();
        // 200 ms of looper time is enough for the frame animation to swap drawables.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotSame(first, frames.getDrawable());
        // Back is pressed early; the screen is still not finishing at one second, so back does not
        // end the intro.
        loading.onBackPressed();
        // Only the TestScheduler moves the countdown; idling the looper alone does not advance it.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isFinishing());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // The second second fires the timer, and finishing may need further main-thread work, so
        // it is polled.
        AppTestSupport.waitUntil(loading::isFinishing);
    }

    /** A finger drags the row sideways across the list and lets go. */
    private static void swipe(RecyclerView list, int position) {
        // Laid out first, so the row has a view holder and real bounds to touch.
        Screens.layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch lands at the row's vertical middle and starts a quarter of the way across the
        // list.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() / 4f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Ten moves 16 ms apart, each width/12 further right; for a 1200 px list that is 300 +
            // 100 per step, ending at 1300.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + step * list.getWidth() / 12f, y, 0));
        }
        // The release point is 0.9 of the width past the start (1380 for 1200 px), beyond the last
        // move.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + list.getWidth() * 0.9f, y, 0));
        // The row flies off, then (when taken) into the tips for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static View currentPage(ViewPager pages) {
        // On a FragmentPagerAdapter, instantiateItem hands back the fragment already added for
        // that position, so this reads the page on screen.
        android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        return fragment.getView();
    }
}
