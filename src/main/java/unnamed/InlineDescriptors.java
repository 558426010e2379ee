/*
 * Builds an InlineTypeDescriptor; create takes the serializer first and swaps the arguments into
 * the constructor's name-first order.
 */
package unnamed;

/**
 * Builds inline-class descriptors.
 */
public final class InlineDescriptors {
    private InlineDescriptors() {
    }

    public static InlineTypeDescriptor create(TypeSerializer valueSerializer, String serialName) {
        return new InlineTypeDescriptor(serialName, valueSerializer);
    }
}
