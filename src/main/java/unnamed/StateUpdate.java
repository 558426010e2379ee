package unnamed;

/** A state update passed to an UpdateHandler. */
public final class StateUpdate {
}
