package unnamed;

/** An immutable byte string; c caches its UTF-8 text, d is the empty one. */
public final class fo {
    public static final fo d = new fo(new byte[0]);

    public final byte[] data;
    public String c;

    public fo(byte[] data) {
        this.data = data;
    }
}
