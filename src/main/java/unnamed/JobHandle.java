package unnamed;

import java.util.concurrent.CancellationException;

/** A running background job that can be cancelled (cause may be null). */
public interface JobHandle {
    /**
     * Implementations must accept a null cause, as the interface comment allows.
     */
    void cancel(CancellationException cause);
}
