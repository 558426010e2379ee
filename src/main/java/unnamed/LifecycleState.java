package unnamed;

/** A lifecycle state, in the order of androidx.lifecycle.Lifecycle.State (compareTo works alike). */
public enum LifecycleState {
    /**
     * Keep this order: comparisons rely on DESTROYED being lowest and RESUMED highest.
     */
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
