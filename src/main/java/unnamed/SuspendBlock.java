package unnamed;

/**
 * The suspending block a ContinuationHolder runs.
 */
public interface SuspendBlock {
}
