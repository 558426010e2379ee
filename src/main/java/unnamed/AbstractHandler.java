package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of handlers built from a Config; resolveInternal produces the result, none by default.
 */
public class AbstractHandler {
    public final Config config;
    public final boolean ignorePrivateTransactionLogs;

    public AbstractHandler(Config config, boolean ignorePrivateTransactionLogs) {
        this.config = config;
        this.ignorePrivateTransactionLogs = ignorePrivateTransactionLogs;
    }

    /**
     * Returns null at once, without suspending, so by default the result is null.
     */
    public Object resolveInternal(Continuation continuation) {
        return null;
    }
}
