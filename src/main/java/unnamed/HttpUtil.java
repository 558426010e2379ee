/*
 * Holds one shared zero-length byte array for callers needing an empty array.
 */
package unnamed;

/**
 * Shared HTTP constants.
 */
public final class HttpUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private HttpUtil() {
    }
}
