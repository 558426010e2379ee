package unnamed;

/** Reads a result that is either a value or a {@link FailureResult}. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a FailureResult, or null for a plain value. */
    public static Throwable exceptionOrNull(Object result) {
        // Only a FailureResult yields an exception; a null result also gives null.
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
