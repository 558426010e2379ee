package unnamed;

/**
 * A stream of bytes to read from.
 */
public interface ByteSource {
}
