package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * The job a scope gets when its context has none.
 */
public final class DefaultJob extends AbstractCoroutineContextElement {
    public DefaultJob() {
        // Registers under JobKeys.JOB so a context lookup by that key finds this job.
        super(JobKeys.JOB);
    }
}
