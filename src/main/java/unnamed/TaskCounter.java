package unnamed;

/** Counts running tasks. */
public interface TaskCounter {
    /**
     * Called when a counted task ends.
     */
    void taskFinished();
}
