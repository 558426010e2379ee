package unnamed;

/**
 * Platform-specific TLS handling for one kind of SSLSocket.
 */
public interface SocketAdapter {
}
