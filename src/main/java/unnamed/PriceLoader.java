package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

/**
 * The check a page runs before it shows its banner. Nothing has to be gathered here, so the
 * check passes: the callback gets null (no error) on the main looper while the page is alive.
 */
public final class PriceLoader {
    public final Activity activity;

    public PriceLoader(Activity activity) {
        this.activity = activity;
    }

    public final void load(Function1 callback) {
        // The callback is posted rather than called directly, so it always runs later on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A page that is finishing or destroyed never gets the callback.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                callback.invoke(null);
            }
        });
    }
}
