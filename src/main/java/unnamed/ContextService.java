package unnamed;

import android.content.Context;

/** The product of StateHolder.get() kind 19, built on the application context. */
public final class ContextService {
    /**
     * The application context, fixed at construction.
     */
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
