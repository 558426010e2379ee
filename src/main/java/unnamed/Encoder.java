package unnamed;

/**
 * Writes values of a serial form (ValueEncoder joins it).
 */
public interface Encoder {
    /** The encoder for the inline value described by descriptor. */
    Encoder encodeInline(TypeDescriptor descriptor);

    /**
     * Each call writes the next value of the serial form, in call order.
     */
    void encodeInt(int value);

    void writeLong(long value);
}
