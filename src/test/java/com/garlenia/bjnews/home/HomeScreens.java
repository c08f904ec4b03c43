package com.garlenia.bjnews.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.garlenia.bjnews.MainActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.model.bean.NewscolumBean;
import com.garlenia.bjnews.support.AppTestSupport;
import com.garlenia.bjnews.ui.home.fragment.HomeFragment;
import com.garlenia.bjnews.ui.home.fragment.NewsColumFragment;
import com.norrovan.library.utils.SPUtils;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/** Drives the home screen the way a user does: MainActivity, its channel tabs and their feeds. */
public final class HomeScreens {

    private HomeScreens() {
    }

    /** MainActivity on the news server, privacy notice already accepted, as on any later start. */
    static MainActivity openMain() throws Exception {
        AppTestSupport.server();
        // Frames run only as the clock is moved on: the feed's endless animations (special rows'
        // barrage, banner) would otherwise keep an idle looper busy for ever.
        ShadowChoreographer.setPaused(true);
        SPUtils.save("dcShowedMainGuide", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits until the screen shows the text. */
    static void waitText(android.app.Activity activity, String text) {
        waitFrames(() -> apphost.AppStart.visibleText(activity).contains(text));
    }

    /** Starts the screen the app asked for (its latest started intent). */
    static <T extends android.app.Activity> T open(android.content.Intent intent, Class<T> screen) {
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets posted work, frames and animations run for a moment of clock time. */
    static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(15);
        }
    }

    /** Frames with drawing: scrolls driven from draw (a drawer sliding open or shut) move only when drawn. */
    static void drawFrames(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(bitmap));
        }
        settle();
    }

    /** Real time for the app's io threads (SystemClock.sleep only moves the test clock). */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
    }

    /** The list of the channel's page in the home pager, or null while it is not shown. */
    static RecyclerView feed(MainActivity main, String channel) {
        HomeFragment home = home(main);
        if (home == null) {
            return null;
        }
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof NewsColumFragment && f.getView() != null
                    && channel.equals(((NewscolumBean) f.getArguments().getSerializable("mNewscolumBean")).getChannel_name())) {
                return f.getView().findViewById(R.id.rv_newslist);
            }
        }
        return null;
    }

    /** Waits until the channel's list holds at least n rows and has laid them out. */
    static RecyclerView waitFeed(MainActivity main, String channel, int n) {
        waitFrames(() -> {
            RecyclerView rv = feed(main, channel);
            return rv != null && rv.getAdapter().getItemCount() >= n && rv.getChildCount() > 0;
        });
        return feed(main, channel);
    }

    /** Moves the clock on in frames (the app's requests answering meanwhile) until the condition holds, at most 10 s. */
    static void waitFrames(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pause(20);
        }
        settle();
    }

    /** Taps the text view showing exactly this text inside the view (a tab title, a grid cell). */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        v.performClick();
        settle();
    }

    static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The item view types of the rows the list has bound on screen. */
    static Set<Integer> boundTypes(RecyclerView rv) {
        Set<Integer> types = new TreeSet<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            types.add(rv.getChildViewHolder(rv.getChildAt(i)).getItemViewType());
        }
        return types;
    }

    /** The row view at the adapter position (laid out). */
    static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A finger drag over the view by dy pixels (down: pull to refresh; up: pull to load more). */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? view.getHeight() / 4f : view.getHeight() * 3 / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }
}
