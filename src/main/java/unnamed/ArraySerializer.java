package unnamed;

/**
 * Base of the primitive-array serializers: reads through a builder and writes the first size
 * elements. descriptor describes the array.
 */
public abstract class ArraySerializer {
    public final TypeDescriptor descriptor;

    public ArraySerializer(TypeSerializer elementSerializer) {
        // Built once from the element's descriptor and shared by every array.
        this.descriptor = new ArrayTypeDescriptor(elementSerializer.getDescriptor());
    }

    public abstract int collectionSize(Object array);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object empty();

    /**
     * size may be less than the array length; only the first size elements are written.
     */
    public abstract void writeContent(CompositeEncoder encoder, Object array, int size);
}
