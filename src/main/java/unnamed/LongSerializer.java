/*
 * Writes and reads long values through an Encoder and Decoder, and reports a primitive descriptor
 * named kotlin.Long of kind LONG; INSTANCE is a shared stateless instance.
 */
package unnamed;

public final class LongSerializer implements TypeSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Long", PrimitiveKinds.LONG);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.readLong());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Accepts any Number through longValue, so an Integer 7 writes 7 and a Double 2.9 writes
        // 2; a non-Number throws ClassCastException.
        long longValue = ((Number) obj).longValue();
        encoder.writeLong(longValue);
    }
}
