package unnamed;

import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Opens an ObjectInputStream over a stream.
 */
public interface ObjectInputStreamProvider {
    /**
     * ObjectInputStream reads the stream header on construction, so this call may block.
     */
    ObjectInputStream provideObjectInputStream(InputStream stream);
}
