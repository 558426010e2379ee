package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Growable byte buffer; size counts the bytes written.
 */
public final class DataBuffer {
    public long size;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public final DataBuffer write(byte[] source, int offset, int byteCount) {
        bytes.write(source, offset, byteCount);
        // Updated only after the write succeeds; a bad offset or count throws first and leaves
        // size unchanged.
        size += byteCount;
        return this;
    }

    /** Writes the chars beginIndex (inclusive) to endIndex (exclusive) of string as UTF-8. */
    public final DataBuffer writeUtf8(int beginIndex, int endIndex, String string) {
        // Counts UTF-8 bytes, not chars: "é" adds 2 to size, "a" adds 1.
        byte[] utf8 = string.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        return write(utf8, 0, utf8.length);
    }
}
