package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/** File failures. */
public final class a80 {
    private a80() {
    }

    /** Throws the file failure described by message. */
    public static void l(String message) {
        throw new UncheckedIOException(new IOException(message));
    }
}
