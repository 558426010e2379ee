package unnamed;

import android.content.Context;

/** Holds an application context. */
public final class ContextHolder {
    /**
     * Null until it is assigned.
     */
    public Context context;
}
