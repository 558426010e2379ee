package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Writes a session's user metadata files (in the UTF_8 charset). */
public abstract class MetaDataStore {
    /**
     * One shared charset for every metadata file, so writers and readers agree on the bytes.
     */
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public FileStore fileStore;

    /** Writes the key-value pairs. */
    public abstract void writeKeyData(String sessionId, Map keyValues, boolean internal);

    /** Writes the items. */
    public abstract void writeItems(String sessionId, List items);
}
