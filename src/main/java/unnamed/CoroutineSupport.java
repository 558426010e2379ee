package unnamed;

import android.content.Context;
import android.os.Trace;

/** Support calls for the emoji font load. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /**
     * The emoji config backed by the system's emoji font provider; null when no provider is known,
     * which is always the case here.
     */
    public static FontEmojiConfig createDefaultEmojiConfig(Context context) {
        return null;
    }

    public static void beginSection(String sectionName) {
        // Must be paired with Trace.endSection on the same thread.
        Trace.beginSection(sectionName);
    }

    /**
     * The suspending step SuspendStateHolder resumes (added by LIB-3); it has nothing left to wait
     * for, so it completes at once with Unit.
     */
    public static Object resume(Object first, Object second, kotlin.coroutines.Continuation continuation) {
        // The continuation is never resumed, because the result is returned directly.
        return UnitResult.INSTANCE;
    }
}
