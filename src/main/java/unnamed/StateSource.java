package unnamed;

/**
 * A source of state snapshots.
 */
public interface StateSource {
}
