/*
 * Holds the standard base64 alphabet as bytes, indexed by six-bit value.
 */
package unnamed;

/** The base64 alphabet. */
public final class Base64Alphabet {
    public static final byte[] BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    private Base64Alphabet() {
    }
}
