package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending function re-entered by its state machine with the continuation that holds its state.
 */
public interface SuspendFunctionBody {
    /**
     * Called again on each resumption; continuation carries the state between calls.
     */
    Object invokeSuspendBody(Object argument, Continuation continuation);
}
