package unnamed;

/**
 * Continuation frame for a suspending function; the fields carry the resumed value, its label and
 * the session it was working on.
 */
public final class SuspendStateHolder extends az {

    public Object result;
    public int state;
    public CoroutineSession flow;

    public SuspendStateHolder(zy continuation) {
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
