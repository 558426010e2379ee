/*
 * Runnable that, when run, wraps the stored runnable and priority in a PriorityRunnable and
 * executes it on the executor's delegate. The type sets the third PriorityRunnable argument, and
 * the mapping is not one to one: type 0 passes 0, type 1 passes 2 and any other type passes 1.
 */
package unnamed;

public final class PriorityDispatchTask implements Runnable {
    public final int type;
    public final TaskExecutor executor;
    public final Priority priority;
    public final Runnable runnable;

    @Override
    public final void run() {
        final int i = this.type;
        final TaskExecutor executor = this.executor;
        final Runnable runnable = this.runnable;
        final Priority priority = this.priority;
        switch (i) {
            case 0:
                executor.delegate.execute(new PriorityRunnable(runnable, priority, 0));
                return;
            case 1:
                executor.delegate.execute(new PriorityRunnable(runnable, priority, 2));
                return;
            default:
                executor.delegate.execute(new PriorityRunnable(runnable, priority, 1));
                return;
        }
    }

    /**
     * Nothing is checked here, so a null executor or runnable only fails when run is called.
     */
    public PriorityDispatchTask(TaskExecutor taskExecutor, Runnable runnable, Priority priority, int i) {
        this.type = i;
        this.executor = taskExecutor;
        this.runnable = runnable;
        this.priority = priority;
    }
}
