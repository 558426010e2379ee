package unnamed;

/** The crash-time task whose controller sends the reports (StateHolder type 10). */
public final class CrashHandlerTask {
    /**
     * Null until assigned; this class never sets it.
     */
    public CrashController controller;
}
