package unnamed;

import java.io.IOException;

/** Stored data that cannot be read back. */
public final class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        // Keeps the cause so the original read failure stays visible.
        super(message, cause);
    }
}
