package unnamed;

/** Dispatches tasks in a context. */
public interface CoroutineDispatcher {
    /**
     * When this is false, the block may run directly instead of being dispatched.
     */
    boolean isDispatchNeeded(Object context);

    void dispatch(Object context, Runnable block);
}
