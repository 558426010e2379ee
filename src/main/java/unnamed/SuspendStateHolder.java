/*
 * Continuation frame for a suspending call: it keeps the value it was resumed with and a state
 * word, then re-enters CoroutineSupport.resume with itself as the continuation argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateHolder extends ContinuationImpl {

    public Object result;
    public int state;
    public CoroutineSession flow;

    public SuspendStateHolder(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspending function that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return CoroutineSupport.resume(null, null, this);
    }
}
