package unnamed;

/** The crash reporter's workers; worker is the background one. */
public final class CrashWorkers {
    /**
     * Typed Object, so callers cast it; null until assigned.
     */
    public Object worker;
}
