package unnamed;

/** An action posted to run later. */
public interface PostedAction {
    /**
     * Runs later, not at posting time, so state may have changed in between.
     */
    void invoke();
}
