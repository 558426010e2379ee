package unnamed;

/** Writes one log message, with its timestamp relative to the core's start, into the crash log. */
public final class LogWriteTask {
    public final CrashCore core;
    /**
     * Already relative to the core's start, not an absolute time.
     */
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogWriteTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }
}
