package unnamed;

import java.util.concurrent.Executor;

/** An executor that hands its tasks to delegate. */
public final class TaskExecutor {
    /**
     * Public and mutable, so the target executor can be swapped.
     */
    public Executor delegate;
}
