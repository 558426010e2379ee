package unnamed;

import java.io.File;

/** Names the files of a session. */
public interface FileStore {
    /**
     * Returns a File; this interface does not say that the file exists.
     */
    File getSessionFile(String sessionId, String name);
}
