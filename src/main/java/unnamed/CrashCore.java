package unnamed;

/** The crash reporter's core: its start time and its workers. */
public final class CrashCore {
    /**
     * Both fields keep their defaults, 0 and null, until assigned.
     */
    public long startTime;
    public CrashWorkers workers;
}
