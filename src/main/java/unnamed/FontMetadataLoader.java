package unnamed;

import java.util.concurrent.Executor;

/** Loads emoji metadata from a font provider, on executor (guarded by lock). */
public abstract class FontMetadataLoader implements MetadataLoader {
    /**
     * Final, so all threads lock the same monitor; executor is null until set.
     */
    public final Object lock = new Object();
    public Executor executor;
}
