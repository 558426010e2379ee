package unnamed;

import android.util.Log;

/** Records exceptions the app caught (the crash service is not served: the last one is kept and logged). */
public final class CrashReporter {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final CrashReporter INSTANCE = new CrashReporter();

    /** The exception recorded last, or null. */
    public Throwable lastException;

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Only the latest exception is kept and earlier ones are overwritten; a null throwable
        // clears it.
        lastException = throwable;
        Log.e("CrashReporter", "recorded exception", throwable);
    }
}
