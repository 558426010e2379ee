package unnamed;

/**
 * Result of a stream task that ComponentProvider (kind 18) continues from.
 */
public final class StreamResult {
}
