package unnamed;

/**
 * A task run for a future that can be interrupted while it runs (InterruptibleTask joins it). The
 * outcome is reported only if the future is not done by then.
 */
public abstract class TaskDelegate implements Runnable {
    private volatile Thread runner;

    public abstract Object runInterruptibly() throws Exception;

    public abstract void afterRanInterruptiblySuccess(Object result);

    public abstract void afterRanInterruptiblyFailure(Throwable error);

    public abstract boolean isDone();

    public abstract String toPendingString();

    @Override
    public final void run() {
        // A future that is already done gets no run at all.
        if (isDone()) {
            return;
        }
        // Set before the work starts so interruptTask can reach this thread.
        runner = Thread.currentThread();
        Object result = null;
        Throwable error = null;
        try {
            result = runInterruptibly();
        } catch (Throwable t) {
            error = t;
        } finally {
            // Cleared in finally, so interruptTask stops reaching this thread once the work has
            // ended.
            runner = null;
        }
        // If the future completed meanwhile, its outcome stands and this result is dropped.
        if (isDone()) {
            return;
        }
        if (error != null) {
            afterRanInterruptiblyFailure(error);
        } else {
            afterRanInterruptiblySuccess(result);
        }
    }

    public final void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public String toString() {
        return toPendingString();
    }
}
