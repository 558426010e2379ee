/*
 * Queues submitted tasks and passes them to an underlying Executor, starting one directly only
 * when no task is active. execute wraps each command in a DispatchRunnable and queues it, and
 * scheduleNext takes the next queued task and hands it over. Both methods synchronize on this, so
 * tasks and active change together.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final ArrayDeque tasks = new ArrayDeque();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * On an empty queue, poll returns null and active becomes null, which lets the next execute
     * call start its task at once.
     */
    public final synchronized void scheduleNext() {
        Runnable runnable = (Runnable) this.tasks.poll();
        this.active = runnable;
        if (runnable != null) {
            this.executor.execute(runnable);
        }
    }

    @Override
    public final synchronized void execute(Runnable command) {
        DispatchRunnable task = new DispatchRunnable(24, this, command, false);
        this.tasks.offer(task);
        if (this.active == null) {
            scheduleNext();
        }
    }
}
