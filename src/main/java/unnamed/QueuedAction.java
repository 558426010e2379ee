package unnamed;

/** An action queued to run later. */
public interface QueuedAction {
    /**
     * Runs the queued action; it takes no argument and returns nothing.
     */
    void invoke();
}
