package unnamed;

/**
 * Reads the elements of a structure.
 */
public interface CompositeDecoder {
    /** The decoder for the inline element at index of the structure described by descriptor. */
    Decoder decodeInlineElement(TypeDescriptor descriptor, int index);
}
