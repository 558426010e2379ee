package unnamed;

import android.content.Context;

/** Loads the emoji font in the background. */
public final class EmojiBackgroundLoader {
    /**
     * Null until assigned; this class sets no field itself.
     */
    public Context context;
}
