package unnamed;

/** Told about load and state updates. */
public interface UpdateHandler {
    /**
     * Load and state updates arrive through separate calls.
     */
    void onLoadUpdate(LoadUpdate update);

    void onStateUpdate(StateUpdate update);
}
