package unnamed;

import android.content.Context;

/** Loads the emoji font and reports it to its callback (guarded by lock). */
public abstract class FontLoadTask {
    /**
     * Final, so every thread synchronizes on the same monitor.
     */
    public final Object lock = new Object();
    public Context context;
    public AppFlags callback;

    /** Asks the font provider for the font. */
    public abstract FontFileEntry retrieveFontInfo() throws Exception;

    /** Releases what the load held. */
    public abstract void cleanUp();
}
