package unnamed;

/**
 * Base of NetworkConnectionInfo: the network a transport event was sent on.
 */
public abstract class BaseNetworkConnectionInfo {
}
