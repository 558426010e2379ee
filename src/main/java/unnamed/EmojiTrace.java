package unnamed;

/** Trace state of the emoji font load. */
public final class EmojiTrace {
    /**
     * Static, so there is one value for the whole process; it starts at 0.
     */
    public static int state;

    private EmojiTrace() {
    }
}
