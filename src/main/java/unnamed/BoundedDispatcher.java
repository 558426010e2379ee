package unnamed;

/** Runs queued tasks on at most a bounded number of workers of its parent dispatcher. */
public abstract class BoundedDispatcher {
    /**
     * The parent dispatcher whose workers run the queued tasks.
     */
    public CoroutineDispatcher dispatcher;

    /** The next queued task, or null when the queue is empty. */
    public abstract Runnable nextTask();
}
