package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Handles for recreating an activity below API 28 through the framework's hidden methods. Nothing
 * looks them up here, so they stay null and callers fall back to a plain recreate().
 */
public final class RecreationHelper {
    /**
     * Bound to the main looper, so posted work always runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** ActivityThread's requestRelaunchActivity. */
    public static Method relaunchMethod;
    /** ActivityThread's performStopActivity taking a reason. */
    public static Method lifecycleMethod;
    /** ActivityThread's two-argument performStopActivity. */
    public static Method legacyLifecycleMethod;
    /** Activity's mToken. */
    public static Field tokenField;
    /** Activity's mMainThread. */
    public static Field threadField;

    /**
     * A holder of static handles only; it is not instantiated.
     */
    private RecreationHelper() {
    }
}
