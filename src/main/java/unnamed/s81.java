package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Writes a session's user metadata files (in b's charset). */
public abstract class s81 {
    public static final Charset b = StandardCharsets.UTF_8;
    public FileStore a;

    /** Writes the key-value pairs. */
    public abstract void h(String sessionId, Map keyValues, boolean internal);

    /** Writes the items. */
    public abstract void i(String sessionId, List items);
}
