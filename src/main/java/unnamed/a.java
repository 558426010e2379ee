package unnamed;

/** The base64 alphabet. */
public final class a {
    public static final byte[] a = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    private a() {
    }
}
