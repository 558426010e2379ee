/*
 * A continuation with an empty coroutine context. On resume it drops its delegate and records the
 * resume value, which may wrap a failure, in result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationHolder implements Continuation {
    public SuspendBlock coroutineContextHolder;
    public Object result;
    public Continuation delegate;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.result = obj;
    }
}
