package unnamed;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Runs its queued tasks one at a time, in order, on a worker (DispatchRunnable kind 19).
 * workerState: 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING.
 */
public final class SequentialExecutor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());
    /**
     * Tasks wait here in submission order; the head runs first.
     */
    public final ArrayDeque queue = new ArrayDeque();
    /**
     * Starts IDLE (1); the class comment lists the other states.
     */
    public int workerState = 1;
    /** How many drains the worker has started. */
    public long workerRunCount;
}
