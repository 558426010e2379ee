/*
 * Turns Integer values into primitive ints for an encoder and back through a decoder, with
 * INSTANCE and the descriptor shared as static singletons.
 */
package unnamed;

/**
 * Serializes an Integer as a primitive int ("kotlin.Int").
 */
public final class IntSerializer implements TypeSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Int", PrimitiveKinds.INT);

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast unboxes directly, so a value that is not an Integer throws ClassCastException
        // and null throws NullPointerException.
        encoder.encodeInt(((Integer) value).intValue());
    }
}
