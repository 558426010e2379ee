package unnamed;

/** Runs a task at a priority (kind picks the variant). */
public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;
    public final Priority priority;
    public final int kind;

    public PriorityRunnable(Runnable runnable, Priority priority, int kind) {
        this.runnable = runnable;
        this.priority = priority;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on the calling thread; priority and kind are not used here.
        runnable.run();
    }
}
