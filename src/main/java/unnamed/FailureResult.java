package unnamed;

/** A result that holds the exception a block threw instead of its value. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        // The thrown exception is kept as it was thrown.
        this.exception = exception;
    }
}
