/*
 * Serializes IntArrayData as a sequence of inline int elements and decodes it through a growable
 * IntArrayBuilder. toBuilder seeds a builder from existing data, readElement appends one decoded
 * int at the builder's position, and writeContent encodes the first i ints of the array.
 */
package unnamed;

public final class IntArrayCodec extends ArraySerializer {
    /**
     * Shared instance that uses UIntSerializer as its element serializer.
     */
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(UIntSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        IntArrayData intArrayData = (IntArrayData) obj;
        int[] iArr = intArrayData.data;
        return iArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        IntArrayBuilder intArrayBuilder = (IntArrayBuilder) obj;
        intArrayBuilder.getClass();
        int decodeInt =
                compositeDecoder.decodeInlineElement(descriptor, i).decodeInt();
        // The capacity check comes before the store at the current position, and the position then
        // moves up by one for each decoded element.
        ArrayBuilders.checkCapacity(intArrayBuilder);
        int[] iArr = intArrayBuilder.data;
        int position = intArrayBuilder.position;
        intArrayBuilder.position = position + 1;
        iArr[position] = decodeInt;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] iArr = ((IntArrayData) obj).data;
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        intArrayBuilder.data = iArr;
        // Position starts at the end of the existing data, so later reads append after it; a
        // 3-element array gives position 3.
        intArrayBuilder.position = iArr.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final Object empty() {
        int[] iArr = new int[0];
        return new IntArrayData(iArr);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        int[] iArr = ((IntArrayData) obj).data;
        compositeEncoder.getClass();
        // i comes from the caller; if it is larger than the array length, iArr[index] throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeInlineElement(descriptor, index).encodeInt(iArr[index]);
        }
    }

    public IntArrayCodec(TypeSerializer elementSerializer) {
        super(elementSerializer);
    }
}
