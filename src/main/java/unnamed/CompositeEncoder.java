package unnamed;

/**
 * Writes the elements of a structure.
 */
public interface CompositeEncoder {
    /** The encoder for the inline element at index of the structure described by descriptor. */
    Encoder encodeInlineElement(TypeDescriptor descriptor, int index);
}
