package unnamed;

/** Holds one pending Runnable. */
public final class RunnableSlot {
    /**
     * Starts null until a runnable is stored.
     */
    public Runnable pending;
}
