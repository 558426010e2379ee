package unnamed;

/**
 * Failures for invalid arguments.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Appends length to the message started in builder and throws it. */
    public static void failLength(int length, StringBuilder builder) {
        // Always throws; the message is the builder's text with length appended.
        builder.append(length);
        throw new IllegalArgumentException(builder.toString());
    }
}
