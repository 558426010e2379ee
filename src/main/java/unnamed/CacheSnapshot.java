package unnamed;

import java.util.List;

/**
 * A read snapshot of a cache entry: one ByteSource per stored stream (0 metadata, 1 body).
 */
public final class CacheSnapshot {
    /**
     * Raw list of ByteSource values, indexed by stream number.
     */
    public final List sources;

    public CacheSnapshot(List sources) {
        this.sources = sources;
    }
}
