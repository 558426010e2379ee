/*
 * Static helpers that each throw a new unchecked exception of one standard type carrying the
 * caller's message, so none of them returns normally.
 */
package unnamed;

/**
 * Throws the standard exceptions with a message.
 */
public final class Failures {
    private Failures() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
