/*
 * A continuation that holds the suspended state of SuspendFunctionBody's body: its arguments,
 * flow, scope and the label of where to resume. invokeSuspend saves the resumed result, sets
 * label's top bit and calls invokeSuspendBody again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public final SuspendFunctionBody owner;
    public CoroutineSession scope;
    public Object result;
    public Object secondArg;
    public Object thirdArg;
    public FlowSink flow;
    public Object firstArg;
    public int label;

    public SuspendStateMachine(SuspendFunctionBody completion, Continuation suspendContinuation) {
        super(suspendContinuation);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspendBody(null, this);
    }
}
