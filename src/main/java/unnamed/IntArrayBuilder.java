/*
 * Accumulates ints in an array that grows by doubling; build copies only the first position slots
 * into an IntArrayData.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable int buffer for IntArrayCodec; position counts used slots and build copies only those.
 */
public final class IntArrayBuilder extends PrimitiveArrayBuilder {
    public int[] data;
    public int position;

    @Override
    public final Object build() {
        return new IntArrayData(Arrays.copyOf(this.data, this.position));
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        int[] array = this.data;
        if (array.length < requiredCapacity) {
            int doubled = array.length * 2;
            // New length is double the old or requiredCapacity, whichever is larger: length 4
            // needing 6 gives 8, needing 10 gives 10.
            this.data = Arrays.copyOf(array, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }
}
