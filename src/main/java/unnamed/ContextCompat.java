package unnamed;

import android.content.Context;

/** Context helpers, passed on to androidx.core.content.ContextCompat. */
public final class ContextCompat {
    /**
     * Holds static helpers only; never instantiated.
     */
    private ContextCompat() {
    }

    /** The color of a color resource, for the context's theme. */
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
