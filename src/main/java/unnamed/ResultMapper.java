package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Produces a result, possibly suspending.
 */
public interface ResultMapper {
    /**
     * May return the result at once, or suspend and resume continuation later.
     */
    Object resolve(Continuation continuation);
}
