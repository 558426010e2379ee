package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/** File failures. */
public final class FileFailures {
    private FileFailures() {
    }

    /** Throws the file failure described by message. */
    public static void throwUnchecked(String message) {
        // Wrapped in IOException and then UncheckedIOException, so callers need no throws clause.
        throw new UncheckedIOException(new IOException(message));
    }
}
