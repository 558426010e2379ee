package unnamed;

/**
 * Reads values of a serial form (ValueDecoder joins it).
 */
public interface Decoder {
    /** The decoder for the inline value described by descriptor. */
    Decoder decodeInline(TypeDescriptor descriptor);

    /**
     * Each read takes the next value of the serial form, so call order matters.
     */
    int decodeInt();

    long readLong();
}
