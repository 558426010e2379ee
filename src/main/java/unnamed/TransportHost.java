package unnamed;

/**
 * The transport runtime; ExecutorConfig's logger is named after it.
 */
public final class TransportHost {
}
