package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Sets a page's window up before its content view: drawn edge to edge under transparent bars. */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    /** The root's insets listener then pads the content clear of the bars. */
    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        // With fitting off, content draws behind the bars, so the insets listener must pad it or
        // it is covered.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Transparent bars let the edge-to-edge content show through.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
