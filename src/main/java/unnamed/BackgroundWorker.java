package unnamed;

/** Runs submitted tasks in the background. */
public interface BackgroundWorker {
    /**
     * The task's type is not checked here.
     */
    void submit(Object task);
}
