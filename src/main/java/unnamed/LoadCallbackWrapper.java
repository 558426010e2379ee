package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes a metadata load's outcome to the callback; the executor is the load's own. */
public final class LoadCallbackWrapper {
    public final EmojiLoadCallback callback;
    public final ThreadPoolExecutor executor;

    /**
     * Both fields are final, so each wrapper serves exactly one callback and one executor.
     */
    public LoadCallbackWrapper(EmojiLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
