package unnamed;

/**
 * A snapshot of state taken from a StateSource.
 */
public final class StateSnapshot {
}
