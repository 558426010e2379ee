package unnamed;

/**
 * A ByteSource read through a buffer.
 */
public interface BufferedInput extends ByteSource {
}
