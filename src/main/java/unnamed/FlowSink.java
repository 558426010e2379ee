package unnamed;

/**
 * Where a suspending function emits its values.
 */
public interface FlowSink {
}
