package unnamed;

/**
 * An array of unsigned ints held as ints.
 */
public final class IntArrayData {
    /**
     * Each element is read as unsigned, so a negative int stands for a value above
     * Integer.MAX_VALUE.
     */
    public final int[] data;

    /**
     * Keeps the given array itself, so later changes to it show through here.
     */
    public IntArrayData(int[] data) {
        this.data = data;
    }
}
