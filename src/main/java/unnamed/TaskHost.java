package unnamed;

/** Hosts pending calls. */
public final class TaskHost {
    private TaskHost() {
    }

    /** A call waiting to be made. */
    public abstract static class PendingCall {
        public abstract void run();

        /** Makes the call. */
        public static void execute(PendingCall call) {
            // Runs on the caller's thread, at once; nothing is queued.
            call.run();
        }
    }
}
