/*
 * Serializes the unsigned-int wrapper as an inline value carried by the plain int serializer,
 * writing and reading its raw 32-bit data directly. There is no range check or conversion, so
 * values above Int.MAX_VALUE travel as negative ints.
 */
package unnamed;

public final class UIntSerializer implements TypeSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final InlineTypeDescriptor descriptor = InlineDescriptors.create(IntSerializer.INSTANCE, "kotlin.UInt");

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UInt(decoder.decodeInline(descriptor).decodeInt());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int value = ((UInt) obj).data;
        encoder.encodeInline(descriptor).encodeInt(value);
    }
}
