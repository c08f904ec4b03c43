package com.garlenia.bjnews.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the search-area tests do again and again: tap a list row, follow the screen the app opened. */
final class Screens {

    private Screens() {
    }

    /** Scrolls the list to the row, lays it out and taps it as a finger would. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view: the app's bound clicks ignore a tap until the last one's handling has run on the
     * main thread, as a finger's next tap would come after it.
     */
    static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out now, as the next frame would. */
    static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(list.getWidth() | android.view.View.MeasureSpec.EXACTLY, list.getHeight() | android.view.View.MeasureSpec.EXACTLY);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app asked for (from any of its activities). */
    static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app asked for, which must be of that class. */
    static Intent next(Class<? extends Activity> expected) {
        Intent intent = next();
        if (intent == null || intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + intent);
        }
        return intent;
    }

    /** Opens the screen the way the system would for that intent. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
