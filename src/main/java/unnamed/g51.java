package unnamed;

/** Range checks of byte strings. */
public final class g51 {
    private g51() {
    }

    /** Throws when offset and byteCount do not fit an array of size bytes. */
    public static void h(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
