package unnamed;

/** Runs the scheduler's critical sections. */
public interface SynchronizationGuard {
    /**
     * The section's scheduler, context, event and kind are the whole input of the run.
     */
    void runCriticalSection(StoreEventSection section);
}
