package unnamed;

/** An immutable byte string; utf8 caches its UTF-8 text, EMPTY is the empty one. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;
    /**
     * The cached UTF-8 text; null until it is first computed.
     */
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
