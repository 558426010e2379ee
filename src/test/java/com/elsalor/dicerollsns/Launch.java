package com.elsalor.dicerollsns;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Not a surefire test (its name doesn't end in Test): starts the launcher activity under
 * Robolectric as Android would (App first, then MainActivity, which may forward to the saved
 * page) and prints each visible view with its id, text and image resource.
 *   mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Runs this class through JUnitCore so it can be started with exec:java; exits 0 only when the
     * run succeeded, so a script can test the exit code.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Launch.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(r.wasSuccessful() ? "launch OK" : "launch FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Class<? extends Activity> main;
        try {
            // Looked up by name so this file still compiles when MainActivity is left out of the
            // build; the cast is unchecked, hence the suppressed warning.
            main = (Class<? extends Activity>) Class.forName("com.elsalor.dicerollsns.MainActivity");
        } catch (ClassNotFoundException e) {
            System.out.println("MainActivity is not in the build yet: it is on the staged list in pom.xml");
            return;
        }
        // setup() drives create, start, resume and visible, so the decor view holds a laid-out
        // tree.
        Activity activity = Robolectric.buildActivity(main).setup().get();
        // let the start-up steps posted after the first draw run (the banner comes 450 ms later)
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        System.out.println(activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), "");
        // Null when nothing was started; on a forward, the dump shows MainActivity's own views and
        // the target class is printed after them.
        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println("forwards to " + next.getComponent().getClassName());
    }

    private static void dump(View v, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without an id have no resource entry name, so no name is looked up for them.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        android.graphics.drawable.Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
        // 0 means no source resource was recorded, and then no image name is printed.
        int res = d != null ? Shadows.shadowOf(d).getCreatedFromResId() : 0;
        String image = res > 0 ? " @" + v.getResources().getResourceEntryName(res) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + image);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
