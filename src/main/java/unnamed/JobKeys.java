package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The context key of the job element.
 */
public final class JobKeys implements CoroutineContext.Key {
    /**
     * Keys match by identity, so use this one instance and never a new one.
     */
    public static final JobKeys JOB = new JobKeys();
}
