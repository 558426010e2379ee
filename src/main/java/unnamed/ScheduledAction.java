package unnamed;

/** An action scheduled to run later. */
public interface ScheduledAction {
    /**
     * Runs the scheduled action; it takes no argument and returns nothing.
     */
    void invoke();
}
