// Host runner (not a test): starts the app in Robolectric the way a phone's launcher does, against the news server of stubs/server.
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Run by the README's start command: the news server on this machine, then the launcher's MAIN intent
 * into the manifest's launcher activity; each screen the app opens is started in turn until MainActivity
 * shows its home feed. Prints the screen's text and writes target/screenshot.png.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        int port = new NewsServer().start(Integer.getInteger("news.server.port", 18080));
        System.setProperty("news.server.url", "http://127.0.0.1:" + port + "/");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The task's back stack, as the system keeps it: a started screen goes on top (the one below
        // is paused and stopped), a finished one is destroyed and the one below resumes.
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        System.out.println("started " + launch.getComponent().getShortClassName());
        stack.push(Robolectric.buildActivity(launcherClass(launch), launch).setup());
        Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
        Dialog notice = null;
        String lastText = "";
        int stableSteps = 0;
        for (int step = 0; step < 1200 && !stack.isEmpty(); step++) {
            // Time moves on for the app's Handler timers; its Rx timers and requests run on real threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // Robolectric hands the started intents back latest first: take them in start order.
            Deque<Intent> started = new ArrayDeque<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.push(i);
            }
            for (Intent next : started) {
                if (next.getComponent() == null) {
                    System.out.println("not followed (no screen of this app): " + next);
                    continue;
                }
                System.out.println("started " + next.getComponent().getShortClassName());
                ActivityController<? extends Activity> below = stack.peek();
                if (below != null && !below.get().isFinishing() && stopped.add(below)) {
                    below.pause().stop();
                }
                stack.push(Robolectric.buildActivity(launcherClass(next), next).setup());
            }
            ActivityController<? extends Activity> top = stack.peek();
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> done = it.next();
                if (done.get().isFinishing()) {
                    it.remove();
                    (stopped.remove(done) ? done : done.pause().stop()).destroy();
                    System.out.println("finished " + done.get().getClass().getSimpleName());
                }
            }
            if (!stack.isEmpty() && stack.peek() != top && stopped.remove(stack.peek())) {
                stack.peek().restart().resume();
            }
            if (stack.isEmpty()) {
                break;
            }
            Activity current = stack.peek().get();
            if (!current.getClass().getSimpleName().equals("MainActivity")) {
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View accept = dialog == null || !dialog.isShowing() ? null
                    : dialog.findViewById(com.garlenia.bjnews.R.id.tv_normalupdate);
            if (notice == null && accept != null) {
                // First run: the privacy notice over the home tab; the user accepts it.
                notice = dialog;
                System.out.println("=== notice ===\n" + visibleText(dialog.getWindow().getDecorView()));
                accept.performClick();
                System.out.println("accepted the notice");
                continue;
            }
            // Done when the home feed shows rows and the screen's text has settled.
            String text = visibleText(current);
            stableSteps = text.equals(lastText) && feedShown(current.getWindow().getDecorView()) ? stableSteps + 1 : 0;
            lastText = text;
            if (stableSteps >= 10) {
                break;
            }
        }
        if (stack.isEmpty()) {
            throw new AssertionError("the app closed before its home feed showed");
        }
        Activity current = stack.peek().get();
        if (stableSteps < 10) {
            System.out.println("(the home feed did not show in time)");
        }
        System.out.println("=== " + current.getClass().getSimpleName() + " ===\n" + visibleText(current));
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** A shown list with at least one row holding text. */
    private static boolean feedShown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return !visibleText(view).isEmpty();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (feedShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Every text that a shown TextView of the activity holds, one a line (the tests read screens through it too). */
    public static String visibleText(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    /** The same for a view and what it holds (a dialog's decor view, a list). */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
