package unnamed;

/** Range checks of byte strings. */
public final class ByteRanges {
    private ByteRanges() {
    }

    /** Throws when offset and byteCount do not fit an array of size bytes. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) < 0 is true when either is negative; size - offset < byteCount
        // avoids the overflow offset + byteCount could hit.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
