package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UncheckedIOException;

/**
 * Object stream helpers.
 */
public final class ObjectStreams {
    private ObjectStreams() {
    }

    /** An ObjectInputStream over stream; a bad stream header is thrown unchecked. */
    public static ObjectInputStream create(InputStream stream) {
        try {
            // The constructor reads the header right away, so an empty or malformed stream fails
            // here.
            return new ObjectInputStream(stream);
        } catch (IOException e) {
            // Keeps the IOException as the cause.
            throw new UncheckedIOException(e);
        }
    }
}
