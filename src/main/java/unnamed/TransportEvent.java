package unnamed;

/** A transport event. */
public final class TransportEvent {
}
