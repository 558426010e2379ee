package unnamed;

/** A task taken from a queue. */
public abstract class QueuedTask {
    public abstract void run();

    /** Runs the task. */
    public static void process(QueuedTask task) {
        // Runs on the calling thread; a null task throws NullPointerException.
        task.run();
    }
}
