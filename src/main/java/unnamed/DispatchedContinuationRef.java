package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation resumed through a dispatcher; its toString already describes it.
 */
public abstract class DispatchedContinuationRef implements Continuation {
}
