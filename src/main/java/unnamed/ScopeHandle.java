package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine scope over a context that holds a job.
 */
public final class ScopeHandle {
    /**
     * Fixed at construction; the scope's job is read from this context.
     */
    public final CoroutineContext coroutineContext;

    public ScopeHandle(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
}
