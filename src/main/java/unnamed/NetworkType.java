package unnamed;

/**
 * The network type of a NetworkConnectionInfo.
 */
public final class NetworkType {
}
